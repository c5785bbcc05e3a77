// Stand-in support (no Baidu counterpart): loads stubs/libs/baidu-places.json, the small data file the
// Baidu location, map and search stand-ins answer from, and sorts its places by distance.
package com.baidu.standin;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The parsed data file. Read from the class path resource, else from the file under stubs/libs. */
public final class BaiduPlaces {
    public static final String RESOURCE = "baidu-places.json";
    public static final String FILE = "stubs/libs/baidu-places.json";

    /** One real place: name, street address and house number, region names, bd09ll coordinates. */
    public static final class Place {
        public final String name;
        public final String address;
        public final String streetNumber;
        public final String country;
        public final String province;
        public final String city;
        public final String district;
        public final double latitude;
        public final double longitude;

        Place(JSONObject o, String defaultCountry) throws JSONException {
            name = o.getString("name");
            address = o.getString("address");
            streetNumber = o.optString("streetNumber", "");
            country = o.optString("country", defaultCountry);
            province = o.getString("province");
            city = o.getString("city");
            district = o.getString("district");
            latitude = o.getDouble("latitude");
            longitude = o.getDouble("longitude");
        }

        public LatLng latLng() {
            return new LatLng(latitude, longitude);
        }
    }

    private static BaiduPlaces loaded;

    private final List<Place> places;
    private final double deviceLatitude;
    private final double deviceLongitude;
    private final float deviceRadius;
    private final Place fixPlace;
    private final double nearbyRadiusMeters;
    private final double reverseGeoCodeMaxMeters;

    private BaiduPlaces(JSONObject root) throws JSONException {
        String country = root.optString("country", "中国");
        JSONArray array = root.getJSONArray("places");
        List<Place> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new Place(array.getJSONObject(i), country));
        }
        places = Collections.unmodifiableList(list);
        JSONObject device = root.getJSONObject("device");
        deviceLatitude = device.getDouble("latitude");
        deviceLongitude = device.getDouble("longitude");
        deviceRadius = (float) device.optDouble("radius", 30.0);
        String fixName = device.optString("fixPlace", "");
        Place fix = null;
        if (!fixName.isEmpty()) {
            fix = byName(fixName);
            if (fix == null) {
                throw new IllegalStateException(RESOURCE + ": device.fixPlace \"" + fixName + "\" names no place");
            }
        }
        fixPlace = fix;
        nearbyRadiusMeters = root.optDouble("nearbyRadiusMeters", 3000);
        reverseGeoCodeMaxMeters = root.optDouble("reverseGeoCodeMaxMeters", 30000);
    }

    public static synchronized BaiduPlaces get() {
        if (loaded == null) {
            try {
                loaded = new BaiduPlaces(new JSONObject(readData()));
            } catch (JSONException e) {
                throw new IllegalStateException("cannot parse " + RESOURCE + ": " + e.getMessage(), e);
            }
        }
        return loaded;
    }

    private static String readData() {
        try {
            InputStream in = null;
            ClassLoader loader = BaiduPlaces.class.getClassLoader();
            if (loader != null) {
                in = loader.getResourceAsStream(RESOURCE);
            }
            if (in == null) {
                File file = new File(FILE);
                if (!file.isFile()) {
                    throw new IllegalStateException(RESOURCE + " is neither on the class path nor at "
                            + file.getAbsolutePath());
                }
                in = new FileInputStream(file);
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE + ": " + e.getMessage(), e);
        }
    }

    public List<Place> places() {
        return places;
    }

    public Place byName(String name) {
        for (Place p : places) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** The place the device's fix is pinned to, or null when the fix is at the device coordinates. */
    public Place fixPlace() {
        return fixPlace;
    }

    public double deviceLatitude() {
        return deviceLatitude;
    }

    public double deviceLongitude() {
        return deviceLongitude;
    }

    public float deviceRadius() {
        return deviceRadius;
    }

    public double nearbyRadiusMeters() {
        return nearbyRadiusMeters;
    }

    public double reverseGeoCodeMaxMeters() {
        return reverseGeoCodeMaxMeters;
    }

    /** All places, nearest to the point first (ties keep file order). */
    public List<Place> byDistance(final LatLng point) {
        List<Place> sorted = new ArrayList<>(places);
        Collections.sort(sorted, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(point, a), distance(point, b));
            }
        });
        return sorted;
    }

    /** Places within the given radius of the point, nearest first. */
    public List<Place> within(LatLng point, double radiusMeters) {
        List<Place> result = new ArrayList<>();
        for (Place p : byDistance(point)) {
            if (distance(point, p) <= radiusMeters) {
                result.add(p);
            }
        }
        return result;
    }

    public static double distance(LatLng point, Place place) {
        return DistanceUtil.getDistance(point, place.latLng());
    }

    /**
     * Whether a city name given to a search names the place's city (or its province, as for the
     * municipalities); a trailing 市 or 省 may be left out.
     */
    public static boolean sameCity(String cityName, Place place) {
        if (cityName == null) {
            return false;
        }
        String c = region(cityName.trim());
        return !c.isEmpty() && (c.equals(region(place.city)) || c.equals(region(place.province)));
    }

    private static String region(String name) {
        if (name.endsWith("市") || name.endsWith("省")) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }
}
