/*
 * Connects the shop publish screen's views to ShopPublishActivity in ButterKnife's binding style.
 * The constructor stores a banner image and an OK button in the activity's fields. It then
 * attaches a debounced click listener to each of ten views, and every listener forwards to the one
 * onViewClicked(View), which must tell the views apart by the view it receives. Each view that
 * gets a listener is also kept in a field of its own so unbind() can detach it later. unbind() may
 * run only once after binding, because a second call finds target already cleared and throws.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class ShopPublishActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind() nulls it, which is how
     * unbind() detects that it has already run.
     */
    private ShopPublishActivity target;

    /**
     * Each of these fields holds one view that was given a click listener, so that unbind() can
     * remove it. Each is assigned by exactly one findRequiredView call in the constructor.
     */
    private View view2131624791;

    private View view2131624536;

    private View view2131624793;

    private View view2131624088;

    private View view2131624034;

    private View view2131624759;

    private View view2131624484;

    private View view2131624062;

    private View view2131624278;

    private View view2131624481;

    @UiThread
    public ShopPublishActivity_ViewBinding(ShopPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopPublishActivity_ViewBinding(final ShopPublishActivity target, View source) {
        this.target = target;

        View view;
        target.mShoppublishBanner = Utils.findRequiredViewAsType(source, R.id.shoppublish_banner, "field 'mShoppublishBanner'", ImageView.class);
        // The OK button needs both a field and a listener, so it is found as a plain View first
        // and then cast to Button. The cast throws if the layout holds another widget type under
        // that id.
        view = Utils.findRequiredView(source, R.id.shoppublish_ok, "field 'mShoppublishOk' and method 'onViewClicked'");
        target.mShoppublishOk = Utils.castView(view, R.id.shoppublish_ok, "field 'mShoppublishOk'", Button.class);
        view2131624481 = view;
        // DebouncingOnClickListener drops a click that arrives right after another debounced
        // click, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are bound for clicks only and get no field on the activity. They all
        // share the same handler.
        view = Utils.findRequiredView(source, R.id.shoppublish_cancel, "method 'onViewClicked'");
        view2131624791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_addphoto, "method 'onViewClicked'");
        view2131624536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_address, "method 'onViewClicked'");
        view2131624793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_name, "method 'onViewClicked'");
        view2131624088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_phone, "method 'onViewClicked'");
        view2131624034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_configure, "method 'onViewClicked'");
        view2131624759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_introduce, "method 'onViewClicked'");
        view2131624484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_route, "method 'onViewClicked'");
        view2131624062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppublish_sharenum, "method 'onViewClicked'");
        view2131624278 = view;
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
        // Copies target into a local before nulling the field, so the cleanup below can still
        // reach the activity.
        ShopPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the two views that were bound as fields.
        target.mShoppublishBanner = null;
        target.mShoppublishOk = null;

        // Each listener is removed before its field is cleared. The anonymous listeners capture
        // target, so if they stayed attached, every view would keep the activity reachable.
        view2131624791.setOnClickListener(null);
        view2131624791 = null;
        view2131624536.setOnClickListener(null);
        view2131624536 = null;
        view2131624793.setOnClickListener(null);
        view2131624793 = null;
        view2131624088.setOnClickListener(null);
        view2131624088 = null;
        view2131624034.setOnClickListener(null);
        view2131624034 = null;
        view2131624759.setOnClickListener(null);
        view2131624759 = null;
        view2131624484.setOnClickListener(null);
        view2131624484 = null;
        view2131624062.setOnClickListener(null);
        view2131624062 = null;
        view2131624278.setOnClickListener(null);
        view2131624278 = null;
        view2131624481.setOnClickListener(null);
        view2131624481 = null;
    }
}
