/*
 * Shows the shop list screen: it sets the title, wires pull-to-refresh and load-more, and attaches
 * a list adapter whose row taps open DailyManagementActivity. Both refresh gestures only end their
 * animation after 2000 ms and never reload or change the list.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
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
import com.lannevan.soft.beautycatmerchant.adapter.DailyItemAdapter;

/**
 * Shop list screen; a row opens DailyManagementActivity on the tapped shop's position.
 */
public class DailyListActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.daily_lv)
    ListView mDailyLv;
    @BindView(R.id.daily_refreshLayout)
    SmartRefreshLayout mDailyRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailylist);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("店铺");
        initRefresh(mDailyRefreshLayout, new int[]{R.color.bac_color, R.color.white});
        // Refreshing fetches nothing; the spinner stops 2000 ms later and the list stays as the
        // adapter built it.
        mDailyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //停止刷新
                mDailyRefreshLayout.finishRefresh(2000);
            }
        });

        // Load-more also ends after 2000 ms without adding rows, so the list has no paging.
        mDailyRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //停止加载
                mDailyRefreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void initData() {
        // The adapter is given only the context; which rows it shows is decided inside
        // DailyItemAdapter, not here.
        DailyItemAdapter adapter = new DailyItemAdapter(this);
        mDailyLv.setAdapter(adapter);
        mDailyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DailyListActivity.this,DailyManagementActivity.class);
                // The row position is sent as the "index" extra. DailyManagementActivity uses it
                // as a position in the shop list it fetches itself, so the right shop opens only
                // if both lists share the same order.
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }
}
