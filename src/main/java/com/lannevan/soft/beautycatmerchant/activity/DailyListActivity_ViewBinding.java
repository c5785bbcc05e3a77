/*
 * Binds DailyListActivity's title text, list view and refresh layout by id from a root view, and
 * wires the return control to onViewClicked through a debouncing click listener. unbind clears
 * those fields and the listener and can run only once: a second call throws IllegalStateException.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatmerchant.R;

public class DailyListActivity_ViewBinding implements Unbinder {
  private DailyListActivity target;

  private View view2131624377;

  @UiThread
  public DailyListActivity_ViewBinding(DailyListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyListActivity_ViewBinding(final DailyListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails binding with an exception
    // that names the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDailyLv = Utils.findRequiredViewAsType(source, R.id.daily_lv, "field 'mDailyLv'", ListView.class);
    target.mDailyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.daily_refreshLayout, "field 'mDailyRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    // The clicked view is kept so unbind can remove its listener.
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDailyLv = null;
    target.mDailyRefreshLayout = null;

    view2131624377.setOnClickListener(null);
    view2131624377 = null;
  }
}
