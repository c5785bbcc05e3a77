// Stand-in for the Baidu location SDK's client (a device service, not served by any registry):
// delivers a fix from stubs/libs/baidu-places.json to the registered listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.BaiduPlaces;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private Handler handler;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = buildFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
            // A listener may have stopped (or stopped and restarted) the client meanwhile.
            handler.removeCallbacks(this);
            if (started) {
                if (option.scanSpan >= 1000) {
                    handler.postDelayed(this, option.scanSpan);
                }
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    /** Starts locating: the first fix is posted to the main looper; a second start while started does nothing. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(deliver);
    }

    /** Stops locating: fixes not yet delivered are dropped. */
    public void stop() {
        started = false;
        if (handler != null) {
            handler.removeCallbacks(deliver);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Every fix comes from the place data file, either its fix place or the device coordinates
     * with the nearest listed place's address, where the real SDK locates the device from GPS,
     * Wi-Fi or cell signals.
     */
    private BDLocation buildFix() {
        BaiduPlaces data = BaiduPlaces.get();
        BDLocation fix = new BDLocation();
        BaiduPlaces.Place place = data.fixPlace();
        LatLng at;
        if (place != null) {
            at = place.latLng();
        } else {
            at = new LatLng(data.deviceLatitude(), data.deviceLongitude());
            List<BaiduPlaces.Place> sorted = data.byDistance(at);
            place = sorted.isEmpty() ? null : sorted.get(0);
        }
        fix.latitude = at.latitude;
        fix.longitude = at.longitude;
        // Every fix gets the same configured radius, where the real SDK reports the accuracy
        // measured for each one.
        fix.radius = data.deviceRadius();
        if (option.isNeedAddress && place != null) {
            fix.country = place.country;
            fix.province = place.province;
            fix.city = place.city;
            fix.district = place.district;
            fix.street = place.address;
            fix.streetNumber = place.streetNumber;
            StringBuilder addr = new StringBuilder(place.country).append(place.province);
            if (!place.city.equals(place.province)) {
                addr.append(place.city);
            }
            addr.append(place.district).append(place.address).append(place.streetNumber);
            fix.addrStr = addr.toString();
        }
        if (option.isNeedLocationPoiList) {
            List<Poi> pois = new ArrayList<>();
            for (BaiduPlaces.Place p : data.within(at, data.nearbyRadiusMeters())) {
                pois.add(new Poi(p.name, p.address + p.streetNumber));
            }
            fix.poiList = pois;
        }
        return fix;
    }
}
