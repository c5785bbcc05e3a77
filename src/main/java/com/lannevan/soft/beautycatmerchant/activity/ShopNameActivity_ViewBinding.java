/*
 * Connects ShopNameActivity's title, save button and name field to the views found under a root
 * view, and routes clicks on the save and return views to onViewClicked. The one-argument
 * constructor binds against the window's decor view. A required view that is missing, or that has
 * another type, makes the Utils lookup throw. unbind nulls the fields, removes both listeners, and
 * may run once.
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

public class ShopNameActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind so that a second call is detected.
   */
  private ShopNameActivity target;

  /**
   * Kept so that unbind can remove the listener from the save text.
   */
  private View view2131624380;

  /**
   * Kept for the return button, which only has a click handler and no field.
   */
  private View view2131624377;

  @UiThread
  public ShopNameActivity_ViewBinding(ShopNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNameActivity_ViewBinding(final ShopNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131624380 = view;
    // Clicks go through DebouncingOnClickListener, which filters rapid repeats before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'mNameEdt'", ContainsEmojiEditText.class);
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
    ShopNameActivity target = this.target;
    // Calling unbind after the fields are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mNameEdt = null;

    // Dropping the listeners releases the references to the activity that the anonymous classes
    // hold.
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
  }
}
