/*
 * Connects AddMapAddressActivity to its layout. The constructor finds each required view under the
 * root, assigns the activity's fields and sets debounced click listeners that call onViewClicked.
 * It keeps the clickable views so unbind can drop their listeners and clear the fields; unbind
 * works only once per binding.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class AddMapAddressActivity_ViewBinding implements Unbinder {
    private AddMapAddressActivity target;

    /**
     * Holds the title_return view so unbind can remove its listener.
     */
    private View view2131624238;

    private View view2131624349;

    @UiThread
    public AddMapAddressActivity_ViewBinding(AddMapAddressActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMapAddressActivity_ViewBinding(final AddMapAddressActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type, naming the field in the
        // message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // One lookup serves both the field and the click listener, since addmap_location is both.
        view = Utils.findRequiredView(source, R.id.addmap_location, "field 'mAddmapLocation' and method 'onViewClicked'");
        target.mAddmapLocation = Utils.castView(view, R.id.addmap_location, "field 'mAddmapLocation'", TextView.class);
        view2131624349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAddmapList = Utils.findRequiredViewAsType(source, R.id.addmap_list, "field 'mAddmapList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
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
        AddMapAddressActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mAddmapLocation = null;
        target.mAddmapList = null;

        // Removing the listeners stops the anonymous classes from keeping the activity reachable
        // through its views.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624349.setOnClickListener(null);
        view2131624349 = null;
    }
}
