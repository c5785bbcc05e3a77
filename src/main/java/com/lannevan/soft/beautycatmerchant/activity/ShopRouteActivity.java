/*
 * Edits a shop's route plan as free text. The editor is prefilled from the routeplan extra, and
 * Save returns the text under the same key with RESULT_OK. Back closes without a result, so the
 * caller keeps its old value.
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
 * 添加路线规划
 */
public class ShopRouteActivity extends BaseActivity {


    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.shoproute_edt)
    ContainsEmojiEditText mShoprouteEdt;
    @BindView(R.id.title_tv)
    TextView mTitleTv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoproute);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("路线规划");
        mTitleRight.setText("保存");
        String routeplan = getIntent().getStringExtra("routeplan");
        // A missing extra gives null, which shows as an empty editor.
        mShoprouteEdt.setText(routeplan);
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // ShopPublishActivity reads this under request code 7; the text is returned as
                // typed, including an empty string.
                Intent intent = new Intent();
                intent.putExtra("routeplan", mShoprouteEdt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
