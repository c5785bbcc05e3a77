/*
 * Binds MoneyActivity's title text, title_right text and money_price text, and forwards clicks on
 * title_right, title_return and money_tx to onViewClicked(View). All lookups run once in the
 * constructor against a root view and throw if a required id is absent. unbind nulls the three
 * fields, detaches the three listeners, and throws if it is called again.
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

public class MoneyActivity_ViewBinding implements Unbinder {
    private MoneyActivity target;

    private View view2131624238;

    private View view2131624699;

    private View view2131624487;

    /**
     * Uses the decor view as the search root, so the content view must already be set.
     */
    @UiThread
    public MoneyActivity_ViewBinding(MoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // title_right is both a field and a click target. It is found once as a plain View and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        // Keeps the same title_right view so that unbind can still detach its listener after the
        // target's field has been nulled.
        view2131624699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share this method, so it receives the clicked view and must
                // branch on it.
                target.onViewClicked(p0);
            }
        });
        target.mMoneyPrice = Utils.findRequiredViewAsType(source, R.id.money_price, "field 'mMoneyPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // money_tx has no field on the target. Only its listener is bound.
        view = Utils.findRequiredView(source, R.id.money_tx, "method 'onViewClicked'");
        view2131624487 = view;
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
        MoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mMoneyPrice = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624699.setOnClickListener(null);
        view2131624699 = null;
        view2131624487.setOnClickListener(null);
        view2131624487 = null;
    }
}
