// Stand-in for the Baidu search SDK's geocoder (a web service, not served by any registry):
// the address parts of the place nearest to a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * ReverseGeoCodeResult in this stub carries only the address parts, while the SDK's result also
 * offers getAddress, getLocation and nearby places.
 */
public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String countryName;
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;

        AddressComponent() {
        }
    }

    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(ERRORNO error, AddressComponent addressDetail) {
        super(error);
        this.addressDetail = addressDetail;
    }

    /** The nearest place's address parts; null when nothing was found. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
