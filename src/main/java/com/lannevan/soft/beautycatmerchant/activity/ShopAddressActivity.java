/*
 * Lets a merchant set a shop's address on a Baidu map and returns it to the calling screen. A
 * once-a-second device location feed drives the map's own-position layer, and its first fix
 * centres the map, places a marker and fills the fields, either from a passed-in ShopBaseInfo or
 * from the fix itself. Dragging the map keeps the marker on the map centre, and the reverse
 * geocode run when a drag ends refreshes the region line and, while isMapStatusChange is true, the
 * street, region names and coordinates. Finishing the street or house field runs a forward geocode
 * that moves the marker and stores new coordinates, and a region picker opened with request code 3
 * can replace the region names. The save button packs the region names, the two text fields and
 * the coordinate strings into the result.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.utlis.SoftKeyBoardListener;
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycatmerchant.view.InputMethodLayout;

/**
 * Also listens to the orientation sensor so the own-position icon turns with the device; onResume
 * registers that listener and onStop removes it.
 */
public class ShopAddressActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.input_method_layout)
    InputMethodLayout input_method_layout;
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
    @BindView(R.id.bmapView)
    MapView mMapView;

    private ShopBaseInfo shopBaseInfo;
    private Marker mMarker;
    /**
     * Province, city and district names sent back on save; each source that sets them sets all
     * three together.
     */
    private String str_p;
    private String str_c;
    private String str_a;
    /**
     * Region codes, set only by the region picker result and not included in the save result.
     */
    private String str_ccode;
    private String str_pcode;
    private String str_acode;
    /**
     * Stored as strings because they are passed straight into the result intent; they stay null
     * until one of the coordinate sources sets them.
     */
    private String latitude;
    private String longitude;
    /**
     * Last value seen by mTextWatcher. The watcher is removed around every programmatic setText on
     * the street field, so this holds only what the user typed.
     */
    private Editable lastTypedStreet;

    private SensorManager mSensorManager;
    private BaiduMap mBaiduMap;

    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();

    private int mCurrentDirection = 0;
    /**
     * Copies of the latest fix, so sensor updates can rebuild the location data without a new fix.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;

    boolean isFirstLoc = true; // 是否首次定位
    private MyLocationData locData;

    /**
     * Orientation reading from the previous sensor event, compared with the next one to filter out
     * small jitter.
     */
    private Double lastX = 0.0;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    private GeoCoder mSearch;//地理编码
    /**
     * When true, the next reverse geocode result may overwrite the street field, with its region
     * and coordinates. It is cleared before a search or shop-data load and set back to true by the
     * next reverse geocode result.
     */
    private boolean isMapStatusChange=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopaddress);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Order matters: initLocation creates mBaiduMap, and the map status listener below is
     * registered on it.
     */
    private void initView() {
        mTitleTv.setText("位置管理");
        mTitleRight.setText("保存");
        // May be null when the caller passes no shop; the first fix then fills the fields from the
        // device location.
        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
        initLocation();

        //创建GeoCoder实例对象
        mSearch = GeoCoder.newInstance();
        //设置地理编码结果监听
        mSearch.setOnGetGeoCodeResultListener(listener);
        //地图状态改变相关监听--用于获取地图中心坐标
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //不常用
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }
            //不常用
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            //太频繁（闪烁）
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // mMarker is only assigned in addMarker, which runs after the first fix or a
                // geocode result. Before that this throws, and the catch keeps drags from
                // crashing.
                try {
                    mMarker.setPosition(mapStatus.target);// 设置新的位置
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            //地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The marker follows the map centre, so its position is the spot to look up. Before
                // the first fix there is no marker yet and nothing to look up.
                if (mMarker != null)
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mMarker.getPosition()));

            }
        });
        //监听软件盘的隐藏事件
        softKeyboardListnenr();
        mAddressAds.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers the Enter key of a hardware keyboard, so both paths start
                // the search.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
//进行业务操作
                    mTitleRight.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) mAddressAds.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Cleared before the search because a successful result moves the map, and the
                    // reverse geocode that follows must not overwrite the street the user just
                    // typed.
                    isMapStatusChange=false;
                    //发起正地理编码（地址信息->经纬度）
                    mSearch.geocode(new GeoCodeOption().city(mAddressCountry.getText().toString()).address(mAddressCity.getText().toString() + mAddressAds.getText().toString()));

                    return true;
                }
                return false;
            }
        });
        // Same search as the street field: the query is built from the region line and the street
        // text, so the house number is not part of it.
        mAddressHome.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
