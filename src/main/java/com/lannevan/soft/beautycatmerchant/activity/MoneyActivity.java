/*
 * Shows the merchant's balance from MySelfBill.queryassets, formatted to two decimals. It links to
 * the flow-record screen and to a withdrawal screen, which receives the raw balance string. When
 * the withdrawal screen returns RESULT_OK, the balance is fetched again, so the shown value
 * reflects the withdrawal.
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
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.MySelfBill;

import java.text.DecimalFormat;

public class MoneyActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.money_price)
    TextView mMoneyPrice;

    /**
     * Raw balance string from the last successful query. It is null until the first callback, and
     * that null is what the withdrawal screen receives if it is opened earlier.
     */
    private String money;
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("钱箱");
        mTitleRight.setText("流水记录");
    }

    private void initData() {
        MySelfBill mySelfBill = new MySelfBill();
        mySelfBill.queryassets(this, new Acction<String>() {
            @Override
            public void ok(String data) {
                money = data;
                // The string must parse as a double. For example, "12.5" is shown as "12.50" and
                // "3" as "3.00".
                mMoneyPrice.setText(mDecimalFormat.format(Double.valueOf(data)));
            }

            @Override
            public void err(String err) {
                showToast(err);
            }
        });
    }


    @OnClick({R.id.title_return, R.id.title_right, R.id.money_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                Intent intent = new Intent(MoneyActivity.this, RecordActivity.class);
                startActivity(intent);
                break;
            case R.id.money_tx:
                Intent tx = new Intent(this, PresentActivity.class);
                tx.putExtra("money", money);
                // Request code 1 is not checked in onActivityResult, so any child result of
                // RESULT_OK triggers a reload.
                startActivityForResult(tx, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes the balance; backing out of the withdrawal keeps the old value
        // on screen.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }
}
