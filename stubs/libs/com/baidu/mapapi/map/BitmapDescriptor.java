// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): an icon; keeps the
// drawable resource id it was made from, draws nothing.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
