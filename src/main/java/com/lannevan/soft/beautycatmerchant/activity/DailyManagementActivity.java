/*
 * Shows one shop's daily schedule. It fetches the shop list, fills the header from the shop at
 * position index and takes its id as shopId, then fetches the server time and builds fourteen day
 * tabs, each backed by a DailyFragment in a ViewPager. index starts as the "index" extra and is
 * replaced when the user picks another shop from the picker opened by tapping the title; the whole
 * load then runs again. tabIndicators, tabFragments and optionsItems are shared between the
 * callbacks and the pager adapter, and the adapter is attached only after initDay has filled both
 * tab lists.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.MyDate;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.beans.SysTimeInfo;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;
import com.lannevan.soft.beautycatmerchant.fragment.DailyFragment;
import com.lannevan.soft.beautycatmerchant.view.RoundRectImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailyManagementActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.daily_tab)
    TabLayout mDailyTab;
    @BindView(R.id.daily_vp)
    ViewPager mDailyVp;
    /**
     * Replaced with a fresh adapter each time initDay builds the day tabs.
     */
    private ContentPagerAdapter contentAdapter;
    @BindView(R.id.shop_img)
    RoundRectImageView shop_img;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_phone)
    TextView shop_phone;
    @BindView(R.id.shop_address)
    TextView shop_address;
    @BindView(R.id.title_img)
    ImageView mTitleImg;
    /**
     * The last list returned by the server; index and the picker positions point into it.
     */
    private List<ShopBaseInfo> shopList;
    /**
     * The pages and their titles are kept at equal length and in the same order, and initDay
     * clears and refills both together.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private ArrayList<MyDate> tabIndicators;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailymanagement);
        ButterKnife.bind(this);
        // Created before initData so initDay can fill it.
        tabIndicators = new ArrayList<>();
        // Defaults to position 0, the first shop, when no extra is given.
        index = getIntent().getIntExtra("index", 0);
        initView();
        initData();
    }

    private void initView() {
        mTitleImg.setVisibility(View.VISIBLE);
        initTab();

    }

    private void initData() {
        // Called with 1 and 2000; each response replaces shopList, including the reload that
        // follows a picker selection.
        new ShopInfoBill().getList(this, 1, 2000, new AcctionEx<List<ShopBaseInfo>, String>() {
            @Override
            public void ok(List<ShopBaseInfo> shopBaseInfoList) {
                shopList = shopBaseInfoList;
                // With no shops (a null list) only a prompt is shown and no day tabs are built.
                if (null != shopList) {
                    try {
                        // index is the picker position, the tapped row's at start; if it is out of range the
                        // exception is caught, the header keeps its old values and initDay still
                        // runs with the previous shopId.
                        ShopBaseInfo baseInfo = shopList.get(index);
                        mTitleTv.setText(baseInfo.getShopname());
                        // initDay reads shopId later and copies it into every day's MyDate, so it
                        // must be set before that call.
                        shopId = baseInfo.getId();
                        try {
                            // NO_CACHE and NO_STORE make Picasso skip its memory cache for both
                            // reading and writing, so each load does not reuse a cached bitmap. An
                            // image failure is caught on its own, so the text fields below are
                            // still filled.
                            Picasso.with(DailyManagementActivity.this).load(baseInfo.getImgurl()).memoryPolicy(
                                    MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(shop_img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        shop_name.setText(baseInfo.getShopname());
                        shop_phone.setText(baseInfo.getMobile());
                        // When the province and city names match, the province is left out. A shop
                        // with both set to "Shanghai" shows "Shanghai" followed by area, street
                        // and house number, without the name twice.
                        if (baseInfo.getProvincename().equals(baseInfo.getCityname())) {
                            shop_address.setText(baseInfo.getCityname() + baseInfo.getAreaname() + baseInfo.getStreet() + baseInfo.getHousenum());
                        } else {
                            shop_address.setText(baseInfo.getProvincename() + baseInfo.getCityname() + baseInfo.getAreaname() + baseInfo.getStreet() + baseInfo.getHousenum());
                        }
                        // Rebuilt in shopList order, so a picker position equals the matching
                        // shopList index.
                        optionsItems.clear();
                        for (int i = 0; i < shopList.size(); i++) {
                            optionsItems.add(shopList.get(i).getShopname());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Called after the try block, so the day tabs are rebuilt even when the header
                    // step throws.
                    initDay();

                } else {
                    showToast("请添加店铺！");

                }
            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });


    }
    private String shopId;

    private void initTab() {
        mDailyTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ///////////////设置字体颜色/////////////////
        mDailyTab.setTabTextColors(ContextCompat.getColor(this, R.color.black)
                , ContextCompat.getColor(this, R.color.colorLightBlue));
        ///////////////设置Indicator颜色/////////////////
        mDailyTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorLightBlue));
        ViewCompat.setElevation(mDailyTab, 10);
        // Tab titles come from the pager adapter's getPageTitle, so each tab shows its MyDate
        // name.
        mDailyTab.setupWithViewPager(mDailyVp);

    }


    // builds fourteen day tabs starting from the server date, in place of any built before
    private void initDay() {
        // The first day comes from the server time, not from the device clock.
        new CommBill().getSysTimeInfo(this, new AcctionEx<SysTimeInfo, String>() {
            @Override
            public void ok(SysTimeInfo sysTimeInfo) {
                Date curDate = sysTimeInfo.getTime();
                // A shop picked again replaces the previous shop's days.
                tabIndicators.clear();
                tabFragments.clear();
                for (int i = 0; i < 14; i++) {
                    // "EEEE" gives the full weekday name in the device's default locale; only days
                    // 0 and 1 use the fixed labels instead.
                    SimpleDateFormat format = new SimpleDateFormat("EEEE");
                    Calendar cal = Calendar.getInstance();
                    String weekStr;
                    switch (i) {
                        case 0:
                            weekStr = "今天";
                            break;
                        case 1:
                            weekStr = "明天";
                            break;
                        default:
                            weekStr = format.format(curDate);
                            break;
                    }
                    MyDate myDate = new MyDate();
                    // The tab title has two lines: the label, then the day as MM/dd.
                    myDate.setName(weekStr + "\n" + new SimpleDateFormat("MM/dd").format(curDate));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    myDate.setSysTimeInfo(sysTimeInfo);
                    // The fragment gets the date as yyyy-MM-dd; every day shares the same
                    // SysTimeInfo and shopId.
                    myDate.setDate(sdf.format(curDate));

                    myDate.setShopid(shopId);
                    tabIndicators.add(myDate);
                    // Moves curDate forward one calendar day for the next pass; Calendar rolls
                    // over month and year ends.
                    cal.setTime(curDate);
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    curDate = cal.getTime();
                }
                int i = 0;
                for (MyDate myDate : tabIndicators) {
                    // Each fragment receives its own day, the full list of fourteen days, and its
                    // position as a string from "0" to "13".
                    tabFragments.add(DailyFragment.newInstance(myDate, tabIndicators, String.valueOf(i)));
                    i++;
                }
                // The new adapter is set only after both lists are full, so the pager never reads
                // a half-built list.
                contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
                mDailyVp.setAdapter(contentAdapter);
            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });

    }

    @OnClick({R.id.title_return, R.id.title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_tv:
                selectTitle();
                break;
        }
    }
    private OptionsPickerView pvOptions;
    private List<String> optionsItems = new ArrayList<>();
    private int index = 0;

    /**
     * Builds a new picker on every tap, listing optionsItems as filled by the last successful
     * load; the list is empty until then.
     */
    private void selectTitle() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row. Storing it in index before initData makes the reload
                // show that shop.
                index = options1;
                mTitleTv.setText(optionsItems.get(options1));
                initData();
            }
        }).build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Valid only once initDay has filled tabFragments, which is why the adapter is
            // attached there.
            return tabFragments.get(i);
        }

        @Override
        public int getCount() {
            // Always 14 pages, one per entry of tabFragments and tabIndicators.
            return 14;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the two-line label built in initDay.
            return tabIndicators.get(position).getName();
        }
    }
}
