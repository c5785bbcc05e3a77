// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): how the "my location"
// layer is shown (mode, heading on/off, icon); kept by BaiduMap, drawn nowhere.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    /**
     * Only NORMAL here; the real SDK also has FOLLOWING and COMPASS.
     */
    public enum LocationMode {
        NORMAL
    }

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
