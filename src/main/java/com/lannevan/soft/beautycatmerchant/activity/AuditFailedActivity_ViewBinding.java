/*
 * Generated ButterKnife binder for AuditFailedActivity. It looks up each annotated view by id,
 * assigns it to the matching field and sends clicks on both title buttons to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners, and it may be called only once.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class AuditFailedActivity_ViewBinding implements Unbinder {
    private AuditFailedActivity target;

    private View viewTitleRight;
    private View viewTitleReturn;

    @UiThread
    public AuditFailedActivity_ViewBinding(AuditFailedActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditFailedActivity_ViewBinding(final AuditFailedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has the wrong type, and the
        // quoted text names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        // The view is kept so unbind can detach its click listener later.
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAuditfailedReason = Utils.findRequiredViewAsType(source, R.id.auditfailed_reason, "field 'mAuditfailedReason'", TextView.class);
        target.mAuditfailedImg = Utils.findRequiredViewAsType(source, R.id.auditfailed_img, "field 'mAuditfailedImg'", ImageView.class);
        target.mAuditfailedTv = Utils.findRequiredViewAsType(source, R.id.auditfailed_tv, "field 'mAuditfailedTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        viewTitleReturn = view;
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
        AuditFailedActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mAuditfailedReason = null;
        target.mAuditfailedImg = null;
        target.mAuditfailedTv = null;

        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewTitleReturn.setOnClickListener(null);
        viewTitleReturn = null;
    }
}
