/*
 * Binds a ChangePhoneActivity's title, new-phone and code inputs, get-code text and tv_ph text to
 * its fields, and sends clicks on the get-code, title_return and phone_ok views to the activity's
 * single onViewClicked(View). The constructor does every lookup once under a root view and throws
 * at once if an id is missing or has the wrong type. unbind undoes both the fields and the
 * listeners, and it may run only once.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind nulls it first, which is how it rejects a
     * second call.
     */
    private ChangePhoneActivity target;

    /**
     * Holds the title_return view only so that unbind can remove its listener. The other two View
     * fields do the same for the get-code and phone_ok views.
     */
    private View view2131624238;

    private View view2131624421;

    private View view2131624436;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Searches under the window's decor view, so the activity must have set its content view
        // before this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPhoneNewphone = Utils.findRequiredViewAsType(source, R.id.phone_newphone, "field 'mPhoneNewphone'", EditText.class);
        target.mPhoneVerificatio = Utils.findRequiredViewAsType(source, R.id.phone_verificatio, "field 'mPhoneVerificatio'", EditText.class);
        // One lookup serves both the field and the listener. castView then checks that this same
        // view is a TextView, and the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.phone_getcode, "field 'mPhoneGetcode' and method 'onViewClicked'");
        target.mPhoneGetcode = Utils.castView(view, R.id.phone_getcode, "field 'mPhoneGetcode'", TextView.class);
        view2131624421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the clicked view, so onViewClicked must tell the views
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.mTvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'mTvPh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_ok, "method 'onViewClicked'");
        view2131624436 = view;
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
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mPhoneNewphone = null;
        target.mPhoneVerificatio = null;
        target.mPhoneGetcode = null;
        target.mTvPh = null;

        // Removing each listener drops the anonymous class that captures the final target, so the
        // views no longer reach the activity.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624421.setOnClickListener(null);
        view2131624421 = null;
        view2131624436.setOnClickListener(null);
        view2131624436 = null;
    }
}
