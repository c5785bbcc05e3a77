/*
 * Shows one month's total amount and a paged list of finance records, loaded through MySelfBill
 * callbacks. onCreate binds the views, initView sets the title and searchtime to the current year
 * and month and wires pull-to-refresh and load-more, then initData asks for the total and page 1.
 * The fields index and mlist hold the paging state: each listener sets index before a request, and
 * the response callback reads it to choose between replacing and appending. Picking a month from
 * the calendar icon updates searchtime and the title and asks again for the total only.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.adapter.RecordAdapter;
import com.lannevan.soft.beautycatmerchant.beans.FinanceBean;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.MySelfBill;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_img_right)
    ImageView mTitleImgRight;
    @BindView(R.id.record_tv)
    TextView mRecordTv;
    @BindView(R.id.record_price)
    TextView mRecordPrice;
    @BindView(R.id.record_lv)
    ListView mRecordLv;
    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout mRecordRefreshLayout;
    /**
     * Year-month sent with the total request; built here without zero padding (month 3 gives
     * "-3"), while getTime pads it ("-03").
     */
    private String searchtime;
    private RecordAdapter mAdapter;
    /**
     * index is the 1-based page number and size the page length; index is read later, inside the
     * response callback, so it must not change while a request is pending.
     */
    private int index = 1, size = 10;
    /**
     * Null until a first page arrives; it then becomes the adapter's own list, so appending to it
     * and notifying the adapter updates the view.
     */
    private List<FinanceBean> mlist;
    /**
     * Two fixed decimals, e.g. "12.5" shows as "12.50".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1.
        mTitleTv.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        searchtime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        mTitleImgRight.setBackground(ContextCompat.getDrawable(this, R.mipmap.rili));
        initRefresh(mRecordRefreshLayout, new int[]{R.color.bac_color, R.color.colorLightBlue});
        mRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to page 1, so the callback replaces the list instead
                // of appending.
                index = 1;
                getartfinance();
            }
        });
        mRecordRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Without a page 1 yet (it failed), page 1 is asked for again.
                index = mlist == null ? 1 : index + 1;
                getartfinance();
            }
        });
    }

    private void initData() {
        getmoneytotal();
        getartfinance();
    }

    private void getmoneytotal() {
        new MySelfBill().getmoneytotal(this, searchtime, "2", new Acction<String>() {
            @Override
            public void ok(String s) {
                // The server string is parsed as a double before formatting.
                mRecordPrice.setText(mDecimalFormat.format(Double.valueOf(s)));
            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });
    }

    private void getartfinance() {
        // Page number and size are sent as strings.
        new MySelfBill().getartfinance(this, String.valueOf(index), String.valueOf(size), new AcctionEx<List<FinanceBean>, String>() {
            @Override
            public void ok(List<FinanceBean> financeBeans) {
                // The first page, empty or not, replaces the list and the adapter; an empty one
                // also shows the empty-state text.
                if (index == 1) {
                    mRecordTv.setVisibility(financeBeans.size() == 0 ? View.VISIBLE : View.GONE);
                    mlist = financeBeans;
                    mAdapter = new RecordAdapter(RecordActivity.this, mlist);
                    mRecordLv.setAdapter(mAdapter);
                } else {
                    // Later pages are appended to the same list object the adapter holds.
                    mlist.addAll(financeBeans);
                    mAdapter.notifyDataSetChanged();
                }

                // Both indicators are closed whichever gesture started the request; closing one
                // that is not running has no visible effect.
                mRecordRefreshLayout.finishLoadmore();
                mRecordRefreshLayout.finishRefresh();
            }

            @Override
            public void err(String s) {
                // The failed page is asked for again by the next load-more.
                if (index > 1) {
                    // E.g. page 3 fails: index drops back to 2, and the next load-more asks for 3
                    // again; page 1 is never rolled back.
                    index--;
                }
                mRecordRefreshLayout.finishLoadmore();
                mRecordRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.title_return, R.id.title_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_img_right:
                // The calendar icon opens the month picker.
                initTimePicker();
                break;
        }
    }

    private void initTimePicker() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(RecordActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                searchtime = getTime(date);
                mTitleTv.setText(getYear(date) + "年" + getMonth(date) + "月");
                // Only the total is fetched again; the record list keeps its current pages.
                getmoneytotal();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setContentSize(21)
                .build();
        // The picker always opens at today's date, not at the last chosen month.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private String getYear(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    private String getMonth(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

}
