/*
 * Lets the user pick a shared-seat count from twelve fixed rows and hands the choice back to the
 * caller as a one-based string. onCreate binds the views, then initView puts the twelve buttons
 * and twelve labels into two parallel lists, where index i stands for count i + 1, and preselects
 * the row matching the passed ShopBaseInfo. Every selection change goes through select, which
 * keeps at most one button selected. Tapping the save title item scans the buttons for the
 * selected one and returns its count in the "shareplace" extra with RESULT_OK, while the back
 * title item just closes.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：共享理发座位数
 */

public class ShopShareNumActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.shopshare_1_tv)
    TextView mShopshare1Tv;
    @BindView(R.id.shopshare_1_btn)
    Button mShopshare1Btn;
    @BindView(R.id.shopshare_2_tv)
    TextView mShopshare2Tv;
    @BindView(R.id.shopshare_2_btn)
    Button mShopshare2Btn;
    @BindView(R.id.shopshare_3_tv)
    TextView mShopshare3Tv;
    @BindView(R.id.shopshare_3_btn)
    Button mShopshare3Btn;
    @BindView(R.id.shopshare_4_tv)
    TextView mShopshare4Tv;
    @BindView(R.id.shopshare_4_btn)
    Button mShopshare4Btn;
    @BindView(R.id.shopshare_5_tv)
    TextView mShopshare5Tv;
    @BindView(R.id.shopshare_5_btn)
    Button mShopshare5Btn;
    @BindView(R.id.shopshare_6_tv)
    TextView mShopshare6Tv;
    @BindView(R.id.shopshare_6_btn)
    Button mShopshare6Btn;
    @BindView(R.id.shopshare_7_tv)
    TextView mShopshare7Tv;
    @BindView(R.id.shopshare_7_btn)
    Button mShopshare7Btn;
    @BindView(R.id.shopshare_8_tv)
    TextView mShopshare8Tv;
    @BindView(R.id.shopshare_8_btn)
    Button mShopshare8Btn;
    @BindView(R.id.shopshare_9_tv)
    TextView mShopshare9Tv;
    @BindView(R.id.shopshare_9_btn)
    Button mShopshare9Btn;
    @BindView(R.id.shopshare_10_tv)
    TextView mShopshare10Tv;
    @BindView(R.id.shopshare_10_btn)
    Button mShopshare10Btn;
    @BindView(R.id.shopshare_11_tv)
    TextView mShopshare11Tv;
    @BindView(R.id.shopshare_11_btn)
    Button mShopshare11Btn;
    @BindView(R.id.shopshare_12_tv)
    TextView mShopshare12Tv;
    @BindView(R.id.shopshare_12_btn)
    Button mShopshare12Btn;

    /**
     * Buttons in row order: index i is the row for count i + 1, so the add order in initView fixes
     * what every index means. Both the save scan and select walk this list.
     */
    private List<Button> mBtnlist = new ArrayList<>();
    /**
     * Labels in the same order as mBtnlist; the two lists must stay the same length and aligned,
     * because the preselect loop reads both with one index.
     */
    private List<TextView> mTvlist = new ArrayList<>();

    /**
     * Shop record from the launching intent, used only to preselect a row; its shareplace is never
     * written back here, and the choice leaves only through the result extra.
     */
    private ShopBaseInfo shopBaseInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopsharenum);
        // Binding must come before initView, since the annotated fields stay null until bind has
        // run.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Sets the title texts, fills both lists, then preselects; the lists must be filled before the
     * preselect loop reads them.
     */
    private void initView() {
        mTitleTv.setText("共享理发座位数");
        mTitleRight.setText("保存");

        mBtnlist.add(mShopshare1Btn);
        mBtnlist.add(mShopshare2Btn);
        mBtnlist.add(mShopshare3Btn);
        mBtnlist.add(mShopshare4Btn);
        mBtnlist.add(mShopshare5Btn);
        mBtnlist.add(mShopshare6Btn);
        mBtnlist.add(mShopshare7Btn);
        mBtnlist.add(mShopshare8Btn);
        mBtnlist.add(mShopshare9Btn);
        mBtnlist.add(mShopshare10Btn);
        mBtnlist.add(mShopshare11Btn);
        mBtnlist.add(mShopshare12Btn);

        mTvlist.add(mShopshare1Tv);
        mTvlist.add(mShopshare2Tv);
        mTvlist.add(mShopshare3Tv);
        mTvlist.add(mShopshare4Tv);
        mTvlist.add(mShopshare5Tv);
        mTvlist.add(mShopshare6Tv);
        mTvlist.add(mShopshare7Tv);
        mTvlist.add(mShopshare8Tv);
        mTvlist.add(mShopshare9Tv);
        mTvlist.add(mShopshare10Tv);
        mTvlist.add(mShopshare11Tv);
        mTvlist.add(mShopshare12Tv);

        // The incoming shareplace is a one-based seat count held as a string. When the extra is
        // null or its shareplace is null or blank, no row starts selected.
        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
        if (shopBaseInfo != null && shopBaseInfo.getShareplace() != null && !shopBaseInfo.getShareplace().trim().isEmpty()) {
            for (int i=0;i < mBtnlist.size(); i++) {
                Button button = mBtnlist.get(i);
                TextView textView = mTvlist.get(i);
                // The stored string must parse as an int, and a value outside 1 to 12 matches no
                // index, leaving every row unselected. For example "5" matches only i = 4 and
                // selects the fifth row.
                if (Integer.parseInt(shopBaseInfo.getShareplace()) == i + 1){
                    // Every button starts unselected, so select takes its first branch here and
                    // turns the row on rather than toggling it off.
                    select(button, textView);
                }
            }
        }
    }

    /**
     * One handler for the twelve rows plus the back and save title items; each row case hands its
     * own button and label to select, so the row id, button and label must refer to the same row
     * number.
     */
    @OnClick({R.id.shopshare_1_rl, R.id.shopshare_2_rl, R.id.shopshare_3_rl, R.id.shopshare_4_rl,
            R.id.shopshare_5_rl, R.id.shopshare_6_rl, R.id.shopshare_7_rl, R.id.shopshare_8_rl,
            R.id.shopshare_9_rl, R.id.shopshare_10_rl, R.id.shopshare_11_rl, R.id.shopshare_12_rl,
            R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                String shareplace = null;
                // Since select allows at most one selected button, this loop yields that row's
                // count or leaves null; with index 2 selected the result is "3".
                for (int i=0;i < mBtnlist.size(); i++) {
                    Button button = mBtnlist.get(i);
                    if (button.isSelected()) {
                        shareplace = String.valueOf(i + 1);
                    }
                }
                Intent intent = new Intent();
                // When no row is selected the extra is a null string, yet the caller still
                // receives RESULT_OK.
                intent.putExtra("shareplace", shareplace);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.shopshare_1_rl:
                select(mShopshare1Btn, mShopshare1Tv);
                break;
            case R.id.shopshare_2_rl:
                select(mShopshare2Btn, mShopshare2Tv);
                break;
            case R.id.shopshare_3_rl:
                select(mShopshare3Btn, mShopshare3Tv);
                break;
            case R.id.shopshare_4_rl:
                select(mShopshare4Btn, mShopshare4Tv);
                break;
            case R.id.shopshare_5_rl:
                select(mShopshare5Btn, mShopshare5Tv);
                break;
            case R.id.shopshare_6_rl:
                select(mShopshare6Btn, mShopshare6Tv);
                break;
            case R.id.shopshare_7_rl:
                select(mShopshare7Btn, mShopshare7Tv);
                break;
            case R.id.shopshare_8_rl:
                select(mShopshare8Btn, mShopshare8Tv);
                break;
            case R.id.shopshare_9_rl:
                select(mShopshare9Btn, mShopshare9Tv);
                break;
            case R.id.shopshare_10_rl:
                select(mShopshare10Btn, mShopshare10Tv);
                break;
            case R.id.shopshare_11_rl:
                select(mShopshare11Btn, mShopshare11Tv);
                break;
            case R.id.shopshare_12_rl:
                select(mShopshare12Btn, mShopshare12Tv);
                break;
        }
    }

    /**
     * Toggles one row while keeping a single selection. An unselected row first clears every
     * button and paints every label black, then turns itself on in light blue; an already selected
     * row only turns itself off, leaving no row on. Example: row 3 on, tap row 7, and row 3 goes
     * off and black while row 7 goes on and blue; tap row 7 again and no row is on, so save
     * returns null.
     */
    public void select(Button btn, TextView tv) {
        if (!btn.isSelected()) {
            for (int i=0;i < mBtnlist.size(); i++) {
                Button button = mBtnlist.get(i);
                button.setSelected(false);
            }
            for (int i=0;i < mTvlist.size(); i++) {
                TextView textView = mTvlist.get(i);
                textView.setTextColor(ContextCompat.getColor(ShopShareNumActivity.this, R.color.black));
            }
            btn.setSelected(true);
            tv.setTextColor(ContextCompat.getColor(ShopShareNumActivity.this, R.color.colorLightBlue));
        } else {
            btn.setSelected(false);
            tv.setTextColor(ContextCompat.getColor(ShopShareNumActivity.this, R.color.black));
        }
    }


}
