/*
 * Connects CertificationActivity to its layout. The constructors look up each required view by id
 * and assign it to the activity's fields. Clicks on four of those views go to the activity's
 * single onViewClicked handler. Those four views are also kept here so unbind can detach their
 * listeners later. Binding runs on the UI thread, and each binding can be released by unbind only
 * once.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value marks the binding as already released.
   */
  private CertificationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three fields below.
   */
  private View cftImg1View;
  private View cftImg2View;
  private View cftNextView;
  private View titleReturnView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change that drops or retypes a view fails here at bind
    // time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCftName = Utils.findRequiredViewAsType(source, R.id.cft_name, "field 'mCftName'", EditText.class);
    target.mCftPhone = Utils.findRequiredViewAsType(source, R.id.cft_phone, "field 'mCftPhone'", EditText.class);
    target.mCftId = Utils.findRequiredViewAsType(source, R.id.cft_id, "field 'mCftId'", EditText.class);
    target.mCftAdaxial = Utils.findRequiredViewAsType(source, R.id.cft_adaxial, "field 'mCftAdaxial'", ImageView.class);
    target.mCftCamera1 = Utils.findRequiredViewAsType(source, R.id.cft_camera1, "field 'mCftCamera1'", ImageView.class);
    // Looked up once as a plain View so that the same object can be cast for the field, stored for
    // unbind and given the click listener.
    View view = Utils.findRequiredView(source, R.id.cft_img1, "field 'mCftImg1' and method 'onViewClicked'");
    target.mCftImg1 = Utils.castView(view, R.id.cft_img1, "field 'mCftImg1'", RelativeLayout.class);
    cftImg1View = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after
    // this one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCftRear = Utils.findRequiredViewAsType(source, R.id.cft_rear, "field 'mCftRear'", ImageView.class);
    target.mCftCamera2 = Utils.findRequiredViewAsType(source, R.id.cft_camera2, "field 'mCftCamera2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cft_img2, "field 'mCftImg2' and method 'onViewClicked'");
    target.mCftImg2 = Utils.castView(view, R.id.cft_img2, "field 'mCftImg2'", RelativeLayout.class);
    cftImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cft_next, "field 'mCftNext' and method 'onViewClicked'");
    target.mCftNext = Utils.castView(view, R.id.cft_next, "field 'mCftNext'", Button.class);
    cftNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return button has no field on the activity, so only its click is routed and unbind has
    // no field to null for it.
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
    CertificationActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind fail instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCftName = null;
    target.mCftPhone = null;
    target.mCftId = null;
    target.mCftAdaxial = null;
    target.mCftCamera1 = null;
    target.mCftImg1 = null;
    target.mCftRear = null;
    target.mCftCamera2 = null;
    target.mCftImg2 = null;
    target.mCftNext = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity
    // through the views.
    cftImg1View.setOnClickListener(null);
    cftImg1View = null;
    cftImg2View.setOnClickListener(null);
    cftImg2View = null;
    cftNextView.setOnClickListener(null);
    cftNextView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
