/*
 * Binds the title and four detail text views of CertificationSuccessActivity, and routes clicks on
 * title_return and ok to onViewClicked. unbind, allowed once, clears the fields and detaches both
 * listeners.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
    private CertificationSuccessActivity target;

    /**
     * Holds the title_return view for unbind.
     */
    private View view2131624238;

    private View view2131624703;

    @UiThread
    public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
        // The root defaults to the decor view, so bind only after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // These text views are looked up by the same ids as in the audit screen, so both layouts
        // must define them.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
        target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
        target.tv_cidcard = Utils.findRequiredViewAsType(source, R.id.tv_cidcard, "field 'tv_cidcard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ok view is bound only for its click; no field keeps it.
        view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
        view2131624703 = view;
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
        CertificationSuccessActivity target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.tv_name = null;
        target.tv_idcard = null;
        target.tv_cname = null;
        target.tv_cidcard = null;

        // Detaching both listeners ends the views' references to the activity.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624703.setOnClickListener(null);
        view2131624703 = null;
    }
}
