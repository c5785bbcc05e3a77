/*
 * Wraps the Baidu location and search SDKs behind one shared instance and small callback
 * interfaces. getInstance builds the LocationClient once, registers MyLocationListenner and sets
 * repeating high-accuracy options. getLocation and getPoi store a callback and start the client;
 * the next fix fills a LoactionInfo, hands it to the stored callbacks, clears them and stops the
 * client. getPoiResult and getGeoCoder start asynchronous searches whose listeners forward results
 * to the callback stored for that kind, and getDistance answers at once. Each request overwrites
 * the stored callback of its kind, so results go to whichever callback was set last.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lannevan.soft.beautycatmerchant.beans.LoactionInfo;
import com.lannevan.soft.beautycatmerchant.bill.Acction;

import java.util.List;

public class LocationUtil {
    private LocationClient mLocationClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private Acction<LoactionInfo> callback;
    /**
     * Static; each getInstance call replaces it, but only the context present at the first call
     * builds the client.
     */
    private static Context mContext;
    private static LocationUtil instance = null;
    private Pois<List<Poi>> locationpoi;
    /**
     * Set by getPoi and cleared once the next fix has delivered its POI list.
     */
    private boolean isgetpoi = false;
    private PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> poiSearch;
    private GeoCoder<String> locationcoder;

    public static LocationUtil getInstance(Context context) {
        mContext = context;
        if (null == instance) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /**
     * Private so instances come only from getInstance; it reads mContext, which getInstance
     * assigns before calling it.
     */
    private LocationUtil() {
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(myListener);
        setLocation();
    }

    void setLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即设置为false
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        // The address and POI-list options feed the address fields and getPoiList that
        // MyLocationListenner reads.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
    }

    public void start() {
        mLocationClient.start();
    }

    /**
     * Stops the client; the next getLocation or getPoi starts it again.
     */
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    public void getPoi(Pois<List<Poi>> locationpoi) {
        isgetpoi = true;
        start();
        // The callback is stored after start; the listener reads it only when isgetpoi is set.
        this.locationpoi = locationpoi;
    }

    /**
     * The callback gets the next fix only; a later getPoi does not call it again.
     */
    public void getLocation(Acction<LoactionInfo> callback) {
        start();
        this.callback = callback;
    }

    /**
     * 在指定城市内按关键字检索POI
     *
     * @param city      城市
     * @param keyword   关键字
     * @param pageNum   页码
     * @param poiSearch 回调
     */
    public void getPoiResult(String city, String keyword, int pageNum, PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> poiSearch) {
        // Only the last PoiSearchs passed in is kept; the shared poiListener forwards every result
        // to it.
        this.poiSearch = poiSearch;
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .keyword(keyword)
                .pageNum(pageNum)
        );
    }

    public void getDistance(LatLng latLng1, LatLng latLng2, Distance<String> distance) {
        //地图lib提供的方法获取直线距离
        double d = DistanceUtil.getDistance(latLng1, latLng2);
        distance.distance(String.valueOf(d));
    }

    public void getGeoCoder(String city, String address, GeoCoder<String> locationcoder) {
        // Only the last GeoCoder callback passed in is kept, and geoCoderListener reads it when
        // the result comes back.
        this.locationcoder = locationcoder;
        com.baidu.mapapi.search.geocode.GeoCoder mSearch = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(geoCoderListener);
        mSearch.geocode(new GeoCodeOption()
                .city(city)
                .address(address));

    }

    /**
     * Handles each fix. A null location is ignored and leaves the client running; otherwise the
     * coordinates and address fields are copied into a LoactionInfo, the numbers as strings.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                double mCurrentLat = location.getLatitude();
                double mCurrentLon = location.getLongitude();
                float mCurrentAccracy = location.getRadius();
                String addr = location.getAddrStr();
                String country = location.getCountry();
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                String street = location.getStreet();
                String streetNumber = location.getStreetNumber();
                String locationDescribe = location.getLocationDescribe();
                LoactionInfo loactionInfo = new LoactionInfo();
                loactionInfo.setLatitude(String.valueOf(mCurrentLat));
                loactionInfo.setLongitude(String.valueOf(mCurrentLon));
                loactionInfo.setRadius(String.valueOf(mCurrentAccracy));
                loactionInfo.setAddr(addr);
                loactionInfo.setCountry(country);
                loactionInfo.setProvince(province);
                loactionInfo.setCity(city);
                loactionInfo.setDistrict(district);
                loactionInfo.setStreet(street);
                loactionInfo.setStreetNumber(streetNumber);
                loactionInfo.setLocationDescribe(locationDescribe);
                // The location callback fires once: it is cleared after use, so later fixes from
                // the repeat scan do not reach it.
                if (callback != null) {
                    callback.ok(loactionInfo);
                    callback = null;
                }
                if (isgetpoi) {
                    List<Poi> poiList = location.getPoiList();
                    locationpoi.poi(poiList);
                    isgetpoi = false;
                }
                // Stopping after the first non-null fix makes each start a single request, despite
                // the one-second scan span set in setLocation.
                mLocationClient.stop();
            }
        }
    }

    /**
     * Shared by every PoiSearch created in getPoiResult; it reads poiSearch when a result arrives,
     * not when the search starts.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        public void onGetPoiResult(PoiResult result) {
            poiSearch.onGetPoiResult(result);
        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
            poiSearch.onGetPoiDetailResult(result);
        }

        public void onGetPoiIndoorResult(PoiIndoorResult result) {
            poiSearch.onGetPoiIndoorResult(result);
        }
    };

    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        //获取经纬度信息
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Only error-free results reach the callback; a failed lookup leads to no call at all.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                //该位置的纬度
                String latitude = String.valueOf(result.getLocation().latitude);
                //该位置的经度
                String longitude = String.valueOf(result.getLocation().longitude);
                locationcoder.LatLng(latitude, longitude);
            }
        }

        //获取地址信息
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }
    };

    /**
     * Shares its simple name with the SDK's GeoCoder, which is why getGeoCoder writes that class
     * with its full package name.
     */
    public interface GeoCoder<T> {
        void LatLng(T latitude, T longitude);
    }

    /**
     * Mirrors the three result methods of OnGetPoiSearchResultListener, one type parameter for
     * each result kind.
     */
    public interface PoiSearchs<T1, T2, T3> {
        void onGetPoiResult(T1 t1);

        void onGetPoiDetailResult(T2 t2);

        void onGetPoiIndoorResult(T3 t3);
    }

    public interface Pois<T> {
        void poi(T poiList);
    }

    /**
     * Receives the distance as a string.
     */
    public interface Distance<T> {
        void distance(T distance);
    }


    //实现BDLocationListener接口
    private class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //读取定位后的经纬度和地址信息
            if (location != null) {
                double mCurrentLat = location.getLatitude();
                double mCurrentLon = location.getLongitude();
                String addr = location.getAddrStr();
                if (mLocationClient.isStarted()) {
                }
            }
        }
    }
}
