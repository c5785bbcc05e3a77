/*
 * Binds `PresentSuccessActivity`'s four text fields from a root view and sends clicks on
 * title_return and presentsuccess_btn to `onViewClicked` through debouncing listeners. Both
 * clickable views are kept in fields so that `unbind` can detach their listeners. `unbind` also
 * clears the target's fields and throws if the bindings were already cleared.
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

public class PresentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private PresentSuccessActivity target;

  /**
   * Views with click listeners, kept only for unbind.
   */
  private View view2131624377;

  private View view2131624522;

  @UiThread
  public PresentSuccessActivity_ViewBinding(PresentSuccessActivity target) {
    // The decor view is the root, so every view in the activity's layout is in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentSuccessActivity_ViewBinding(final PresentSuccessActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPresentsuccessZfb = Utils.findRequiredViewAsType(source, R.id.presentsuccess_zfb, "field 'mPresentsuccessZfb'", TextView.class);
    target.mPresentsuccessPrice = Utils.findRequiredViewAsType(source, R.id.presentsuccess_price, "field 'mPresentsuccessPrice'", TextView.class);
    target.mPresentsuccessTime = Utils.findRequiredViewAsType(source, R.id.presentsuccess_time, "field 'mPresentsuccessTime'", TextView.class);
    // This local is reused for each clickable view lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.presentsuccess_btn, "method 'onViewClicked'");
    view2131624522 = view;
    // Repeated rapid clicks are filtered before reaching onViewClicked.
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
    PresentSuccessActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPresentsuccessZfb = null;
    target.mPresentsuccessPrice = null;
    target.mPresentsuccessTime = null;

    // Removing the listeners stops the views from calling back into the finished activity.
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624522.setOnClickListener(null);
    view2131624522 = null;
  }
}
