// Stand-in for the Baidu search SDK's place record (a web service, not served by any registry): one
// place of stubs/libs/baidu-places.json found by a PoiSearch.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * PoiInfo in this stub has only these four fields, while the Baidu SDK's PoiInfo also has others,
 * such as uid and phoneNum.
 */
public class PoiInfo {
    public String name;
    /** Street and house number. */
    public String address;
    public String city;
    public LatLng location;

    public PoiInfo() {
    }
}
