/*
 * Collects a withdrawal request of real name, account and amount, and checks the amount against
 * the balance passed in the "money" extra. When `cashoutapply` passes all checks, it submits
 * through `MySelfBill.cashoutapply`. On success it opens `PresentSuccessActivity` with the
 * account, the amount, and the server's reply as "time", then returns RESULT_OK and closes. The
 * right-hand title text opens the withdrawal-notes screen.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.MySelfBill;

/**
 * @Description 提现
 */

public class PresentActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.present_name)
    EditText mPresentName;
    @BindView(R.id.present_zfb)
    EditText mPresentZfb;
    @BindView(R.id.present_price)
    EditText mPresentPrice;
    /**
     * Balance kept as text and parsed only during validation. If no extra is passed it stays "0",
     * so every positive amount then fails the upper-bound check.
     */
    private String money = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //标题
        mTitleTv.setText("提现");
        mTitleRight.setText("提现说明");
        // Overwritten only when the extra is present.
        if (getIntent().getStringExtra("money") != null) {
            money = getIntent().getStringExtra("money");
        }
    }

    @OnClick({R.id.title_return, R.id.present_ok, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.present_ok:
                cashoutapply();
                break;
            case R.id.title_right:
                Intent intent = new Intent(this, PresentIntroduceActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Checks name, account and amount in order. The amount must be a number (a lone "." is taken
     * as no amount) and satisfy 0 < amount <= money. With money "100": "100" passes, while
     * "100.01" and "0" are rejected.
     */
    private void cashoutapply() {
        if (TextUtils.isEmpty(mPresentName.getText().toString())) {
            showToast("请输入您的真实姓名！");
        } else if (TextUtils.isEmpty(mPresentZfb.getText().toString())) {
            showToast("请输入您的支付宝账号！");
        } else if (!mPresentPrice.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
            showToast("请输入提现金额！");
        } else if (Double.parseDouble(mPresentPrice.getText().toString()) <= 0.0) {
            showToast("提现金额大于0元！");
        } else if (Double.parseDouble(mPresentPrice.getText().toString()) > Double.parseDouble(money)) {
            showToast("提现金额不能大于总金额！");
        } else {
            MySelfBill mySelfBill = new MySelfBill();
            // The amount is sent exactly as typed, so "12." goes out unchanged.
            mySelfBill.cashoutapply(this, mPresentName.getText().toString(), mPresentZfb.getText().toString(), mPresentPrice.getText().toString(), new Acction<String>() {
                @Override
                public void ok(String string) {
                    showToast("提现申请提交成功!");
                    Intent intent = new Intent(PresentActivity.this, PresentSuccessActivity.class);
                    intent.putExtra("zfb", mPresentZfb.getText().toString());
                    intent.putExtra("price", mPresentPrice.getText().toString());
                    // The string returned on success is shown as the time on the success screen.
                    intent.putExtra("time", string);
                    startActivity(intent);
                    // Closed here, so the caller gets the result now and back from the success
                    // screen does not return to the filled form.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void err(String err) {
                    showToast(err);
                }
            });
        }

    }
}
