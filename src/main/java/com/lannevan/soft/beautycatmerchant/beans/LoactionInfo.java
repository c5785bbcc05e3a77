/*
 * Holds one location result as plain strings: coordinates and radius, a full address, the same
 * address split into country, province, city, district, street and street number, and a short
 * description. Every number is a String, so callers parse latitude, longitude and radius
 * themselves. Any field that is never set stays null.
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * One device location fix, filled by LocationUtil and handed to its callback. All values are
 * strings, including the coordinates and radius.
 */
public class LoactionInfo {

    /**
     * Latitude and longitude are separate strings. Building a point means parsing both, and
     * Double.parseDouble throws on a null or non-numeric value.
     */
    String latitude;
    String longitude;
    String radius;
    String addr;
    String country;
    String province;
    String city;
    String district;
    /**
     * street and streetNumber are kept apart, so a full street line has to be joined from both.
     */
    String street;
    String streetNumber;
    String locationDescribe;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
