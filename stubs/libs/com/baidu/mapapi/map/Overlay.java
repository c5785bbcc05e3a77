// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): something placed on
// the map; BaiduMap.addOverlay returns one, and the app casts it to Marker.
package com.baidu.mapapi.map;

public abstract class Overlay {
    Overlay() {
    }
}
