// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): makes icons from
// resource ids (the id is kept, nothing is decoded).
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
