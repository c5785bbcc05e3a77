/*
 * Connects BaobiaoActivity's annotated fields to views in a layout and routes clicks on
 * title_return to onViewClicked. The constructor looks up each required view by id and assigns it
 * to the target's field. unbind reverses this, clearing every field and the click listener. unbind
 * may run only once.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.lannevan.soft.beautycatmerchant.R;

public class BaobiaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private BaobiaoActivity target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View view2131624377;

  @UiThread
  public BaobiaoActivity_ViewBinding(BaobiaoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaobiaoActivity_ViewBinding(final BaobiaoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails at once, with the quoted field name in the
    // error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mBaobiaoAllamount = Utils.findRequiredViewAsType(source, R.id.baobiao_allamount, "field 'mBaobiaoAllamount'", TextView.class);
    target.mBaobiaoMonthlyamount = Utils.findRequiredViewAsType(source, R.id.baobiao_monthlyamount, "field 'mBaobiaoMonthlyamount'", TextView.class);
    target.mBaobiaoReceipt = Utils.findRequiredViewAsType(source, R.id.baobiao_receipt, "field 'mBaobiaoReceipt'", TextView.class);
    target.mBaobiaoRating = Utils.findRequiredViewAsType(source, R.id.baobiao_rating, "field 'mBaobiaoRating'", TextView.class);
    target.mBaobiaoViewpager = Utils.findRequiredViewAsType(source, R.id.baobiao_viewpager, "field 'mBaobiaoViewpager'", FlippableStackView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131624377 = view;
    // The debouncing listener drops a click that arrives right after another one.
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
    BaobiaoActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBaobiaoAllamount = null;
    target.mBaobiaoMonthlyamount = null;
    target.mBaobiaoReceipt = null;
    target.mBaobiaoRating = null;
    target.mBaobiaoViewpager = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
  }
}
