/*
 * Binds RegistActivity's title, phone-number, code and password inputs and its get-code text to
 * fields. Clicks on four views (get-code, title_return, regist_ok and regist_agreement) all go to
 * one onViewClicked(View). The constructor does the lookups under a root view and fails at once on
 * a missing or mistyped view. unbind clears the five fields and four listeners, and it must be
 * called once only.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class RegistActivity_ViewBinding implements Unbinder {
    private RegistActivity target;

    /**
     * These four View fields keep the clickable views only so that unbind can remove their
     * listeners.
     */
    private View view2131624238;

    private View view2131624921;

    private View view2131624386;

    private View view2131624498;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // Uses the decor view, so the activity's content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRegistPhonenumber = Utils.findRequiredViewAsType(source, R.id.regist_phonenumber, "field 'mRegistPhonenumber'", EditText.class);
        target.mRegisterVerificatio = Utils.findRequiredViewAsType(source, R.id.register_verificatio, "field 'mRegisterVerificatio'", EditText.class);
        // register_getcode is both stored and clickable, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.register_getcode, "field 'mRegisterGetcode' and method 'onViewClicked'");
        target.mRegisterGetcode = Utils.castView(view, R.id.register_getcode, "field 'mRegisterGetcode'", TextView.class);
        view2131624921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners share this handler and pass the view, so the activity must
                // branch on the view it gets.
                target.onViewClicked(p0);
            }
        });
        // regist_password is only a field. No listener is attached to it.
        target.mRegistPassword = Utils.findRequiredViewAsType(source, R.id.regist_password, "field 'mRegistPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // regist_ok and regist_agreement have no target fields. They are bound for clicks only.
        view = Utils.findRequiredView(source, R.id.regist_ok, "method 'onViewClicked'");
        view2131624386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement view is the fourth click target, which is why this class keeps four View
        // fields rather than three.
        view = Utils.findRequiredView(source, R.id.regist_agreement, "method 'onViewClicked'");
        view2131624498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistActivity target = this.target;
        // Because target is set to null right after, any second call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mRegistPhonenumber = null;
        target.mRegisterVerificatio = null;
        target.mRegisterGetcode = null;
        target.mRegistPassword = null;

        // The listeners are detached so that the anonymous classes capturing target are released.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624921.setOnClickListener(null);
        view2131624921 = null;
        view2131624386.setOnClickListener(null);
        view2131624386 = null;
        view2131624498.setOnClickListener(null);
        view2131624498 = null;
    }
}
