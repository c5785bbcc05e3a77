/*
 * Shows the withdrawal-notes screen with its title set, and closes it when the return button is
 * tapped.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;

/**
 * @Description 提现说明
 */

public class PresentIntroduceActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentintroduce);
        ButterKnife.bind(this);
        //标题
        mTitleTv.setText("提现说明");
    }

    /**
     * No View parameter is needed because only one id is bound.
     */
    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }
}
