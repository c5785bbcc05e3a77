/*
 * Binds OrderListActivity's title, its two indicator views, order_tv, the order ListView and a
 * SmartRefreshLayout. It also sends clicks on title_return, order_notused_rl and order_history_rl
 * to onViewClicked(View). Every lookup goes through the root passed to the constructor, and a
 * missing id or wrong type throws at bind time, not later. The activity may use these fields until
 * unbind nulls them. unbind also detaches the three listeners and rejects a second call.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * These three fields keep the clickable views only so that unbind can clear their listeners.
     */
    private View view2131624238;

    private View view2131624615;

    private View view2131624983;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // The decor view is the search root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // The indicators are fetched as plain View, so any widget type under these ids passes the
        // type check.
        target.mOrderNotusedIndicater = Utils.findRequiredViewAsType(source, R.id.order_notused_indicater, "field 'mOrderNotusedIndicater'", View.class);
        target.mOrderHistoryIndicater = Utils.findRequiredViewAsType(source, R.id.order_history_indicater, "field 'mOrderHistoryIndicater'", View.class);
        target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'mOrderTv'", TextView.class);
        target.mOrderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'mOrderLv'", ListView.class);
        // The cast is to the SmartRefreshLayout class, so the layout must put that widget under
        // order_refreshLayout or binding throws.
        target.mOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'mOrderRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clickable rows are different views from the indicators. The rows get listeners,
        // while the indicators are only stored as fields.
        view = Utils.findRequiredView(source, R.id.order_notused_rl, "method 'onViewClicked'");
        view2131624615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One handler serves all three views and tells them apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_history_rl, "method 'onViewClicked'");
        view2131624983 = view;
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
        OrderListActivity target = this.target;
        // Because target is nulled right after, only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mOrderNotusedIndicater = null;
        target.mOrderHistoryIndicater = null;
        target.mOrderTv = null;
        target.mOrderLv = null;
        target.mOrderRefreshLayout = null;

        // Listeners are removed after the fields are cleared. The order does not matter here
        // because the two steps touch separate references.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624615.setOnClickListener(null);
        view2131624615 = null;
        view2131624983.setOnClickListener(null);
        view2131624983 = null;
    }
}
