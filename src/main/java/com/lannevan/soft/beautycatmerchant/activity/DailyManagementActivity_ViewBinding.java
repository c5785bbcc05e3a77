/*
 * Binds DailyManagementActivity's views by id from a root view and routes clicks on the title text
 * and the return control to onViewClicked(View) through debouncing listeners; the activity's
 * switch on the view id then picks the action. The title text is both a field and a click target,
 * so one lookup serves both. unbind nulls every bound field, detaches both listeners, and throws
 * IllegalStateException if called again.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.view.RoundRectImageView;

public class DailyManagementActivity_ViewBinding implements Unbinder {
  private DailyManagementActivity target;

  private View view2131624377;

  private View view2131624378;

  @UiThread
  public DailyManagementActivity_ViewBinding(DailyManagementActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyManagementActivity_ViewBinding(final DailyManagementActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain view, then cast to TextView for the field; the same view keeps the
    // click listener.
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onViewClicked'");
    target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view2131624378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the title from the return control by
        // its id.
        target.onViewClicked(p0);
      }
    });
    // Required lookups: any missing id or wrong view type aborts binding with an exception that
    // names the field.
    target.mDailyTab = Utils.findRequiredViewAsType(source, R.id.daily_tab, "field 'mDailyTab'", TabLayout.class);
    target.mDailyVp = Utils.findRequiredViewAsType(source, R.id.daily_vp, "field 'mDailyVp'", ViewPager.class);
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", RoundRectImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_phone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shop_phone'", TextView.class);
    target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", TextView.class);
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'mTitleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131624377 = view;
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
    DailyManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDailyTab = null;
    target.mDailyVp = null;
    target.shop_img = null;
    target.shop_name = null;
    target.shop_phone = null;
    target.shop_address = null;
    target.mTitleImg = null;

    // Listeners are detached from the kept views before their references are dropped, so no view
    // keeps calling the cleared target.
    view2131624378.setOnClickListener(null);
    view2131624378 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
  }
}
