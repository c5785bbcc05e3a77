// Stand-in for the Baidu location SDK's fix (a device service, not served by any registry): built by
// LocationClient from stubs/libs/baidu-places.json.
package com.baidu.location;

import java.util.List;

public final class BDLocation {
    double latitude;
    double longitude;
    float radius;
    // Address fields stay null unless the option asked for an address (setIsNeedAddress(true)).
    String addrStr;
    String country;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;
    // Stays null: only the SDK's "need location describe" option fills it, and the app never sets it.
    String locationDescribe;
    // Stays null unless the option asked for it (setIsNeedLocationPoiList(true)).
    List<Poi> poiList;

    BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
