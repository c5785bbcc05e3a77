/*
 * ButterKnife view binding for ShopAddImgActivity. The constructor looks up the title text and the
 * grid into the activity's fields and sends taps on the title return view to onViewClicked; unbind
 * undoes all of this.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class ShopAddImgActivity_ViewBinding implements Unbinder {
  private ShopAddImgActivity target;

  private View titleReturnView;

  @UiThread
  public ShopAddImgActivity_ViewBinding(ShopAddImgActivity target) {
    // Binds against the window's decor view, so it can only run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddImgActivity_ViewBinding(final ShopAddImgActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or of another type, and the message names
    // the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mShopaddimgGv = Utils.findRequiredViewAsType(source, R.id.shopaddimg_gv, "field 'mShopaddimgGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the first one,
    // so finishWithImages is not run twice.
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
    ShopAddImgActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mShopaddimgGv = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
