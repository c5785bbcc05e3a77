/*
 * Binds the shop address screen's views into the activity's fields and sends clicks on the save
 * title, back title and city row to the activity's onViewClicked. The constructor looks up each
 * required view under a root view and casts it to the field's type. It also stores the clickable
 * views so that unbind can detach their listeners later. unbind undoes all of this and may run
 * only once after binding; a second call throws.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycatmerchant.view.InputMethodLayout;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ShopAddressActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View titleRightView;
  private View titleReturnView;
  private View addressLlCityView;

  @UiThread
  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressActivity_ViewBinding(final ShopAddressActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is absent
    // from the layout or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mAddressCountry = Utils.findRequiredViewAsType(source, R.id.address_country, "field 'mAddressCountry'", TextView.class);
    target.mAddressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'mAddressCity'", TextView.class);
    target.mAddressAds = Utils.findRequiredViewAsType(source, R.id.address_ads, "field 'mAddressAds'", ContainsEmojiEditText.class);
    target.mAddressHome = Utils.findRequiredViewAsType(source, R.id.address_home, "field 'mAddressHome'", ContainsEmojiEditText.class);
    View view;
    // title_right is both a field and a click source, so it is found once as a plain view and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so a quick double tap on
    // save does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_method_layout = Utils.findRequiredViewAsType(source, R.id.input_method_layout, "field 'input_method_layout'", InputMethodLayout.class);
    // The back title and the city row have no field. Only their listeners are attached, and the
    // view is kept for unbind.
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
    ShopAddressActivity target = this.target;
    // Clearing target before anything else makes a second call fail here rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTitleTv = null;
    target.mAddressCountry = null;
    target.mAddressCity = null;
    target.mAddressAds = null;
    target.mAddressHome = null;
    target.mTitleRight = null;
    target.input_method_layout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    addressLlCityView.setOnClickListener(null);
    addressLlCityView = null;
  }
}
