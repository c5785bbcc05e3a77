/*
 * Binds ChangePasswordActivity: the title, the tv_ph label, the verification and password inputs,
 * and psd_getcode. psd_getcode is both a field and clickable; clicks on it, title_return and
 * psd_ok all go to onViewClicked. unbind clears the five fields and three listeners and throws if
 * repeated.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    private View view2131624238;

    /**
     * Holds the psd_getcode view, the same object as mPsdGetcode, so unbind can detach it.
     */
    private View view2131624967;

    private View view2131624428;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Uses the decor view as root; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids or wrong view types throw here, with the field name in the message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.tv_ph = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tv_ph'", TextView.class);
        target.mPsdVerificatio = Utils.findRequiredViewAsType(source, R.id.psd_verificatio, "field 'mPsdVerificatio'", EditText.class);
        // The error text names both the field and the method, since the lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.psd_getcode, "field 'mPsdGetcode' and method 'onViewClicked'");
        // castView checks that psd_getcode is a TextView; any other view class throws here.
        target.mPsdGetcode = Utils.castView(view, R.id.psd_getcode, "field 'mPsdGetcode'", TextView.class);
        view2131624967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups are independent, so binding the password field after the getcode listener
        // changes nothing.
        target.mPsdPassword = Utils.findRequiredViewAsType(source, R.id.psd_password, "field 'mPsdPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psd_ok, "method 'onViewClicked'");
        // psd_ok is bound only for its click; onViewClicked tells it apart by id.
        view2131624428 = view;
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
        ChangePasswordActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.tv_ph = null;
        target.mPsdVerificatio = null;
        target.mPsdGetcode = null;
        target.mPsdPassword = null;

        // All three listeners are removed so no view keeps calling into a cleared activity.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624967.setOnClickListener(null);
        view2131624967 = null;
        view2131624428.setOnClickListener(null);
        view2131624428 = null;
    }
}
