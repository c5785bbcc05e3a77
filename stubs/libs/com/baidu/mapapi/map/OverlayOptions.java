// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): the description of an
// overlay to add with BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    abstract Overlay createOverlay();
}
