// Stand-in for the Baidu search SDK's place search (a web service, not served by any registry):
// a detail result. The app only names the type in its listener; no search it makes produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
