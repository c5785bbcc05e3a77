/*
 * Connects the shop configuration screen's views to the activity. It fills the title, the save
 * title and the button and label fields for each amenity. Clicks on the back title, the save title
 * and each of the six amenity rows all go to the activity's single onViewClicked, which tells them
 * apart by view id. The rows get listeners but no field, while the amenity buttons and labels get
 * fields but no listener. unbind clears every field and detaches every listener, and may be called
 * only once.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class ShopConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and a later unbind detects this and fails.
   */
  private ShopConfigurationActivity target;

  private View titleRightView;
  private View titleReturnView;
  private View wifiRlView;
  private View cofeRlView;
  private View musicRlView;
  private View videoRlView;
  private View carRlView;
  private View depositaryRlView;

  @UiThread
  public ShopConfigurationActivity_ViewBinding(ShopConfigurationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopConfigurationActivity_ViewBinding(final ShopConfigurationActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException with the quoted description if the id is
    // missing or the view is not of the requested type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // title_right serves as both a field and a click source, so it is looked up once as a plain
    // view and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // Debounced listener: rapid repeat taps on save are suppressed instead of each reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amenity buttons and labels are bound only as fields. Taps reach them through the
    // surrounding rows, registered below.
    target.mShopconfigWifiTv = Utils.findRequiredViewAsType(source, R.id.shopconfig_wifi_tv, "field 'mShopconfigWifiTv'", TextView.class);
    target.mShopconfigWifiBtn = Utils.findRequiredViewAsType(source, R.id.shopconfig_wifi_btn, "field 'mShopconfigWifiBtn'", Button.class);
    target.mShopconfigCofeTv = Utils.findRequiredViewAsType(source, R.id.shopconfig_cofe_tv, "field 'mShopconfigCofeTv'", TextView.class);
    target.mShopconfigCofeBtn = Utils.findRequiredViewAsType(source, R.id.shopconfig_cofe_btn, "field 'mShopconfigCofeBtn'", Button.class);
    target.mShopconfigMusicTv = Utils.findRequiredViewAsType(source, R.id.shopconfig_music_tv, "field 'mShopconfigMusicTv'", TextView.class);
    target.mShopconfigMusicBtn = Utils.findRequiredViewAsType(source, R.id.shopconfig_music_btn, "field 'mShopconfigMusicBtn'", Button.class);
    target.mShopconfigVideoTv = Utils.findRequiredViewAsType(source, R.id.shopconfig_video_tv, "field 'mShopconfigVideoTv'", TextView.class);
    target.mShopconfigVideoBtn = Utils.findRequiredViewAsType(source, R.id.shopconfig_video_btn, "field 'mShopconfigVideoBtn'", Button.class);
    target.mShopconfigCarTv = Utils.findRequiredViewAsType(source, R.id.shopconfig_car_tv, "field 'mShopconfigCarTv'", TextView.class);
    target.mShopconfigCarBtn = Utils.findRequiredViewAsType(source, R.id.shopconfig_car_btn, "field 'mShopconfigCarBtn'", Button.class);
    target.mShopconfigDepositaryTv = Utils.findRequiredViewAsType(source, R.id.shopconfig_depositary_tv, "field 'mShopconfigDepositaryTv'", TextView.class);
    target.mShopconfigDepositaryBtn = Utils.findRequiredViewAsType(source, R.id.shopconfig_depositary_btn, "field 'mShopconfigDepositaryBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row passes itself to onViewClicked, and the activity switches on its id to pick which
    // button and label to toggle.
    view = Utils.findRequiredView(source, R.id.shopconfig_wifi_rl, "method 'onViewClicked'");
    wifiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopconfig_cofe_rl, "method 'onViewClicked'");
    cofeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopconfig_music_rl, "method 'onViewClicked'");
    musicRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopconfig_video_rl, "method 'onViewClicked'");
    videoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopconfig_car_rl, "method 'onViewClicked'");
    carRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopconfig_depositary_rl, "method 'onViewClicked'");
    depositaryRlView = view;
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
    ShopConfigurationActivity target = this.target;
    // target doubles as the bound flag, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind
    // throws NullPointerException.
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mShopconfigWifiTv = null;
    target.mShopconfigWifiBtn = null;
    target.mShopconfigCofeTv = null;
    target.mShopconfigCofeBtn = null;
    target.mShopconfigMusicTv = null;
    target.mShopconfigMusicBtn = null;
    target.mShopconfigVideoTv = null;
    target.mShopconfigVideoBtn = null;
    target.mShopconfigCarTv = null;
    target.mShopconfigCarBtn = null;
    target.mShopconfigDepositaryTv = null;
    target.mShopconfigDepositaryBtn = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    wifiRlView.setOnClickListener(null);
    wifiRlView = null;
    cofeRlView.setOnClickListener(null);
    cofeRlView = null;
    musicRlView.setOnClickListener(null);
    musicRlView = null;
    videoRlView.setOnClickListener(null);
    videoRlView = null;
    carRlView.setOnClickListener(null);
    carRlView = null;
    depositaryRlView.setOnClickListener(null);
    depositaryRlView = null;
  }
}
