/*
 * Location picker. The LocationUtil singleton delivers one fix, which is saved in loactionInfo and
 * shown as text. It then delivers nearby places, copied into the parallel lists pois and items
 * behind the list. Tapping the location text or a row ends in backWith, which returns RESULT_OK
 * with province, city and district from loactionInfo plus a description and coordinates. A row
 * first has LocationUtil geocode the place's address, so it returns only when that callback fires.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.Poi;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.LoactionInfo;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.utlis.LocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图选点: 定位当前位置并列出附近的地点。点当前位置或某个地点后, 把省、市、区、地址描述和经纬度
 * (province, city, district, describe, latitude, longitude) 返回给店铺位置界面。
 */
public class AddMapAddressActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.addmap_location)
    TextView mAddmapLocation;
    @BindView(R.id.addmap_list)
    ListView mAddmapList;

    private LocationUtil locationUtil;
    /**
     * 定位结果, 定位回来之前为 null; 附近的地点用它的省市区
     */
    private LoactionInfo loactionInfo;
    /**
     * pois and items stay parallel: entry i of items shows the name and address of pois entry i,
     * so a list position indexes straight into pois.
     */
    private List<Poi> pois = new ArrayList<>();
    private List<Map<String, String>> items = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmapaddress);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("选择位置");
        // The adapter keeps a reference to items, so refilling that list and calling
        // notifyDataSetChanged redraws the rows; name goes to the first text line and addr to the
        // second.
        adapter = new SimpleAdapter(this, items, android.R.layout.simple_list_item_2,
                new String[]{"name", "addr"}, new int[]{android.R.id.text1, android.R.id.text2});
        mAddmapList.setAdapter(adapter);
        mAddmapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choosePoi(pois.get(position));
            }
        });
        // 单例里的定位客户端会一直持有这个 context, 所以给它应用的 context
        locationUtil = LocationUtil.getInstance(getApplicationContext());
        locationUtil.getLocation(new Acction<LoactionInfo>() {
            @Override
            public void ok(LoactionInfo rsl) {
                // Set only here; until it is set, tapping the location text just shows the waiting
                // toast.
                loactionInfo = rsl;
                mAddmapLocation.setText(rsl.getAddr());
            }

            @Override
            public void err(LoactionInfo err) {
            }
        });
        // 和上面是同一次定位: 定位结果先到, 附近的地点随后
        locationUtil.getPoi(new LocationUtil.Pois<List<Poi>>() {
            @Override
            public void poi(List<Poi> poiList) {
                // Both lists are cleared together so a repeated callback replaces the rows instead
                // of appending duplicates.
                pois.clear();
                items.clear();
                // A null list is treated like an empty one and leads to the toast below.
                if (poiList != null) {
                    for (Poi poi : poiList) {
                        pois.add(poi);
                        Map<String, String> item = new HashMap<>();
                        item.put("name", poi.getName());
                        item.put("addr", poi.getAddr());
                        items.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                if (pois.isEmpty()) {
                    showToast("附近没有找到地点");
                }
            }
        });
    }

    @OnClick({R.id.title_return, R.id.addmap_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.addmap_location:
                // 选当前位置
                if (loactionInfo == null) {
                    showToast("正在定位，请稍候");
                } else {
                    // The description joins street and street number; the coordinates are passed
                    // on as loactionInfo reports them.
                    backWith(loactionInfo.getStreet() + loactionInfo.getStreetNumber(),
                            loactionInfo.getLatitude(), loactionInfo.getLongitude());
                }
                break;
        }
    }

    /**
     * 附近的地点只有名称和地址, 经纬度在定位的城市里按地址查
     */
    private void choosePoi(final Poi poi) {
        // Reads the city from loactionInfo, so it depends on the fix having arrived before any row
        // can be tapped.
        locationUtil.getGeoCoder(loactionInfo.getCity(), poi.getAddr(), new LocationUtil.GeoCoder<String>() {
            @Override
            public void LatLng(String latitude, String longitude) {
                // Here the description is the address followed by the place name, and the
                // coordinates come from the geocoder rather than the fix.
                backWith(poi.getAddr() + poi.getName(), latitude, longitude);
            }
        });
    }

    private void backWith(String describe, String latitude, String longitude) {
        Intent intent = new Intent();
        intent.putExtra("province", loactionInfo.getProvince());
        intent.putExtra("city", loactionInfo.getCity());
        intent.putExtra("district", loactionInfo.getDistrict());
        intent.putExtra("describe", describe);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // The result must be set before finish so the caller receives it in onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }
}
