/*
 * Lets the user edit a shop's phone number and hands it back to the caller. initView fills the
 * phone field from the shopBaseInfo extra and puts the cursor after the digits. Save returns the
 * text under "mobile" with RESULT_OK, while Return finishes without setting a result.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;

/**
 *店铺电话
 */
public class ShopPhoneActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.phone_edt)
    EditText mPhoneEdt;
    /**
     * The shop from the caller's extra; it is null when none is passed, which leaves the field
     * empty.
     */
    private ShopBaseInfo shopBaseInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopphone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("店铺电话");
        mTitleRight.setText("保存");
        // The extra is cast, so a present value must be a ShopBaseInfo.
        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
        if (shopBaseInfo != null) {
            if (shopBaseInfo.getMobile() != null) {
                mPhoneEdt.setText(shopBaseInfo.getMobile());
                if (shopBaseInfo.getMobile() != null) {
                    // The cursor is put at the end of the loaded number so the user can go on
                    // typing.
                    mPhoneEdt.setSelection(shopBaseInfo.getMobile().length());
                }
            }
        }

    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                Intent intent = new Intent();
                // Whatever the field holds is returned, including an empty string; the format is
                // not checked here.
                intent.putExtra("mobile", mPhoneEdt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
