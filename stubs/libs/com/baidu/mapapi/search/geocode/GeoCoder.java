// Stand-in for the Baidu search SDK's geocoder (a web service, not served by any registry): answers
// from the places of stubs/libs/baidu-places.json and posts each result to the listener on the main
// looper, as the real service answers asynchronously.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.BaiduPlaces;

import java.util.ArrayList;
import java.util.List;

public final class GeoCoder {
    private static final String COUNTRY_PREFIX = "中国";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Address to point. The address may start with province, city and district names (as
     * "北京市东城区王府井大街"); what follows them must be part of a place's street or name, or contain
     * it. Region names in the address must be the place's own. The city is a hint, as for the real
     * service: among several matches, places in that city come first; it does not rule out a place
     * whose region names the address gives. No match: RESULT_NOT_FOUND.
     * Returns false (and answers nothing) after destroy.
     */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        BaiduPlaces.Place place = match(option.city, option.address);
        final GeoCodeResult result = place == null
                ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, place.latLng());
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * Point to address: the nearest place's address parts, or RESULT_NOT_FOUND when there is no point
     * or the nearest place is farther than the data file's reverseGeoCodeMaxMeters.
     * Returns false (and answers nothing) after destroy.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        if (option.location != null) {
            BaiduPlaces data = BaiduPlaces.get();
            List<BaiduPlaces.Place> sorted = data.byDistance(option.location);
            if (!sorted.isEmpty()) {
                BaiduPlaces.Place nearest = sorted.get(0);
                if (BaiduPlaces.distance(option.location, nearest) <= data.reverseGeoCodeMaxMeters()) {
                    ReverseGeoCodeResult.AddressComponent parts = new ReverseGeoCodeResult.AddressComponent();
                    parts.countryName = nearest.country;
                    parts.province = nearest.province;
                    parts.city = nearest.city;
                    parts.district = nearest.district;
                    parts.street = nearest.address;
                    parts.streetNumber = nearest.streetNumber;
                    result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, parts);
                }
            }
        }
        final ReverseGeoCodeResult answer = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetReverseGeoCodeResult(answer);
                }
            }
        });
        return true;
    }

    /** Releases the geocoder: results not yet delivered are dropped and later requests fail. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Matching is by substring against the data file's places only, so an address the file lacks
     * gives RESULT_NOT_FOUND even where the Baidu service would find a point for it.
     */
    private static BaiduPlaces.Place match(String city, String address) {
        if (address == null) {
            return null;
        }
        String query = address.trim();
        if (query.startsWith(COUNTRY_PREFIX)) {
            query = query.substring(COUNTRY_PREFIX.length());
        }
        List<BaiduPlaces.Place> places = BaiduPlaces.get().places();
        List<BaiduPlaces.Place> matches = new ArrayList<>();
        for (BaiduPlaces.Place p : places) {
            if (!regionsAreOwn(query, p, places)) {
                continue;
            }
            String rest = stripRegions(query, p);
            if (rest.isEmpty()) {
                continue;
            }
            if (p.address.contains(rest) || p.name.contains(rest) || rest.contains(p.address) || rest.contains(p.name)) {
                matches.add(p);
            }
        }
        for (BaiduPlaces.Place p : matches) {
            if (BaiduPlaces.sameCity(city, p)) {
                return p;
            }
        }
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** Every province, city or district name of the data set found in the query is one of the place's. */
    private static boolean regionsAreOwn(String query, BaiduPlaces.Place place, List<BaiduPlaces.Place> places) {
        for (BaiduPlaces.Place other : places) {
            for (String region : new String[]{other.province, other.city, other.district}) {
                if (query.contains(region) && !region.equals(place.province)
                        && !region.equals(place.city) && !region.equals(place.district)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The query without the place's leading province, city and district names. */
    private static String stripRegions(String query, BaiduPlaces.Place place) {
        String rest = query;
        for (String region : new String[]{place.province, place.city, place.district}) {
            if (rest.startsWith(region)) {
                rest = rest.substring(region.length());
            }
        }
        return rest.trim();
    }
}
