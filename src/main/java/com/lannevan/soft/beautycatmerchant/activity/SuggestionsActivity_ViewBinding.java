/*
 * Binds a SuggestionsActivity's views into its fields and sends clicks on the title's right and
 * return views to the activity's onViewClicked. The constructor looks up each view by id under a
 * root view and fails at once if a required one is missing. unbind later clears the fields and
 * removes both click listeners, and it works only once per binding.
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

public class SuggestionsActivity_ViewBinding implements Unbinder {
  private SuggestionsActivity target;

  /**
   * Kept so that unbind can remove the listener set on the title_right view.
   */
  private View view2131624380;

  /**
   * Kept so that unbind can remove the listener set on the title_return view.
   */
  private View view2131624377;

  @UiThread
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    // The window's decor view is the root for all lookups, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is fetched untyped here
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131624380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same onViewClicked and pass the clicked view.
        target.onViewClicked(clickedView);
      }
    });
    target.mSuggestContext = Utils.findRequiredViewAsType(source, R.id.suggest_context, "field 'mSuggestContext'", ContainsEmojiEditText.class);
    target.mSuggestPhone = Utils.findRequiredViewAsType(source, R.id.suggest_phone, "field 'mSuggestPhone'", ContainsEmojiEditText.class);
    // title_return is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131624377 = view;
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
    SuggestionsActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mSuggestContext = null;
    target.mSuggestPhone = null;

    // The listeners capture target, so removing them stops the views from reaching the activity.
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
  }
}
