// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): the map controller.
// Keeps the map status, overlays and my-location data/config, and tells the status-change listener
// about each status change on the main looper, as the real map does when an animation runs.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Reason passed to onMapStatusChangeStart(status, reason) for a change the app asked for. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private MapStatus status = new MapStatus(null, 12f, 0f);
    private final List<Overlay> overlays = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusChangeListener;
    private boolean destroyed;
    private boolean animationPending;
    private Handler handler;

    private final Runnable finishAnimation = new Runnable() {
        @Override
        public void run() {
            animationPending = false;
            OnMapStatusChangeListener listener = statusChangeListener;
            if (destroyed || listener == null) {
                return;
            }
            MapStatus now = status;
            listener.onMapStatusChangeStart(now);
            listener.onMapStatusChangeStart(now, REASON_DEVELOPER_ANIMATION);
            // Called once with the final status, where the real map calls it repeatedly with
            // in-between statuses while the animation runs.
            listener.onMapStatusChange(now);
            listener.onMapStatusChangeFinish(now);
        }
    };

    BaiduMap() {
    }

    /**
     * Only stored: no location layer is drawn, unlike the real map, which shows the my-location
     * dot when enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    /**
     * Moves the map. Fields the update leaves unset keep their current values. An update that changes
     * nothing calls no listener. Otherwise the listener gets start/change/finish with the new status on
     * the main looper; several updates asked for before that runs make one animation ending at the
     * last status, as the renderer only picks up the latest request at its next frame.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (destroyed || update == null || update.status == null) {
            return;
        }
        MapStatus requested = update.status;
        LatLng target = requested.target != null ? requested.target : status.target;
        float zoom = Float.isNaN(requested.zoom) ? status.zoom : requested.zoom;
        float overlook = Float.isNaN(requested.overlook) ? status.overlook : requested.overlook;
        if (same(target, status.target) && zoom == status.zoom && overlook == status.overlook) {
            return;
        }
        status = new MapStatus(target, zoom, overlook);
        if (!animationPending) {
            animationPending = true;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(finishAnimation);
        }
    }

    /** Adds an overlay (a Marker for MarkerOptions) and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
    }

    void destroy() {
        destroyed = true;
        overlays.clear();
        if (handler != null) {
            handler.removeCallbacks(finishAnimation);
        }
        animationPending = false;
    }

    private static boolean same(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.latitude == b.latitude && a.longitude == b.longitude;
    }
}
