/*
 * Connects ShopShareNumActivity's annotated fields and click handler to the views of a view tree,
 * and later undoes that. The constructor looks up the title text and the twelve button and label
 * pairs by id and stores them in the activity's fields, then attaches a debouncing click listener
 * to the save title item, the back item and each of the twelve row views, each forwarding to
 * onViewClicked. Every view that gets a listener is also kept in a field of this class so unbind
 * can detach it. unbind works once per construction; it clears the activity's view fields and
 * removes the listeners.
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

public class ShopShareNumActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled by unbind, which treats a null value as
   * a sign that bindings were already cleared.
   */
  private ShopShareNumActivity target;

  /**
   * Holds the save title item so unbind can remove its listener; the view fields below play the
   * same role for the back item and for the twelve rows, in the order they are bound.
   */
  private View view2131624380;

  private View view2131624377;

  private View view2131624338;

  private View view2131624341;

  private View view2131624344;

  private View view2131624347;

  private View view2131624350;

  private View view2131624353;

  private View view2131624356;

  private View view2131624359;

  private View view2131624362;

  private View view2131624365;

  private View view2131624368;

  private View view2131624371;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; ShopShareNumActivity calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public ShopShareNumActivity_ViewBinding(ShopShareNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Every lookup is required, so a missing id or a view of the
   * wrong class stops binding with an exception whose message carries the field or method named in
   * the description string.
   */
  @UiThread
  public ShopShareNumActivity_ViewBinding(final ShopShareNumActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // title_right is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131624380 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap on save does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row buttons and labels are bound only as fields and get no listener here; taps reach the
    // activity through the row views bound further down.
    target.mShopshare1Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_1_tv, "field 'mShopshare1Tv'", TextView.class);
    target.mShopshare1Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_1_btn, "field 'mShopshare1Btn'", Button.class);
    target.mShopshare2Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_2_tv, "field 'mShopshare2Tv'", TextView.class);
    target.mShopshare2Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_2_btn, "field 'mShopshare2Btn'", Button.class);
    target.mShopshare3Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_3_tv, "field 'mShopshare3Tv'", TextView.class);
    target.mShopshare3Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_3_btn, "field 'mShopshare3Btn'", Button.class);
    target.mShopshare4Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_4_tv, "field 'mShopshare4Tv'", TextView.class);
    target.mShopshare4Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_4_btn, "field 'mShopshare4Btn'", Button.class);
    target.mShopshare5Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_5_tv, "field 'mShopshare5Tv'", TextView.class);
    target.mShopshare5Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_5_btn, "field 'mShopshare5Btn'", Button.class);
    target.mShopshare6Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_6_tv, "field 'mShopshare6Tv'", TextView.class);
    target.mShopshare6Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_6_btn, "field 'mShopshare6Btn'", Button.class);
    target.mShopshare7Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_7_tv, "field 'mShopshare7Tv'", TextView.class);
    target.mShopshare7Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_7_btn, "field 'mShopshare7Btn'", Button.class);
    target.mShopshare8Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_8_tv, "field 'mShopshare8Tv'", TextView.class);
    target.mShopshare8Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_8_btn, "field 'mShopshare8Btn'", Button.class);
    target.mShopshare9Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_9_tv, "field 'mShopshare9Tv'", TextView.class);
    target.mShopshare9Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_9_btn, "field 'mShopshare9Btn'", Button.class);
    target.mShopshare10Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_10_tv, "field 'mShopshare10Tv'", TextView.class);
    target.mShopshare10Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_10_btn, "field 'mShopshare10Btn'", Button.class);
    target.mShopshare11Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_11_tv, "field 'mShopshare11Tv'", TextView.class);
    target.mShopshare11Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_11_btn, "field 'mShopshare11Btn'", Button.class);
    target.mShopshare12Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_12_tv, "field 'mShopshare12Tv'", TextView.class);
    target.mShopshare12Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_12_btn, "field 'mShopshare12Btn'", Button.class);
    // title_return has no field in the activity, so the holder field in this class is the only
    // reference kept, for unbind.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the twelve row views gets the same forwarding listener; onViewClicked tells rows
    // apart by view id, not by which listener fired.
    view = Utils.findRequiredView(source, R.id.shopshare_1_rl, "method 'onViewClicked'");
    view2131624338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_2_rl, "method 'onViewClicked'");
    view2131624341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_3_rl, "method 'onViewClicked'");
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_4_rl, "method 'onViewClicked'");
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_5_rl, "method 'onViewClicked'");
    view2131624350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_6_rl, "method 'onViewClicked'");
    view2131624353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_7_rl, "method 'onViewClicked'");
    view2131624356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_8_rl, "method 'onViewClicked'");
    view2131624359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_9_rl, "method 'onViewClicked'");
    view2131624362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_10_rl, "method 'onViewClicked'");
    view2131624365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_11_rl, "method 'onViewClicked'");
    view2131624368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_12_rl, "method 'onViewClicked'");
    view2131624371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the target first, then each activity view field so the
   * activity holds no views, then detaches every stored listener and drops the view reference. A
   * subclass overriding this must call through, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopShareNumActivity target = this.target;
    // A second call finds the target already null and fails fast with IllegalStateException
    // instead of dereferencing nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mShopshare1Tv = null;
    target.mShopshare1Btn = null;
    target.mShopshare2Tv = null;
    target.mShopshare2Btn = null;
    target.mShopshare3Tv = null;
    target.mShopshare3Btn = null;
    target.mShopshare4Tv = null;
    target.mShopshare4Btn = null;
    target.mShopshare5Tv = null;
    target.mShopshare5Btn = null;
    target.mShopshare6Tv = null;
    target.mShopshare6Btn = null;
    target.mShopshare7Tv = null;
    target.mShopshare7Btn = null;
    target.mShopshare8Tv = null;
    target.mShopshare8Btn = null;
    target.mShopshare9Tv = null;
    target.mShopshare9Btn = null;
    target.mShopshare10Tv = null;
    target.mShopshare10Btn = null;
    target.mShopshare11Tv = null;
    target.mShopshare11Btn = null;
    target.mShopshare12Tv = null;
    target.mShopshare12Btn = null;

    // Listener removal uses the views held in this class's own fields; the activity fields are
    // already null by now, and the back and row views never had activity fields.
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624338.setOnClickListener(null);
    view2131624338 = null;
    view2131624341.setOnClickListener(null);
    view2131624341 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624350.setOnClickListener(null);
    view2131624350 = null;
    view2131624353.setOnClickListener(null);
    view2131624353 = null;
    view2131624356.setOnClickListener(null);
    view2131624356 = null;
    view2131624359.setOnClickListener(null);
    view2131624359 = null;
    view2131624362.setOnClickListener(null);
    view2131624362 = null;
    view2131624365.setOnClickListener(null);
    view2131624365 = null;
    view2131624368.setOnClickListener(null);
    view2131624368 = null;
    view2131624371.setOnClickListener(null);
    view2131624371 = null;
  }
}
