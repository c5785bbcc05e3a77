/*
 * Connects ShopRouteActivity to its layout. The constructor stores the title, save-button and
 * route-editor views on the activity and sends clicks on save and back to onViewClicked. unbind
 * clears those fields and listeners, and it refuses a second call.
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

public class ShopRouteActivity_ViewBinding implements Unbinder {
  private ShopRouteActivity target;

  /**
   * Held only so unbind can remove the listeners; the back view has no field on the activity.
   */
  private View titleRightView;
  private View titleReturnView;

  @UiThread
  public ShopRouteActivity_ViewBinding(ShopRouteActivity target) {
    // Searches the window's decor view, so setContentView must have run first; a missing or
    // mistyped view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRouteActivity_ViewBinding(final ShopRouteActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener drops a rapid repeat tap, so the result cannot be set and finish
    // called twice from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShoprouteEdt = Utils.findRequiredViewAsType(source, R.id.shoproute_edt, "field 'mShoprouteEdt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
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
    ShopRouteActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mShoprouteEdt = null;

    // Clearing each listener drops the anonymous class that holds the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
