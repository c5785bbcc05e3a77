// Stand-in for the Baidu search SDK's geocoder (a web service, not served by any registry):
// the point of the place found for an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private final LatLng location;

    GeoCodeResult(ERRORNO error, LatLng location) {
        super(error);
        this.location = location;
    }

    /** The place's point; null when nothing was found. */
    public LatLng getLocation() {
        return location;
    }
}
