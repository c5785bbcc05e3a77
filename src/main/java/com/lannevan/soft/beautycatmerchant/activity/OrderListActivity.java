/*
 * Shows the merchant's orders as a paged list that can be refreshed and extended. Two tabs set
 * `status` to "1" or null, and each tab change starts a refresh. `initData` asks
 * `OrderBill.getartificerorder` for page `index`, with `size` entries per page. Its `ok` callback
 * replaces the list and adapter when `index` is 1 and appends the page otherwise. The refresh and
 * load-more listeners move `index` before each request, and `err` steps it back, so `index` always
 * names the last page the list holds or is about to hold.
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
import com.lannevan.soft.beautycatmerchant.adapter.OrderListAdapter;
import com.lannevan.soft.beautycatmerchant.beans.OrderBean;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.OrderBill;

import java.util.List;

/**
 * @Description 订单列表
 */

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.order_notused_indicater)
    View mOrderNotusedIndicater;
    @BindView(R.id.order_history_indicater)
    View mOrderHistoryIndicater;
    @BindView(R.id.order_tv)
    TextView mOrderTv;
    @BindView(R.id.order_lv)
    ListView mOrderLv;
    @BindView(R.id.order_refreshLayout)
    SmartRefreshLayout mOrderRefreshLayout;
    /**
     * Built anew for every page 1 and reused for the pages that follow.
     */
    private OrderListAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so appending to it and calling
     * notifyDataSetChanged updates the rows. It stays null until a page 1 succeeds.
     */
    private List<OrderBean.DataBean> mOrderlist;

    /**
     * Sent with every request and passed to each new adapter.
     */
    private String status = "1"; //"1"：未使用，null：历史订单
    /**
     * Request code passed to startActivityForResult when the order detail screen is opened.
     */
    private int EVALUATION_RESULT = 1;

    /**
     * 1-based page number of the next or latest request; `size` is the page length sent with it.
     */
    private int index = 1;
    private int size = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        ButterKnife.bind(this);

        initView();
        // The first page is fetched directly, without waiting for a refresh gesture.
        initData();
    }

    private void initView() {
        //标题
        mTitleTv.setText("订单");

        initRefresh(mOrderRefreshLayout, new int[]{R.color.bac_color, R.color.colorLightBlue});

        mOrderRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1, so the `ok` callback rebuilds the list instead of appending to
                // it.
                index = 1;
                initData();
            }
        });
        mOrderRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Without a page 1 yet (it failed), page 1 is asked for again.
                index = mOrderlist == null ? 1 : index + 1;
                initData();
            }
        });
    }

    private void initData() {
        OrderBill orderBill = new OrderBill();
        orderBill.getartificerorder(this, sp, status, String.valueOf(index), String.valueOf(size), new AcctionEx<OrderBean, String>() {
            @Override
            public void ok(OrderBean orderbean) {
                // On page 1, an empty result shows the empty-text view in place of the list; on
                // later pages an empty result just appends nothing. For example, an empty page 1
                // shows mOrderTv, while an empty page 3 leaves the list as it was.
                if (index == 1) {
                    if (orderbean.getData().size() == 0) {
                        mOrderTv.setVisibility(View.VISIBLE);
                        mOrderLv.setVisibility(View.GONE);
                    } else {
                        mOrderTv.setVisibility(View.GONE);
                        mOrderLv.setVisibility(View.VISIBLE);
                    }
                    mOrderlist = orderbean.getData();
                    mAdapter = new OrderListAdapter(OrderListActivity.this, mOrderlist, status);
                    mOrderLv.setAdapter(mAdapter);
                } else {
                    // This needs mOrderlist to be non-null, which holds because load-more falls
                    // back to page 1 until a page 1 has succeeded.
                    mOrderlist.addAll(orderbean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // Set again after every success. The position is looked up in mOrderlist at click
                // time, so rows appended later resolve to the right order.
                mOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                        // The id is turned into a string by concatenation before it is put in the
                        // extra.
                        intent.putExtra("orderid", mOrderlist.get(position).getId() + "");
                        startActivityForResult(intent, EVALUATION_RESULT);
                    }
                });
                // One callback serves both refresh and load-more, so both are finished and
                // whichever animation is running stops.
                mOrderRefreshLayout.finishRefresh();
                mOrderRefreshLayout.finishLoadmore();
            }

            @Override
            public void err(String err) {
                // The failed page is asked for again by the next load-more.
                if (index > 1) {
                    // Example: a load-more from page 2 to page 3 fails, so index drops back to 2.
                    // Page 1 is never stepped below 1.
                    index--;
                }
                mOrderRefreshLayout.finishRefresh();
                mOrderRefreshLayout.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.title_return, R.id.order_notused_rl, R.id.order_history_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.order_notused_rl:
                mOrderNotusedIndicater.setVisibility(View.VISIBLE);
                mOrderHistoryIndicater.setVisibility(View.GONE);
                // The status changes before autoRefresh. The refresh path resets index to 1 and
                // builds a new adapter that carries the new status.
                status = "1";
                mOrderRefreshLayout.autoRefresh();
                break;
            case R.id.order_history_rl:
                mOrderNotusedIndicater.setVisibility(View.GONE);
                mOrderHistoryIndicater.setVisibility(View.VISIBLE);
                status = null;
                mOrderRefreshLayout.autoRefresh();
                break;
        }
    }
}
