/*
 * Connects OrderDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view id under a root view, casts the view to the field's type and
 * stores it on the target. It also sets click listeners on title_right and title_return that call
 * target.onViewClicked. unbind reverses this by clearing every field and both listeners. A lookup
 * fails when an id is absent or the view has another type, so the layout must contain every id
 * listed here.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View viewTitleRight;

  private View viewTitleReturn;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has the wrong type, and the quoted text names the field in that message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDtlImg = Utils.findRequiredViewAsType(source, R.id.dtl_img, "field 'mDtlImg'", CircleImageView.class);
    target.mDtlName = Utils.findRequiredViewAsType(source, R.id.dtl_name, "field 'mDtlName'", TextView.class);
    target.mDtlXm = Utils.findRequiredViewAsType(source, R.id.dtl_xm, "field 'mDtlXm'", TextView.class);
    target.mDtlType = Utils.findRequiredViewAsType(source, R.id.dtl_type, "field 'mDtlType'", TextView.class);
    target.mDtlYyxm = Utils.findRequiredViewAsType(source, R.id.dtl_yyxm, "field 'mDtlYyxm'", TextView.class);
    target.mDtlYyname = Utils.findRequiredViewAsType(source, R.id.dtl_yyname, "field 'mDtlYyname'", TextView.class);
    target.mDtlYyphone = Utils.findRequiredViewAsType(source, R.id.dtl_yyphone, "field 'mDtlYyphone'", TextView.class);
    target.mDtlYytime = Utils.findRequiredViewAsType(source, R.id.dtl_yytime, "field 'mDtlYytime'", TextView.class);
    target.mDtlYyorder = Utils.findRequiredViewAsType(source, R.id.dtl_yyorder, "field 'mDtlYyorder'", TextView.class);
    target.mDtlYyxdtime = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdtime, "field 'mDtlYyxdtime'", TextView.class);
    target.mDtlImg1 = Utils.findRequiredViewAsType(source, R.id.dtl_img1, "field 'mDtlImg1'", ImageView.class);
    target.mDtlImg2 = Utils.findRequiredViewAsType(source, R.id.dtl_img2, "field 'mDtlImg2'", ImageView.class);
    target.mDtlPayprice = Utils.findRequiredViewAsType(source, R.id.dtl_payprice, "field 'mDtlPayprice'", TextView.class);
    target.mDtlReason = Utils.findRequiredViewAsType(source, R.id.dtl_reason, "field 'mDtlReason'", TextView.class);
    target.mDtlBeizhu = Utils.findRequiredViewAsType(source, R.id.dtl_beizhu, "field 'mDtlBeizhu'", TextView.class);
    target.mDtlHuifu = Utils.findRequiredViewAsType(source, R.id.dtl_huifu, "field 'mDtlHuifu'", TextView.class);
    target.mDtlResult = Utils.findRequiredViewAsType(source, R.id.dtl_result, "field 'mDtlResult'", TextView.class);
    target.mDtlLl2 = Utils.findRequiredViewAsType(source, R.id.dtl_ll2, "field 'mDtlLl2'", LinearLayout.class);
    target.mDtlYyxdaddress = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdaddress, "field 'mDtlYyxdaddress'", TextView.class);
    target.mDtlLl3 = Utils.findRequiredViewAsType(source, R.id.dtl_ll3, "field 'mDtlLl3'", LinearLayout.class);
    target.mDtlYyxdshopname = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdshopname, "field 'mDtlYyxdshopname'", TextView.class);
    target.mDtlLl4 = Utils.findRequiredViewAsType(source, R.id.dtl_ll4, "field 'mDtlLl4'", LinearLayout.class);
    target.mDtlYyxdshopaddress = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdshopaddress, "field 'mDtlYyxdshopaddress'", TextView.class);
    target.mDtlLl5 = Utils.findRequiredViewAsType(source, R.id.dtl_ll5, "field 'mDtlLl5'", LinearLayout.class);
    // title_right is both a field and a click target. The view is found once as a plain View, then
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    viewTitleRight = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's handling has
    // finished, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDtlsys = Utils.findRequiredViewAsType(source, R.id.dtl_sys, "field 'mDtlsys'", TextView.class);
    // title_return has no field, only a listener, so no cast is made.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    viewTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.mTitleTv = null;
    target.mDtlImg = null;
    target.mDtlName = null;
    target.mDtlXm = null;
    target.mDtlType = null;
    target.mDtlYyxm = null;
    target.mDtlYyname = null;
    target.mDtlYyphone = null;
    target.mDtlYytime = null;
    target.mDtlYyorder = null;
    target.mDtlYyxdtime = null;
    target.mDtlImg1 = null;
    target.mDtlImg2 = null;
    target.mDtlPayprice = null;
    target.mDtlReason = null;
    target.mDtlBeizhu = null;
    target.mDtlHuifu = null;
    target.mDtlResult = null;
    target.mDtlLl2 = null;
    target.mDtlYyxdaddress = null;
    target.mDtlLl3 = null;
    target.mDtlYyxdshopname = null;
    target.mDtlLl4 = null;
    target.mDtlYyxdshopaddress = null;
    target.mDtlLl5 = null;
    target.mTitleRight = null;
    target.mDtlsys = null;

    // The listeners are removed too, because each anonymous listener captures the target activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
  }
}
