// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): a plain View that
// layouts can hold; it owns one BaiduMap and draws nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing; the real view resumes its map rendering here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Ends the map: status-change callbacks not yet delivered are dropped. */
    public void onDestroy() {
        map.destroy();
    }
}
