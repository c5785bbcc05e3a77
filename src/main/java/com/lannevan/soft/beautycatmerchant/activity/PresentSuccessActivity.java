/*
 * Shows the outcome of a withdrawal using the "zfb", "price" and "time" extras that
 * `PresentActivity` puts in its intent. Either button closes the screen, which returns to whatever
 * lies beneath, since `PresentActivity` has already finished.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;

/**
 * @Description 提现成功
 */

public class PresentSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.presentsuccess_zfb)
    TextView mPresentsuccessZfb;
    @BindView(R.id.presentsuccess_price)
    TextView mPresentsuccessPrice;
    @BindView(R.id.presentsuccess_time)
    TextView mPresentsuccessTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentsuccess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //标题
        mTitleTv.setText("提现");
        Intent intent = getIntent();
        // The values are displayed as passed, with no formatting.
        mPresentsuccessZfb.setText(intent.getStringExtra("zfb"));
        mPresentsuccessPrice.setText(intent.getStringExtra("price"));
        mPresentsuccessTime.setText(intent.getStringExtra("time"));
    }

    @OnClick({R.id.title_return, R.id.presentsuccess_btn})
    public void onViewClicked(View view) {
        // Both ids lead to the same result: the screen closes.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.presentsuccess_btn:
                finish();
                break;
        }
    }
}