//进行业务操作
                    mTitleRight.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) mAddressAds.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    isMapStatusChange=false;

                    //发起正地理编码（地址信息->经纬度）
                    mSearch.geocode(new GeoCodeOption().city(mAddressCountry.getText().toString()).address(mAddressCity.getText().toString() + mAddressAds.getText().toString()));
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The save button is hidden while the keyboard is up and shown again when it closes.
     */
    private void softKeyboardListnenr() {
        //监听软键盘显示隐藏事件
        SoftKeyBoardListener.setListener(ShopAddressActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //软件盘显示
            @Override
            public void keyBoardShow(int height) {
                mTitleRight.setVisibility(View.GONE);

            }

            //软件盘隐藏
            @Override
            public void keyBoardHide(int height) {
                mTitleRight.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Must run before any map use, since it assigns mBaiduMap that initView and the listeners rely
     * on.
     */
    private void initLocation() {
        // 获取传感器管理服务
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层

        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix arrives each second, but only the first one recentres the map and fills the
        // fields; later ones just update the own-position layer.
        option.setScanSpan(1000);// 每1000毫秒一次locationListener回调
        option.setWifiCacheTimeOut(5 * 60 * 1000);//最大缓存5分钟
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        //配置定位图层显示方式（定位方式，图标）
        initLocationImg();

    }

    /**
     * NORMAL mode shows the position without the map following it, which keeps user drags from
     * being undone by each new fix. Overlook 0 keeps the map flat.
     */
    private void initLocationImg() {
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked);

        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    /**
     * The save button sends RESULT_OK with all fields; the return button finishes with no result
     * set.
     */
    @OnClick({R.id.title_return, R.id.address_ll_city, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.address_ll_city:
                Intent intent = new Intent(ShopAddressActivity.this, AddressActivity.class);
                // Request code 3 is matched in onActivityResult.
                startActivityForResult(intent, 3);
                break;
            // Coordinates come only from the shop data, the first device fix, a successful
            // forward geocode, or the reverse geocode after a drag. Region names come only from the
            // shop data, the first fix, the region picker, or the reverse geocode after a drag.
            case R.id.title_right:
                // Fields not yet set by any source are sent as null extras.
                Intent mIntent = new Intent();
                mIntent.putExtra("provincename", str_p);
                mIntent.putExtra("cityname", str_c);
                mIntent.putExtra("areaname", str_a);
                mIntent.putExtra("street", mAddressAds.getText().toString());
                mIntent.putExtra("housenum", mAddressHome.getText().toString());
                mIntent.putExtra("longitude", longitude);
                mIntent.putExtra("latitude", latitude);
                this.setResult(Activity.RESULT_OK, mIntent);
                finish();
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With the orientation sensor, the first value is the heading in degrees.
        double x = event.values[SensorManager.DATA_X];
        // Refreshes the icon only when the heading moves by more than 1 from the previous reading.
        // Example: lastX 10.0, x 10.6 gives no update; the next x 11.8 differs by 1.2, so the
        // direction becomes 11.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)// 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)// 此处设置开发者获取到的纬度
                    .longitude(mCurrentLon)// 此处设置开发者获取到的经度
                    .build();
            mBaiduMap.setMyLocationData(locData);
        }

        // Updated on every event, so the threshold compares consecutive readings, not the last
        // value shown.
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    //根据经纬度添加自定义图标
    public void addMarker(LatLng point) {
        // Clearing first keeps a single marker on the map; mMarker then points at the new one.
        mBaiduMap.clear();

// 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.zuobiaoweizhi);

// 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)//设置位置
                .icon(bitmap)//设置图标样式
                .zIndex(9)
                .draggable(false);
// 在地图上添加Marker，并显示
        mMarker = (Marker) mBaiduMap.addOverlay(option);


    }
    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Kept in fields so onSensorChanged can reuse them when it rebuilds the location data.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            String nationalCountry = location.getCountry();    //获取国
            String nationalProvince = location.getProvince();    //获取省份
            String nationalCity = location.getCity();    //获取城市
            String nationalDistrict = location.getDistrict();    //获取区/县
            String district_street = location.getStreet();    //获取街道信息
            String streetNumber = location.getStreetNumber();    //获取门牌号
            // Sent on every fix so the own-position icon follows the device, independent of the
            // draggable marker.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix reaches this block; the flag is cleared first so later fixes skip
            // it.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17f);//设置地图缩放倍数
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                //显示自定义图标
                addMarker(ll);

                // Shop data counts as present only when its province name is set; otherwise the
                // fix's own address is used.
                if (shopBaseInfo!=null && shopBaseInfo.getProvincename()!=null){//有数据进行展示
                    // The recentring below ends a map move, whose reverse geocode must keep the
                    // loaded street; that result sets the flag back to true.
                    isMapStatusChange=false;
                    str_p=shopBaseInfo.getProvincename();
                    str_c=shopBaseInfo.getCityname();
                    str_a=shopBaseInfo.getAreaname();


                    try {
                        mAddressCountry.setText(nationalCountry);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // When province and city share a name, the region line shows it once. Example:
                    // province "A", city "A", area "B" gives "AB", not "AAB".
                    if (shopBaseInfo.getProvincename().equals(shopBaseInfo.getCityname())){
                        mAddressCity.setText(shopBaseInfo.getCityname()+shopBaseInfo.getAreaname());
                    }else{
                        mAddressCity.setText(shopBaseInfo.getProvincename()+shopBaseInfo.getCityname()+shopBaseInfo.getAreaname());
                    }
                    //取消监听
                    mAddressAds.removeTextChangedListener(mTextWatcher);
                    // The watcher is off here, so loading the stored street does not count as
                    // typed text.
                    mAddressAds.setText(shopBaseInfo.getStreet());
                    if (shopBaseInfo.getStreet()!=null){//避免空指针
                        mAddressAds.setSelection(shopBaseInfo.getStreet().length());
                    }
                    mAddressAds.addTextChangedListener(mTextWatcher);
                    mAddressHome.setText(shopBaseInfo.getHousenum());
                    if (shopBaseInfo.getHousenum()!=null){//避免空指针
                        mAddressHome.setSelection(shopBaseInfo.getHousenum().length());
                    }

                    // Stored coordinates come from the shop data, not the device, so saving
                    // without changes returns the shop's saved position.
                    latitude=shopBaseInfo.getLatitude();
                    longitude=shopBaseInfo.getLongitude();
                    /**根据经度纬度给地图位置 */
                    LatLng point = new LatLng(Double.valueOf(shopBaseInfo.getLatitude()),Double.valueOf(shopBaseInfo.getLongitude()));
                    // Replaces the device-position marker added just above, because addMarker
                    // clears the map first.
                    addMarker(point);
                    builder.target(point).zoom(17f);//设置地图缩放倍数
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                }else if (nationalProvince != null) {// 定位失败时没有地址
                    // Region names and coordinates come from this first fix. isMapStatusChange
                    // stays true, so the reverse geocode after the recentring may overwrite the
                    // street with the geocoder's result.
                    str_p=nationalProvince;
                    str_c=nationalCity;
                    str_a=nationalDistrict;
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    mAddressCountry.setText(nationalCountry);
                    // Same rule as for shop data: a repeated province and city name appears once
                    // in the region line.
                    if (nationalProvince.equals(nationalCity)){
                        mAddressCity.setText(nationalCity+nationalDistrict);
                    }else{
                        mAddressCity.setText(nationalProvince+nationalCity+nationalDistrict);
                    }
                    //取消监听
                    mAddressAds.removeTextChangedListener(mTextWatcher);
                    // Set with the watcher off so the fix's street is not recorded as typed text.
                    mAddressAds.setText(district_street);
                    if (district_street!=null){//避免空指针
                        mAddressAds.setSelection(district_street.length());
                    }
                    mAddressAds.addTextChangedListener(mTextWatcher);
                    mAddressHome.setText(streetNumber);
                }

            }
        }

        /**
         * Not part of the listener interface as overridden here; it is never called within this
         * activity.
         */
        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    /**
     * 地理编码回调接口（地址转坐标 ，坐标转地址）
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

        //地理编码查询结果回调函数
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // On failure nothing changes, so the marker and stored coordinates keep their previous
            // values.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // These become the saved coordinates even though the street text was typed, not
                // picked from the map.
                latitude = String.valueOf(result.getLocation().latitude);
                longitude = String.valueOf(result.getLocation().longitude);
                /**根据经度纬度给地图位置 */
                LatLng point = new LatLng(result.getLocation().latitude,result.getLocation().longitude);
                // Moving the map below ends in onMapStatusChangeFinish, which reverse-geocodes
                // this point with isMapStatusChange false.
                addMarker(point);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point).zoom(17f);//设置地图缩放倍数
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            }
        }

        //反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // The country and region line are refreshed on every successful result, whatever the
            // flag says.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                mAddressCountry.setText(result.getAddressDetail().countryName);
                // A repeated province and city name appears once, as in the location handler.
                if (result.getAddressDetail().province.equals(result.getAddressDetail().city)) {
                    mAddressCity.setText(result.getAddressDetail().city + result.getAddressDetail().district);

                } else {
                    mAddressCity.setText(result.getAddressDetail().province + result.getAddressDetail().city + result.getAddressDetail().district);

                }
                //取消监听
                mAddressAds.removeTextChangedListener(mTextWatcher);
                //是否由地图拖动触发
                if (isMapStatusChange){
                    // The street, its region and the spot's coordinates are taken together.
                    str_p = result.getAddressDetail().province;
                    str_c = result.getAddressDetail().city;
                    str_a = result.getAddressDetail().district;
                    // Taken from the marker, which sits on the map centre when the drag ended.
                    latitude = String.valueOf(mMarker.getPosition().latitude);
                    longitude = String.valueOf(mMarker.getPosition().longitude);
                    mAddressAds.setText(result.getAddressDetail().street);
                    //设置光标的位置
                    if (result.getAddressDetail().street!=null){//避免空指针
                        mAddressAds.setSelection(result.getAddressDetail().street.length());
                    }
                }
                // Reset after every successful result, so only the one lookup after a search or
                // shop load skips the street.
                isMapStatusChange=true;
                //监听
                mAddressAds.addTextChangedListener(mTextWatcher);

                // The house number is filled only when empty, so a number entered or loaded
                // earlier is never replaced.
                if (mAddressHome.getText().toString().isEmpty()) {
                    mAddressHome.setText(result.getAddressDetail().streetNumber);
                    //设置光标的位置
                    if (result.getAddressDetail().streetNumber!=null){//避免空指针
                        mAddressHome.setSelection(result.getAddressDetail().streetNumber.length());
                    }
                }
            }

        }

    };
    //获取文字改变信息
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Holds the live Editable of the field rather than a copy of its text.
            lastTypedStreet = s;
            Log.e("======ss:",s.toString());

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The catch also covers a null data intent, which makes getStringExtra throw and leaves
        // the fields unchanged.
        try {
            // A cancelled picker returns empty codes and leaves the chosen region as it was.
            if (requestCode == 3 && !"".equals(data.getStringExtra("pcode"))) {
                // The names and codes are stored before the check below, so they take the picker's
                // values even when the display is not updated.
                str_p = data.getStringExtra("pname");
                str_c = data.getStringExtra("cname");
                str_a = data.getStringExtra("aname");
                str_pcode = data.getStringExtra("pcode");
                str_ccode = data.getStringExtra("ccode");
                str_acode = data.getStringExtra("acode");


                // The region line and street change only when all six names and codes are
                // non-empty.
                if (!str_p.equals("") && !str_c.equals("") && !str_a.equals("") && !str_pcode.equals("") && !str_ccode.equals("") && !str_acode.equals("")) {
                    // Same single-name rule as the other region lines.
                    if (str_p.equals(str_c)) {
                        mAddressCity.setText(str_c + str_a);
                    } else {
                        mAddressCity.setText(str_p + str_c + str_a);

                    }
                    //取消监听
                    mAddressAds.removeTextChangedListener(mTextWatcher);
                    // The old street belongs to the previous region. It is cleared with the
                    // watcher off, so lastTypedStreet keeps the last typed text.
                    mAddressAds.setText("");
                    //监听
                    mAddressAds.addTextChangedListener(mTextWatcher);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        // The map view is paused and resumed with the activity, as the Baidu map SDK requires.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The sensor is registered here and removed in onStop.
        mMapView.onResume();
        super.onResume();
        //为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The map is destroyed after the location client is stopped, so no new fix is delivered to
        // a destroyed map.
        mMapView.onDestroy();
        mSearch.destroy();
        // Nulling the view makes onReceiveLocation return early for any fix still in flight.
        mMapView = null;
        super.onDestroy();
    }

}
