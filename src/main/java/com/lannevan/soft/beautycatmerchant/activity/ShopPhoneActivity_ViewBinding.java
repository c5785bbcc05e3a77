/*
 * Connects ShopPhoneActivity's title, save button and phone field to views under a root view, and
 * sends clicks on the save and return views to onViewClicked. The one-argument constructor takes
 * the window's decor view as that root. Each Utils lookup throws when the id is absent or the view
 * has another type. unbind releases fields and listeners and can run only once.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class ShopPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it to mark the binding as cleared.
   */
  private ShopPhoneActivity target;

  /**
   * Stored so that unbind can detach the listener from the save text.
   */
  private View view2131624380;

  /**
   * Stored for the return button, which has a handler but no matching field.
   */
  private View view2131624377;

  @UiThread
  public ShopPhoneActivity_ViewBinding(ShopPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPhoneActivity_ViewBinding(final ShopPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131624380 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'mPhoneEdt'", EditText.class);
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
    ShopPhoneActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mPhoneEdt = null;

    // Removing the listeners ends the anonymous classes' hold on the activity.
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
  }
}
