/*
 * Connects ShopManagerActivity's annotated fields and its onViewClicked handler to views found
 * under a root view. The one-argument constructor uses the window's decor view as that root. Each
 * Utils lookup throws if the id is missing or the view has the wrong type. Both clickable views
 * forward to onViewClicked, and unbind clears the fields and listeners exactly once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatmerchant.R;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ShopManagerActivity target;

  /**
   * Kept so that unbind can detach the listener from the right title image.
   */
  private View view2131624381;

  /**
   * Kept for the return button, which has a click listener but no field in the activity.
   */
  private View view2131624377;

  @UiThread
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_img_right, "field 'mTitleImgRight' and method 'onViewClicked'");
    target.mTitleImgRight = Utils.castView(view, R.id.title_img_right, "field 'mTitleImgRight'", ImageView.class);
    view2131624381 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopLv = Utils.findRequiredViewAsType(source, R.id.shop_lv, "field 'mShopLv'", ListView.class);
    target.mShopRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_refreshLayout, "field 'mShopRefreshLayout'", SmartRefreshLayout.class);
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
    ShopManagerActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleImgRight = null;
    target.mShopLv = null;
    target.mShopRefreshLayout = null;

    // The listeners are removed because each anonymous listener holds the activity through target.
    view2131624381.setOnClickListener(null);
    view2131624381 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
  }
}
