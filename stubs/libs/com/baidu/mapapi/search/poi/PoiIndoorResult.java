// Stand-in for the Baidu search SDK's place search (a web service, not served by any registry):
// an indoor result. The app only names the type in its listener; no search it makes produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
