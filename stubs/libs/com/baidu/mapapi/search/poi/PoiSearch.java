// Stand-in for the Baidu search SDK's place search (a web service, not served by any registry):
// searches the places of stubs/libs/baidu-places.json and posts the result to the listener on the
// main looper, as the real service answers asynchronously.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.BaiduPlaces;

import java.util.ArrayList;
import java.util.List;

public final class PoiSearch {
    /**
     * The page size is fixed at 10 in this stub, while the SDK's PoiCitySearchOption has a
     * pageCapacity setter to change it.
     */
    private static final int PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places in the option's city (a trailing 市 may be left out) whose name or street contains the
     * keyword, in data file order, page pageNum of 10. No keyword, no such place or an empty page:
     * RESULT_NOT_FOUND. Returns false (and answers nothing) after destroy.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (!keyword.isEmpty()) {
            for (BaiduPlaces.Place p : BaiduPlaces.get().places()) {
                if (BaiduPlaces.sameCity(option.city, p) && (p.name.contains(keyword) || p.address.contains(keyword))) {
                    PoiInfo info = new PoiInfo();
                    info.name = p.name;
                    info.address = p.address + p.streetNumber;
                    info.city = p.city;
                    info.location = p.latLng();
                    found.add(info);
                }
            }
        }
        int from = option.pageNum * PAGE_CAPACITY;
        List<PoiInfo> page = from >= 0 && from < found.size()
                ? new ArrayList<>(found.subList(from, Math.min(found.size(), from + PAGE_CAPACITY)))
                : null;
        final PoiResult result = page == null
                ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new PoiResult(SearchResult.ERRORNO.NO_ERROR, page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Releases the search: results not yet delivered are dropped and later searches fail. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
