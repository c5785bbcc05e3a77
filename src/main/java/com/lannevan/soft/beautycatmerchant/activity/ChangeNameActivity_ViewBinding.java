/*
 * Connects ChangeNameActivity's annotated fields to the views in its layout and sends clicks on
 * the save and back buttons to onViewClicked. The one-argument constructor uses the activity's
 * decor view as the search root. The two-argument constructor assigns each required view to its
 * field. It also keeps the clickable ones in view2131624380 and view2131624377 so that unbind can
 * remove their listeners and release every reference exactly once.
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

public class ChangeNameActivity_ViewBinding implements Unbinder {
    private ChangeNameActivity target;

    private View view2131624377;

    private View view2131624380;

    @UiThread
    public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing from the layout or the view is
        // not a TextView.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // The save view is looked up once, then both cast into mTitleRight and given a click
        // handler.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        view2131624380 = view;
        // The debouncing listener ignores rapid repeated taps, so a double tap on save sends a
        // single update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'mNameEdt'", ContainsEmojiEditText.class);
        // The back view has no field; it is kept only so that unbind can detach its listener.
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
        ChangeNameActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mNameEdt = null;

        view2131624380.setOnClickListener(null);
        view2131624380 = null;
        view2131624377.setOnClickListener(null);
        view2131624377 = null;
    }
}
