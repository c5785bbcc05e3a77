/*
 * Lets the user edit a shop's name and hands the new name back to the caller. initView fills the
 * name field from the shopBaseInfo extra and puts the cursor at the end. Save returns the text
 * under "shopname" with RESULT_OK, while Return finishes without setting a result.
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
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;

/**
 *店铺名称
 */
public class ShopNameActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.name_edt)
    ContainsEmojiEditText mNameEdt;
    /**
     * The shop passed in by the caller; it is null when the extra is absent, and the field then
     * starts empty.
     */
    private ShopBaseInfo shopBaseInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopname);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("店铺名称");
        mTitleRight.setText("保存");
        // The extra is cast, so when present it must be a ShopBaseInfo.
        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
        if (shopBaseInfo != null) {
           if( shopBaseInfo.getShopname()!=null) {
               mNameEdt.setText(shopBaseInfo.getShopname());
               if( shopBaseInfo.getShopname()!=null) {
                   // A selection at the text length puts the cursor after the last character,
                   // ready for editing.
                   mNameEdt.setSelection(shopBaseInfo.getShopname().length());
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
                // The text is returned as typed, and an empty string is not rejected here.
                intent.putExtra("shopname", mNameEdt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
