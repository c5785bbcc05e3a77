/*
 * Binds `PresentActivity`'s five view fields from a root view and routes clicks on title_right,
 * title_return and present_ok to `onViewClicked` through debouncing listeners. Each clickable view
 * is kept in a field so that `unbind` can remove its listener. `unbind` clears the target's
 * fields, drops the target, and throws if it is called a second time.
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

public class PresentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PresentActivity target;

  /**
   * Views with listeners attached, kept only so unbind can detach them.
   */
  private View view2131624380;

  private View view2131624377;

  private View view2131624263;

  @UiThread
  public PresentActivity_ViewBinding(PresentActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentActivity_ViewBinding(PresentActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // A single lookup serves both the field and the click listener. The description text names
    // both in the error raised when the view is absent.
    View view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131624380 = view;
    // Repeated rapid clicks are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPresentName = Utils.findRequiredViewAsType(source, R.id.present_name, "field 'mPresentName'", EditText.class);
    target.mPresentZfb = Utils.findRequiredViewAsType(source, R.id.present_zfb, "field 'mPresentZfb'", EditText.class);
    target.mPresentPrice = Utils.findRequiredViewAsType(source, R.id.present_price, "field 'mPresentPrice'", EditText.class);
    // The same local variable is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.present_ok, "method 'onViewClicked'");
    view2131624263 = view;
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
    PresentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mPresentName = null;
    target.mPresentZfb = null;
    target.mPresentPrice = null;

    // The listeners are removed so the views no longer hold callbacks into the activity.
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624263.setOnClickListener(null);
    view2131624263 = null;
  }
}
