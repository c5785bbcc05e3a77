// Stand-in for the Baidu search SDK's place search (a web service, not served by any registry):
// one page of the places found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * PoiResult in this stub holds only the page's places, while the SDK's PoiResult also reports the
 * total count and page numbers.
 */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(ERRORNO error, List<PoiInfo> allPoi) {
        super(error);
        this.allPoi = allPoi;
    }

    /** The places of the requested page, in data file order; null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
