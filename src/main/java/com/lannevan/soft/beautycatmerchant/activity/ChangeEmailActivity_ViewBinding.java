/*
 * Connects ChangeEmailActivity's annotated fields to the views in its layout and sends clicks on
 * the save and back buttons to onViewClicked. The one-argument constructor searches the activity's
 * decor view. The two-argument constructor looks up each required view by id and assigns it to the
 * target field. It also keeps the two clickable views in view2131624380 and view2131624377 so that
 * unbind can detach their listeners. unbind clears every field and listener and may run only once.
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

public class ChangeEmailActivity_ViewBinding implements Unbinder {
    private ChangeEmailActivity target;

    private View view2131624377;

    private View view2131624380;

    @UiThread
    public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the error raised when the id is missing from the
        // layout or the view has another type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // title_right is both stored in a field and given a click handler, so one lookup serves
        // both purposes.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        view2131624380 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap on save reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEmailEdt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'mEmailEdt'", ContainsEmojiEditText.class);
        // title_return has no field and is kept only in view2131624377 so that its listener can be
        // removed later.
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
        ChangeEmailActivity target = this.target;
        // A second call throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mEmailEdt = null;

        view2131624380.setOnClickListener(null);
        view2131624380 = null;
        view2131624377.setOnClickListener(null);
        view2131624377 = null;
    }
}
