/*
 * Binds a fragment's button and grid view from its inflated layout and routes button clicks to the
 * fragment's onViewClicked. The constructor needs the layout to exist, because the required
 * lookups throw when a view is absent. unbind clears the fragment's references and the click
 * listener, and it can run only once per binding.
 */
package com.lannevan.soft.beautycatmerchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class DailyFragment_ViewBinding implements Unbinder {
    private DailyFragment target;

    /**
     * The button is kept here so unbind can detach its click listener.
     */
    private View view2131624053;

    @UiThread
    public DailyFragment_ViewBinding(final DailyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.daily_btn, "field 'mDailyBtn' and method 'onViewClicked'");
        target.mDailyBtn = Utils.castView(view, R.id.daily_btn, "field 'mDailyBtn'", Button.class);
        view2131624053 = view;
        // The debouncing listener ignores taps that arrive too quickly after the previous one, so
        // one burst does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mDailyGv = Utils.findRequiredViewAsType(source, R.id.daily_gv, "field 'mDailyGv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDailyBtn = null;
        target.mDailyGv = null;

        view2131624053.setOnClickListener(null);
        view2131624053 = null;
    }
}
