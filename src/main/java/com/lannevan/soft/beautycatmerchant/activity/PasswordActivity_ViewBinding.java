/*
 * Binds PasswordActivity's title, phone-number, code and password inputs and its get-code text to
 * fields. Clicks on the get-code, title_return and password_ok views all go to
 * onViewClicked(View). The constructor finds each view under a root and throws if one is missing
 * or mistyped. unbind nulls the five fields, removes the three listeners, and throws on a second
 * call.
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

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    /**
     * Holds title_return for unbind. The next two fields hold the get-code and password_ok views
     * for the same reason.
     */
    private View view2131624238;

    private View view2131624317;

    private View view2131624502;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        // Searches the window's decor view, so the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPasswordPhonenumber = Utils.findRequiredViewAsType(source, R.id.password_phonenumber, "field 'mPasswordPhonenumber'", EditText.class);
        target.mPassworderVerificatio = Utils.findRequiredViewAsType(source, R.id.passworder_verificatio, "field 'mPassworderVerificatio'", EditText.class);
        // passworder_getcode is both stored and clickable. It is looked up once, then castView
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.passworder_getcode, "field 'mPassworderGetcode' and method 'onViewClicked'");
        target.mPassworderGetcode = Utils.castView(view, R.id.passworder_getcode, "field 'mPassworderGetcode'", TextView.class);
        view2131624317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so the activity separates get-code, back
                // and confirm by that view.
                target.onViewClicked(p0);
            }
        });
        // password_password is a plain field with no listener, so only unbind's field clearing
        // touches it.
        target.mPasswordPassword = Utils.findRequiredViewAsType(source, R.id.password_password, "field 'mPasswordPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // password_ok has no field on the target. This binding keeps the view only to detach its
        // listener later.
        view = Utils.findRequiredView(source, R.id.password_ok, "method 'onViewClicked'");
        view2131624502 = view;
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
        PasswordActivity target = this.target;
        // After this check target is set to null, so a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mPasswordPhonenumber = null;
        target.mPassworderVerificatio = null;
        target.mPassworderGetcode = null;
        target.mPasswordPassword = null;

        // Clearing the listeners releases the anonymous classes that hold the final target.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624317.setOnClickListener(null);
        view2131624317 = null;
        view2131624502.setOnClickListener(null);
        view2131624502 = null;
    }
}
