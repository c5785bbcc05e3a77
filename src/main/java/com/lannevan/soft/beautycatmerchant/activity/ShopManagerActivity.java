/*
 * Shows the merchant's shops in a pageable list and opens a different screen for each tapped shop
 * depending on its status. onCreate binds the views, then initView wires pull-to-refresh and
 * load-more to getList and fetches the first page, and initData attaches the adapter and the item
 * taps. getList asks ShopInfoBill for the page held in the shared page field, ten rows at a time.
 * Its callback clears the adapter's list or appends to it, and stops both loading animations. A
 * RESULT_OK from any screen opened for a result triggers autoRefresh, which reloads page 1.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.adapter.ShopManagerAdapter;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;

import java.util.List;

/**
 *店铺管理
 */
public class ShopManagerActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_img_right)
    ImageView mTitleImgRight;
    @BindView(R.id.shop_lv)
    ListView mShopLv;
    @BindView(R.id.shop_refreshLayout)
    SmartRefreshLayout mShopRefreshLayout;
    /**
     * One-based page number sent with each request: refresh resets it to 1, load-more may raise
     * it, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Rows requested per page; load-more also compares the loaded row count with it.
     */
    private int size = 10;
    ShopManagerAdapter adapter;
    /**
     * The last tapped shop, passed on as a Serializable extra.
     */
    private ShopBaseInfo shopBaseInfo = new ShopBaseInfo();
    /**
     * Shared by the audit and publish screens; onActivityResult only checks the result code, so
     * any RESULT_OK refreshes.
     */
    private final static int REQUEST_CODE = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("店铺管理");
        mTitleImgRight.setBackground(ContextCompat.getDrawable(this, R.mipmap.dianpuguanli3));
        initRefresh(mShopRefreshLayout, new int[]{R.color.bac_color, R.color.colorLightBlue});
        mShopRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        mShopRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page only when the list already holds at least one
                // full page. With 7 rows, page stays 1, so getList reloads page 1 and ok()
                // replaces the 7 rows rather than appending.
                if (adapter.getList().size() >= size) {
                    page++;
                }
                getList();
            }
        });
        // The first fetch starts here, before initData creates the adapter; ok() creates an
        // adapter itself if it is still null when the callback runs.
        getList();
    }

    private void initData() {
        adapter = new ShopManagerAdapter(this);
        mShopLv.setAdapter(adapter);
        mShopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The status string must parse as an int, or Integer.parseInt throws
                // NumberFormatException. 0 and 2 both open AuditFailedActivity, told apart by the
                // type extra "1" or "2"; every other value opens ShopDetailActivity.
                switch (Integer.parseInt(adapter.getList().get(position).getStatus())){
                    case 0:
                        Intent intent2 = new Intent(ShopManagerActivity.this, AuditFailedActivity.class);//审核失败
                        intent2.putExtra("type","1");
                        intent2.putExtra("shopid", adapter.getList().get(position).getId());
                        shopBaseInfo = adapter.getList().get(position);
                        intent2.putExtra("shopBaseInfo",shopBaseInfo);
                        startActivityForResult(intent2,REQUEST_CODE);
                        break;
                    case 2:
                        Intent intent4 = new Intent(ShopManagerActivity.this, AuditFailedActivity.class);
                        intent4.putExtra("shopid", adapter.getList().get(position).getId());
                        intent4.putExtra("type","2");
                        shopBaseInfo = adapter.getList().get(position);
                        intent4.putExtra("shopBaseInfo",shopBaseInfo);
                        startActivityForResult(intent4,REQUEST_CODE);
                        break;
                    default:
                        Intent intent3 = new Intent(ShopManagerActivity.this, ShopDetailActivity.class);//店铺详情
                        intent3.putExtra("shopid", adapter.getList().get(position).getId());
                        intent3.putExtra("type","1");
                        shopBaseInfo = adapter.getList().get(position);
                        intent3.putExtra("shopBaseInfo",shopBaseInfo);
                        // The detail screen is started without a result, so returning from it
                        // never refreshes the list.
                        startActivity(intent3);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the page held in the page field; ShopInfoBill answers through ok with the rows or
     * err with a message.
     */
    public void getList() {
        new ShopInfoBill().getList(this, page, size, new AcctionEx<List<ShopBaseInfo>, String>() {
            @Override
            public void ok(List<ShopBaseInfo> shopInfoList) {
                if (adapter == null) {
                    adapter = new ShopManagerAdapter(ShopManagerActivity.this);
                }
                // A page-1 result replaces the list instead of appending, so both refresh and the
                // empty case start from a clean list.
                if (page == 1) {
                    adapter.getList().clear();
                    // A null first page means the merchant has no shops: the cleared list is
                    // redrawn and a prompt to add a shop is shown.
                    if (shopInfoList == null) {
                        adapter.notifyDataSetChanged();
                        showToast("暂无店铺，请添加店铺！");
                    }
                }
                // Both finish calls run on every outcome, because one callback serves refresh and
                // load-more alike.
                mShopRefreshLayout.finishRefresh();
                mShopRefreshLayout.finishLoadmore();
                // A null later page adds nothing, and the rows already shown stay.
                if (shopInfoList == null) {
                    return;
                }
                adapter.add(shopInfoList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void err(String msg) {
                // A failed later page is requested again by the next load-more.
                if (page > 1) {
                    page--;
                }
                mShopRefreshLayout.finishRefresh();
                mShopRefreshLayout.finishLoadmore();
                showToast(msg);
            }
        });

    }






    @OnClick({ R.id.title_return, R.id.title_img_right})
    public void onViewClicked(View view) {
        // Return closes the screen; the right title icon opens ShopPublishActivity with index "0",
        // for a result.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_img_right:
                Intent intent = new Intent(ShopManagerActivity.this, ShopPublishActivity.class);
                intent.putExtra("index", "0");
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh runs the refresh listener above, so the list is reloaded from page 1.
        if (resultCode == RESULT_OK) {
            mShopRefreshLayout.autoRefresh();
        }
    }
}
