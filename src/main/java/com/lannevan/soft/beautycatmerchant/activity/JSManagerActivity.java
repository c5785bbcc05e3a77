/*
 * Loads the shops returned for the current user and lists them in a vertical RecyclerView with
 * divider lines. The list is built only inside the success callback of ShopInfoBill.getshopByUser,
 * so until that callback runs the screen shows just the title bar. The back arrow in the title bar
 * calls onBackPressed.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.adapter.JsManagerAdapter;
import com.lannevan.soft.beautycatmerchant.beans.MyShopBean;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;

import java.util.ArrayList;
import java.util.List;

//技师管理
public class JSManagerActivity extends BaseActivity {
    RecyclerView mRv;
    JsManagerAdapter managerAdapter;
    /**
     * Starts as an empty list, but the callback replaces it wholesale with the server's list,
     * which may also be null.
     */
    List<MyShopBean.DataBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_manager);
        mRv = findViewById(R.id.mRv);

        findViewById(R.id.title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.title_tv)).setText("技师管理");

        new ShopInfoBill().getshopByUser(this, new AcctionEx<MyShopBean, String>() {
            @Override
            public void ok(MyShopBean myShopBean) {
                mDatas = myShopBean.getData();
                // The layout manager, divider and adapter are attached only for a non-empty list.
                // A null or empty result leaves the RecyclerView without an adapter, so nothing is
                // drawn.
                if (null != mDatas && !mDatas.isEmpty()) {
                    managerAdapter = new JsManagerAdapter(JSManagerActivity.this, R.layout.item_js, mDatas);
                    mRv.setLayoutManager(new LinearLayoutManager(JSManagerActivity.this));
                    mRv.addItemDecoration(new DividerItemDecoration(JSManagerActivity.this, DividerItemDecoration.VERTICAL));
                    managerAdapter.bindToRecyclerView(mRv);

                }
            }

            // A failed request is ignored, leaving the screen with only its title bar.
            @Override
            public void err(String err) {

            }
        });
    }

    private void setShopCommission() {

    }
}
