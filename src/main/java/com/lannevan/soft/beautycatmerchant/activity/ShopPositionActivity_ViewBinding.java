/*
 * Connects ShopPositionActivity to its layout. The constructor looks up the title, country, city,
 * address and house-number views and stores them in the activity's fields. It also attaches one
 * click handler each to the save, back and city-row views, and each handler forwards to
 * onViewClicked. unbind reverses this by nulling the same fields and removing the listeners, and
 * it may run only once per binding.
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
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;

public class ShopPositionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private ShopPositionActivity target;

  /**
   * The three click views are kept here only so unbind can remove their listeners; title_return
   * and address_ll_city have no field on the activity.
   */
  private View titleRightView;
  private View titleReturnView;
  private View addressLlCityView;

  @UiThread
  public ShopPositionActivity_ViewBinding(ShopPositionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; a missing or mistyped view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPositionActivity_ViewBinding(final ShopPositionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mAddressCountry = Utils.findRequiredViewAsType(source, R.id.address_country, "field 'mAddressCountry'", TextView.class);
    target.mAddressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'mAddressCity'", TextView.class);
    target.mAddressAds = Utils.findRequiredViewAsType(source, R.id.address_ads, "field 'mAddressAds'", ContainsEmojiEditText.class);
    target.mAddressHome = Utils.findRequiredViewAsType(source, R.id.address_home, "field 'mAddressHome'", ContainsEmojiEditText.class);
    // title_right is both stored on the activity and made clickable, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener drops a rapid repeat click instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll_city, "method 'onViewClicked'");
    addressLlCityView = view;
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
    ShopPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mAddressCountry = null;
    target.mAddressCity = null;
    target.mAddressAds = null;
    target.mAddressHome = null;
    target.mTitleRight = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    addressLlCityView.setOnClickListener(null);
    addressLlCityView = null;
  }
}
