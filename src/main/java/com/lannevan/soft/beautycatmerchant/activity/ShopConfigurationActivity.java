/*
 * Lets the user toggle six shop amenities and returns the chosen set as a comma-separated string
 * of codes. Buttons and labels sit in two parallel lists, and an amenity's code is its position
 * plus one. This one mapping drives list order, the preselection from the incoming shop info and
 * the saved string. Save puts the codes in the result under "configure" and finishes with
 * RESULT_OK. The back title finishes without setting a result.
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
 * 店铺配置
 */

public class ShopConfigurationActivity extends BaseActivity {
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.shopconfig_wifi_btn)
    Button mShopconfigWifiBtn;
    @BindView(R.id.shopconfig_wifi_tv)
    TextView mShopconfigWifiTv;
    @BindView(R.id.shopconfig_cofe_btn)
    Button mShopconfigCofeBtn;
    @BindView(R.id.shopconfig_cofe_tv)
    TextView mShopconfigCofeTv;
    @BindView(R.id.shopconfig_music_btn)
    Button mShopconfigMusicBtn;
    @BindView(R.id.shopconfig_music_tv)
    TextView mShopconfigMusicTv;
    @BindView(R.id.shopconfig_video_btn)
    Button mShopconfigVideoBtn;
    @BindView(R.id.shopconfig_video_tv)
    TextView mShopconfigVideoTv;
    @BindView(R.id.shopconfig_car_btn)
    Button mShopconfigCarBtn;
    @BindView(R.id.shopconfig_car_tv)
    TextView mShopconfigCarTv;
    @BindView(R.id.shopconfig_depositary_btn)
    Button mShopconfigDepositaryBtn;
    @BindView(R.id.shopconfig_depositary_tv)
    TextView mShopconfigDepositaryTv;

    /**
     * Parallel to mTvlist: index i holds the button for the amenity whose code is i+1.
     */
    private List<Button> mBtnlist = new ArrayList<>();
    private List<TextView> mTvlist = new ArrayList<>();
    /**
     * Shop info passed in by the caller under "shopBaseInfo". When it or its configure string is
     * absent, nothing starts selected.
     */
    private ShopBaseInfo shopBaseInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopconfiguration);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("店铺配置");
        mTitleRight.setText("保存");

        // The order here fixes the codes: wifi 1, cofe 2, music 3, video 4, car 5, depositary 6.
        // Reordering changes what every saved string means, and mTvlist must follow the same
        // order.
        mBtnlist.add(mShopconfigWifiBtn);
        mBtnlist.add(mShopconfigCofeBtn);
        mBtnlist.add(mShopconfigMusicBtn);
        mBtnlist.add(mShopconfigVideoBtn);
        mBtnlist.add(mShopconfigCarBtn);
        mBtnlist.add(mShopconfigDepositaryBtn);

        mTvlist.add(mShopconfigWifiTv);
        mTvlist.add(mShopconfigCofeTv);
        mTvlist.add(mShopconfigMusicTv);
        mTvlist.add(mShopconfigVideoTv);
        mTvlist.add(mShopconfigCarTv);
        mTvlist.add(mShopconfigDepositaryTv);

        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
        if(shopBaseInfo != null) {
            if(shopBaseInfo.getConfigure() != null) {
                // Commas are stripped and the rest is read one character at a time, so each code
                // must be a single digit. A non-digit character makes parseInt throw
                // NumberFormatException. For "1,3,6" the string becomes "136", and the buttons at
                // indexes 0, 2 and 5 are selected.
                String configure = shopBaseInfo.getConfigure().replaceAll(",","");
                for (int i = 0; i < mBtnlist.size(); i++) {
                    Button btn = mBtnlist.get(i);
                    TextView tv = mTvlist.get(i);
                    for (int j = 0; j < configure.length(); j++){
                        int code = Integer.parseInt(configure.substring(j,j+1));
                        if((i+1)==code) {
                            // select toggles rather than sets, so a code listed twice ends up
                            // unselected.
                            select(btn,tv);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.title_return, R.id.title_right,R.id.shopconfig_wifi_rl,
            R.id.shopconfig_cofe_rl,R.id.shopconfig_music_rl,R.id.shopconfig_video_rl,
            R.id.shopconfig_car_rl,R.id.shopconfig_depositary_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // Collects the 1-based codes of the selected buttons in list order. For example,
                // wifi and car selected gives 1 and 5.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mBtnlist.size(); i++) {
                    Button btn = mBtnlist.get(i);
                    if(btn.isSelected()){
                       list.add(String.valueOf(i+1));
                    }
                }

                // Joins the codes with commas and no trailing comma, giving "1,5" for that
                // example. With nothing selected the result is an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    stringBuilder.append(list.get(i));
                    if (i != list.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                String configure = stringBuilder.toString();

                Intent intent = new Intent();
                intent.putExtra("configure",configure);
                setResult(RESULT_OK,intent);
                finish();
                break;
            // Tapping an amenity row toggles its button and recolours its label. The buttons'
            // selected state is the only record of the choice, and save reads it back.
            case R.id.shopconfig_wifi_rl:
                select(mShopconfigWifiBtn,mShopconfigWifiTv);
                break;
            case R.id.shopconfig_cofe_rl:
                select(mShopconfigCofeBtn,mShopconfigCofeTv);
                break;
            case R.id.shopconfig_music_rl:
                select(mShopconfigMusicBtn,mShopconfigMusicTv);
                break;
            case R.id.shopconfig_video_rl:
                select(mShopconfigVideoBtn,mShopconfigVideoTv);
                break;
            case R.id.shopconfig_car_rl:
                select(mShopconfigCarBtn,mShopconfigCarTv);
                break;
            case R.id.shopconfig_depositary_rl:
                select(mShopconfigDepositaryBtn,mShopconfigDepositaryTv);
                break;
        }
    }

    /**
     * Flips the button's selected state, then colours the label light blue if it is now selected
     * and black if not. This is shared by the preselection in initView and by row taps.
     */
    public void select(Button btn,TextView tv){
        btn.setSelected(!btn.isSelected());
        if(btn.isSelected()){
            tv.setTextColor(ContextCompat.getColor(ShopConfigurationActivity.this,R.color.colorLightBlue));
        }else {
            tv.setTextColor(ContextCompat.getColor(ShopConfigurationActivity.this,R.color.black));
        }
    }
}
