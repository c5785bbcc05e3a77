/*
 * Lets the user edit a shop's location and returns it to the caller. initView shows a fixed
 * country and fills the city line, street and house number from the shopBaseInfo extra. Tapping
 * the city row opens AddMapAddressActivity with request code 3, and its result overwrites the
 * region names, coordinates and street. Save checks the visible fields, then returns the region
 * names, street, house number and coordinates under separate keys with RESULT_OK.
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
 * 店铺位置
 */
public class ShopPositionActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.address_country)
    TextView mAddressCountry;
    @BindView(R.id.address_city)
    TextView mAddressCity;
    @BindView(R.id.address_ads)
    ContainsEmojiEditText mAddressAds;
    @BindView(R.id.address_home)
    ContainsEmojiEditText mAddressHome;

    private ShopBaseInfo shopBaseInfo;
    /**
     * describe holds the street text from the map picker; latitude and longitude are kept and
     * returned as strings.
     */
    private String describe,latitude,longitude;
    /**
     * The three names and the coordinates come from the shop's stored address, then from the map
     * picker's result. Without either the names stay empty.
     */
    private String province = "",city = "",area = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopposition);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("位置管理");
        mTitleRight.setText("保存");
        // The country is display text only and is not part of the returned result.
        mAddressCountry.setText("中国");
        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
        if (shopBaseInfo != null) {
            String provincename = shopBaseInfo.getProvincename();
            String cityname = shopBaseInfo.getCityname();
            String areaname = shopBaseInfo.getAreaname();
            // The stored address is loaded only when a province name exists; otherwise the fields
            // keep their layout text and the names stay empty.
            if (provincename != null) {
                // When the province and city names are equal, the name is shown once: province
                // "A", city "A", area "B" shows "AB" rather than "AAB".
                if (provincename.equals(cityname)) {
                    mAddressCity.setText(cityname + areaname);
                } else {
                    mAddressCity.setText(provincename + cityname + areaname);
                }
                mAddressAds.setText(shopBaseInfo.getStreet());
                mAddressHome.setText(shopBaseInfo.getHousenum());
                province = provincename;
                city = cityname;
                area = areaname;
                latitude = shopBaseInfo.getLatitude();
                longitude = shopBaseInfo.getLongitude();
            }
        }

    }

    @OnClick({R.id.title_return, R.id.address_ll_city, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // Save needs a city line that is neither empty nor the placeholder, a street and a
                // house number. Any gap shows the same toast.
                if (mAddressCity.getText().toString().equals("") || mAddressCity.getText().toString().equals("请选择城市")) {
                    showToast("请填写完整信息");
                } else if (mAddressAds.getText().toString().equals("")) {
                    showToast("请填写完整信息");
                } else if (mAddressHome.getText().toString().equals("")) {
                    showToast("请填写完整信息");
                }else {
                    Intent intent = new Intent();
                    // The result keys provincename, cityname and areaname differ from the picker's
                    // province, city and district keys.
                    intent.putExtra("provincename", province);
                    intent.putExtra("cityname", city);
                    intent.putExtra("areaname", area);
                    intent.putExtra("street",mAddressAds.getText().toString());
                    intent.putExtra("housenum",mAddressHome.getText().toString());
                    // Longitude and latitude stay null unless the shop had them or the map picker has returned.
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude",latitude);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.address_ll_city:
                // The picker gets the same shop object this screen received, which may be null.
                Intent intent = new Intent(ShopPositionActivity.this, AddMapAddressActivity.class);
                intent.putExtra("shopBaseInfo", shopBaseInfo);
                // Request code 3 is the only one that onActivityResult acts on.
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, and the picker must supply a non-null province for
        // the equals call below.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("district");
            describe = data.getStringExtra("describe");
             latitude = data.getStringExtra("latitude");
             longitude = data.getStringExtra("longitude");
            // Same rule as in initView: equal province and city names are shown once before the
            // area.
            if (province.equals(city)) {
                mAddressCity.setText(city + area);
            } else {
                mAddressCity.setText(province + city + area);
            }
            // The picker's description replaces the street, and the house number field is left as
            // it was.
            mAddressAds.setText(describe);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
