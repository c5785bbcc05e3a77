/*
 * Binds the title view of CertificationFailedActivity and sends clicks on id_failed_ok and
 * title_return to onViewClicked. unbind clears the title field and both listeners and may run only
 * once.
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

public class CertificationFailedActivity_ViewBinding implements Unbinder {
    private CertificationFailedActivity target;

    /**
     * Stores the id_failed_ok view, used only by unbind.
     */
    private View view2131624417;

    private View view2131624238;

    @UiThread
    public CertificationFailedActivity_ViewBinding(CertificationFailedActivity target) {
        // Defaults to the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationFailedActivity_ViewBinding(final CertificationFailedActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // No field is bound for id_failed_ok; the view is looked up only for its click.
        view = Utils.findRequiredView(source, R.id.id_failed_ok, "method 'onViewClicked'");
        view2131624417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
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
        CertificationFailedActivity target = this.target;
        // Calling unbind after unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;

        // Detaching the listeners lets the views outlive the activity without keeping it alive.
        view2131624417.setOnClickListener(null);
        view2131624417 = null;
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
    }
}
