/*
 * Binds RecordActivity's title, title_img_right image, record text, price text, ListView and
 * SmartRefreshLayout to fields. Clicks on title_img_right and title_return go to
 * onViewClicked(View). All lookups happen in the constructor under a root view and throw on a
 * missing id or wrong type. unbind nulls the six fields, detaches both listeners, and throws if
 * repeated.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordActivity_ViewBinding implements Unbinder {
    private RecordActivity target;

    private View view2131624238;

    /**
     * Holds the title_img_right view so that unbind can still reach it after the target's field is
     * nulled.
     */
    private View view2131624768;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target) {
        // The decor view is the root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // The view is looked up once for both uses, then cast to ImageView. A different widget
        // under that id makes castView throw.
        view = Utils.findRequiredView(source, R.id.title_img_right, "field 'mTitleImgRight' and method 'onViewClicked'");
        target.mTitleImgRight = Utils.castView(view, R.id.title_img_right, "field 'mTitleImgRight'", ImageView.class);
        view2131624768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, and the activity tells the right-hand
                // image from the back view by it.
                target.onViewClicked(p0);
            }
        });
        target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'mRecordTv'", TextView.class);
        target.mRecordPrice = Utils.findRequiredViewAsType(source, R.id.record_price, "field 'mRecordPrice'", TextView.class);
        target.mRecordLv = Utils.findRequiredViewAsType(source, R.id.record_lv, "field 'mRecordLv'", ListView.class);
        // The cast is to the SmartRefreshLayout class, so the layout must use that widget under
        // record_refreshLayout.
        target.mRecordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout, "field 'mRecordRefreshLayout'", SmartRefreshLayout.class);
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
        RecordActivity target = this.target;
        // Nulling target right after this check makes every later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleImgRight = null;
        target.mRecordTv = null;
        target.mRecordPrice = null;
        target.mRecordLv = null;
        target.mRecordRefreshLayout = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // reference this binding keeps to the view.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624768.setOnClickListener(null);
        view2131624768 = null;
    }
}
