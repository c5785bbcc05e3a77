/*
 * Binds SettingActivity's title, avatar image, name, email, phone number, version and cache-size
 * texts, and its push and login buttons to fields. It routes clicks on eleven views to one
 * onViewClicked(View). The constructor first binds the plain fields and the two buttons that are
 * both fields and click targets. Then it attaches listeners to the views that are only clickable:
 * the rows for avatar, name, email, password, introduction, version, cache cleaning and feedback,
 * plus title_return. Every lookup happens under one root view and throws if a required id is
 * missing or has the wrong type. unbind nulls the nine fields, detaches all eleven listeners, and
 * rejects a second call.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Holds the setting_userimg row for unbind. The avatar picture itself is the separate
     * setting_climg field.
     */
    private View view2131624105;

    /**
     * Holds the setting_name row so that unbind can clear its listener.
     */
    private View view2131624496;

    /**
     * Holds the setting_email row so that unbind can clear its listener.
     */
    private View view2131624301;

    /**
     * Holds the setting_password row so that unbind can clear its listener.
     */
    private View view2131624983;

    /**
     * Holds the same view as the target's mSettingPush, kept here so that unbind can still detach
     * it after the field is nulled.
     */
    private View view2131624218;

    /**
     * Holds the setting_introduced row so that unbind can clear its listener.
     */
    private View view2131624588;

    /**
     * Holds the lin_version row. The version text inside it is the separate setting_version field.
     */
    private View view2131624688;

    /**
     * Holds the setting_clean row. The cache text is the separate mSettingCleantext field.
     */
    private View view2131624712;

    /**
     * Holds the setting_feedback row so that unbind can clear its listener.
     */
    private View view2131624450;

    /**
     * Holds the same view as mSettingLogin, so that its listener can be removed during unbind.
     */
    private View view2131624241;

    /**
     * Holds title_return so that unbind can clear its listener.
     */
    private View view2131624238;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is the search root, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // The cast is to CircleImageView, so the layout must use that widget under setting_climg
        // or binding throws.
        target.mSettingClimg = Utils.findRequiredViewAsType(source, R.id.setting_climg, "field 'mSettingClimg'", CircleImageView.class);
        target.mSettingNametv = Utils.findRequiredViewAsType(source, R.id.setting_nametv, "field 'mSettingNametv'", TextView.class);
        target.mTvEmailValue = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'mTvEmailValue'", TextView.class);
        target.mSettingPhonenumbertv = Utils.findRequiredViewAsType(source, R.id.setting_phonenumbertv, "field 'mSettingPhonenumbertv'", TextView.class);
        // setting_push is found once for both the field and the listener, and castView checks that
        // it is a Button.
        view = Utils.findRequiredView(source, R.id.setting_push, "field 'mSettingPush' and method 'onViewClicked'");
        target.mSettingPush = Utils.castView(view, R.id.setting_push, "field 'mSettingPush'", Button.class);
        view2131624218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view. With eleven views on one handler,
                // onViewClicked has to branch on which view it got.
                target.onViewClicked(p0);
            }
        });
        // This field name is used exactly as declared on the target.
        target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
        target.mSettingCleantext = Utils.findRequiredViewAsType(source, R.id.setting_cleantext, "field 'mSettingCleantext'", TextView.class);
        // The login button follows the same pattern as the push button: one lookup, a cast to
        // Button, then a listener.
        view = Utils.findRequiredView(source, R.id.setting_login, "field 'mSettingLogin' and method 'onViewClicked'");
        target.mSettingLogin = Utils.castView(view, R.id.setting_login, "field 'mSettingLogin'", Button.class);
        view2131624241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on each view gets only a listener. No target field receives these views.
        view = Utils.findRequiredView(source, R.id.setting_userimg, "method 'onViewClicked'");
        view2131624105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_name, "method 'onViewClicked'");
        view2131624496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_email, "method 'onViewClicked'");
        view2131624301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_password, "method 'onViewClicked'");
        view2131624983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_introduced, "method 'onViewClicked'");
        view2131624588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole version row is clickable, while setting_version above only holds the text.
        view = Utils.findRequiredView(source, R.id.lin_version, "method 'onViewClicked'");
        view2131624688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clean row takes the click, and mSettingCleantext shows the text next to it.
        view = Utils.findRequiredView(source, R.id.setting_clean, "method 'onViewClicked'");
        view2131624712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onViewClicked'");
        view2131624450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        SettingActivity target = this.target;
        // target is set to null right after, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mSettingClimg = null;
        target.mSettingNametv = null;
        target.mTvEmailValue = null;
        target.mSettingPhonenumbertv = null;
        target.mSettingPush = null;
        target.setting_version = null;
        target.mSettingCleantext = null;
        target.mSettingLogin = null;

        // All eleven listeners are removed and their fields nulled, so no anonymous listener keeps
        // the activity reachable through the views.
        view2131624105.setOnClickListener(null);
        view2131624105 = null;
        view2131624496.setOnClickListener(null);
        view2131624496 = null;
        view2131624301.setOnClickListener(null);
        view2131624301 = null;
        view2131624983.setOnClickListener(null);
        view2131624983 = null;
        view2131624218.setOnClickListener(null);
        view2131624218 = null;
        view2131624588.setOnClickListener(null);
        view2131624588 = null;
        view2131624688.setOnClickListener(null);
        view2131624688 = null;
        view2131624712.setOnClickListener(null);
        view2131624712 = null;
        view2131624450.setOnClickListener(null);
        view2131624450 = null;
        view2131624241.setOnClickListener(null);
        view2131624241 = null;
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
    }
}
