/*
 * Shows per-shop statistics as a flippable stack of shop cards with four figures under it.
 * initData loads page 1 of the shop list with size 1000 through ShopInfoBill. It builds the
 * adapter and the stack from that list, then asks getstatistics for the last shop in the list.
 * From then on, each page change asks for the selected card's shop. getstatistics writes the reply
 * into the text views only while its shop id still matches the card at the current position. mList
 * is shared by the page listener and every reply callback.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.bartoszlipinski.flippablestackview.StackPageTransformer;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.adapter.BaobiaoVpAdapter;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;

import java.text.DecimalFormat;
import java.util.List;

public class BaobiaoActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Built in the first successful list reply. If the list reply comes again, the adapter built
     * the first time is kept.
     */
    private BaobiaoVpAdapter mAdapter;
    @BindView(R.id.baobiao_allamount)
    TextView mBaobiaoAllamount;
    @BindView(R.id.baobiao_monthlyamount)
    TextView mBaobiaoMonthlyamount;
    @BindView(R.id.baobiao_receipt)
    TextView mBaobiaoReceipt;
    @BindView(R.id.baobiao_rating)
    TextView mBaobiaoRating;
    @BindView(R.id.baobiao_viewpager)
    FlippableStackView mBaobiaoViewpager;
    /**
     * Shops in card order; a pager position is an index into this list. Null until the list reply
     * arrives.
     */
    private List<ShopBaseInfo> mList;
    /**
     * Two fixed decimals; for example "1234.5" shows as "1234.50" and "3.14159" as "3.14".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initView and initData, since both touch the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baobiao);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("报表统计");

    }

    private void initData() {
        new ShopInfoBill().getList(this, 1, 1000, new AcctionEx<List<ShopBaseInfo>, String>() {

            @Override
            public void ok(List<ShopBaseInfo> shopBaseInfos) {
                mList = shopBaseInfos;
                if (mAdapter == null) {
                    mAdapter = new BaobiaoVpAdapter(BaobiaoActivity.this, mList);
                }
                // The stack is set up for one card per shop before the adapter is attached.
                mBaobiaoViewpager.initStack(mList.size(), StackPageTransformer.Orientation.HORIZONTAL);
                mBaobiaoViewpager.setAdapter(mAdapter);
                // Fills the figures for the last shop before any page event has fired.
                getstatistics(mList.get(mList.size() - 1).getId());
                mBaobiaoViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each page change starts a new request; only the shown card's reply
                        // fills the text views.
                        getstatistics(mList.get(position).getId());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            }

            @Override
            public void err(String s) {

            }
        });
    }


    /**
     * Maps a page's offset from the centre to card elevation and scale. For example, position
     * -0.25 gives factor 0.75, so 15dp of elevation and scale 1.1. Position 0.5 gives factor 0.5,
     * so 10dp and scale 1.0.
     */
    public class ScaleTransformer implements ViewPager.PageTransformer {

        private float elevation;

        public ScaleTransformer(Context context) {
            // Converts 20dp to pixels for the display density; at density 2 this is 40px.
            this.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
        }

        @Override
        public void transformPage(View page, float position) {
            // Pages more than one width away keep whatever elevation and scale they last had.
            if (position < -1 || position > 1) {
                return;
            }
            if (position < 0) {
                float factor = 1 + position;
                ((CardView) page).setCardElevation(factor * elevation);
                page.animate().scaleY(1.1f);
                page.animate().scaleX(1.1f);

            } else {
                float factor = 1 - position;
                ((CardView) page).setCardElevation(factor * elevation);
                page.animate().scaleY(1.0f);
                page.animate().scaleX(1.0f);

            }
        }
    }

    /**
     * The title bar's back control closes this screen.
     */
    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * sid is captured by the callback, so each reply can be matched against the card shown when it
     * arrives. "3" and sp are passed through as they are.
     */
    private void getstatistics(String sid) {
        new UserInfoBill().getstatistics(this, sid, "3", sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject r) {
                // A late reply for a card flipped away from is dropped.
                if (!sid.equals(mList.get(mBaobiaoViewpager.getCurrentItem()).getId())) {
                    return;
                }
                // price and mprice are parsed as doubles and shown with two decimals; count and
                // score are shown exactly as sent.
                mBaobiaoAllamount.setText(mDecimalFormat.format(Double.valueOf(r.getString("price"))));
                mBaobiaoMonthlyamount.setText(mDecimalFormat.format(Double.valueOf(r.getString("mprice"))));
                mBaobiaoReceipt.setText(r.getString("count"));
                mBaobiaoRating.setText(r.getString("score"));
            }

            @Override
            public void err(String msg) {
                // A failed statistics request shows the message and keeps the previous figures.
                showToast(msg);
            }
        });
    }

}
