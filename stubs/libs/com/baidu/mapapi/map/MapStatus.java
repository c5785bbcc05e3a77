// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): the map's camera state
// (centre, zoom, tilt). A Builder leaves unset fields unset; BaiduMap fills them from its current status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    /** Centre of the map; null when not set. */
    public final LatLng target;
    /** Zoom level; NaN when not set. */
    public final float zoom;
    /** Tilt in degrees, 0 = flat; NaN when not set. */
    public final float overlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float overlook = Float.NaN;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, overlook);
        }
    }
}
