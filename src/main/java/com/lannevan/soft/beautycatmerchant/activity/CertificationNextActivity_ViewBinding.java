/*
 * Binds nine fields of CertificationNextActivity: the title, four image views, name, phone and
 * address inputs, and the area label. Clicks on five views go to one onViewClicked: title_return,
 * cft_next_arearl, cft_next_img1, cft_next_img2 and cft_next_next. The clickable views are not the
 * bound image fields, so onViewClicked must switch on those five ids. unbind clears all nine
 * fields and five listeners, once.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;

public class CertificationNextActivity_ViewBinding implements Unbinder {
    private CertificationNextActivity target;

    /**
     * Each of these five fields holds one clickable view so unbind can detach it; they follow the
     * order of the listener setup below.
     */
    private View view2131624238;

    private View view2131624167;

    private View view2131624326;

    private View view2131624676;

    private View view2131624278;

    @UiThread
    public CertificationNextActivity_ViewBinding(CertificationNextActivity target) {
        // The decor view serves as root, which requires setContentView to have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationNextActivity_ViewBinding(final CertificationNextActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // Each typed lookup throws if the layout lacks the id or holds a different view class.
        target.mCftNextAdaxial = Utils.findRequiredViewAsType(source, R.id.cft_next_adaxial, "field 'mCftNextAdaxial'", ImageView.class);
        target.mCftNextCamera1 = Utils.findRequiredViewAsType(source, R.id.cft_next_camera1, "field 'mCftNextCamera1'", ImageView.class);
        target.mCftNextRear = Utils.findRequiredViewAsType(source, R.id.cft_next_rear, "field 'mCftNextRear'", ImageView.class);
        target.mCftNextCamera2 = Utils.findRequiredViewAsType(source, R.id.cft_next_camera2, "field 'mCftNextCamera2'", ImageView.class);
        target.mCftNextName = Utils.findRequiredViewAsType(source, R.id.cft_next_name, "field 'mCftNextName'", EditText.class);
        target.mCftNextPhone = Utils.findRequiredViewAsType(source, R.id.cft_next_phone, "field 'mCftNextPhone'", EditText.class);
        // The address field must be a ContainsEmojiEditText in the layout, or this typed lookup
        // throws.
        target.mCftNextAddress = Utils.findRequiredViewAsType(source, R.id.cft_next_address, "field 'mCftNextAddress'", ContainsEmojiEditText.class);
        target.mCftNextArea = Utils.findRequiredViewAsType(source, R.id.cft_next_area, "field 'mCftNextArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks land on cft_next_arearl, while the area text is written to mCftNextArea.
        view = Utils.findRequiredView(source, R.id.cft_next_arearl, "method 'onViewClicked'");
        view2131624167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on cft_next_img1 and cft_next_img2 are handled separately from the bound image
        // fields.
        view = Utils.findRequiredView(source, R.id.cft_next_img1, "method 'onViewClicked'");
        view2131624326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cft_next_img2, "method 'onViewClicked'");
        view2131624676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every listener calls the same method, so a new clickable view needs its id handled there
        // too.
        view = Utils.findRequiredView(source, R.id.cft_next_next, "method 'onViewClicked'");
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
        CertificationNextActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mCftNextAdaxial = null;
        target.mCftNextCamera1 = null;
        target.mCftNextRear = null;
        target.mCftNextCamera2 = null;
        target.mCftNextName = null;
        target.mCftNextPhone = null;
        target.mCftNextAddress = null;
        target.mCftNextArea = null;

        // Listeners are removed in the order they were set; each field is nulled after its view is
        // detached.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624167.setOnClickListener(null);
        view2131624167 = null;
        view2131624326.setOnClickListener(null);
        view2131624326 = null;
        view2131624676.setOnClickListener(null);
        view2131624676 = null;
        view2131624278.setOnClickListener(null);
        view2131624278 = null;
    }
}
