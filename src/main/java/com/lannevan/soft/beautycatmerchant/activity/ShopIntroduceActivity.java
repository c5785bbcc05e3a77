/*
 * Shows the shop introduction in an editable field, starting from the intent extra "introduce". On
 * save it returns the edited text to the caller under the same key with RESULT_OK. The back title
 * just finishes.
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
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;

/**
 * 店铺介绍
 */

public class ShopIntroduceActivity extends BaseActivity {

    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.shopintduce_edt)
    ContainsEmojiEditText mShopintduceEdt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopintroduce);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTitleTv.setText("店铺介绍");
        mTitleRight.setText("保存");

        // A missing extra yields null, which leaves the field empty.
        String introduce = getIntent().getStringExtra("introduce");
        mShopintduceEdt.setText(introduce);
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                Intent intent = new Intent();
                // The text is returned exactly as typed, including an empty string if the user
                // cleared the field.
                intent.putExtra("introduce",mShopintduceEdt.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
