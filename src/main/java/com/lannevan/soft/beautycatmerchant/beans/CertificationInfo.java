/*
 * Carries one certification record as plain strings: a person's name, mobile and ID card fields;
 * company name, card and address; two license fields; and province, city and area, each as a code
 * plus a name. Nothing here checks or converts a value, so every field holds exactly what was
 * decoded or set.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.io.Serializable;

/**
 * Qualification certification record. Decoded by fastjson from querycertification "data" and sent
 * whole as JSON in the "info" field, so getter names fix the JSON keys. Serializable because it
 * travels in Intents under "info".
 */
public class CertificationInfo implements Serializable {

    /**
     * The fields have no initialisers and start as null. A JSON reply that leaves out a key
     * therefore makes that getter return null.
     */
    String name;
    String mobile;
    String idcard;
    String idcardfront;
    String idcardback;
    String companyname;
    String companycard;
    String address;
    String license;
    String handlicense;
    /**
     * Each place level is stored as an independent code and name pair. Nothing here keeps a code
     * matching its name, so the two setters of a pair must be called together.
     */
    String provincecode;
    String provincename;
    String citycode;
    String cityname;
    String areacode;
    String areaname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardfront() {
        return idcardfront;
    }

    public void setIdcardfront(String idcardfront) {
        this.idcardfront = idcardfront;
    }

    public String getIdcardback() {
        return idcardback;
    }

    public void setIdcardback(String idcardback) {
        this.idcardback = idcardback;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanycard() {
        return companycard;
    }

    public void setCompanycard(String companycard) {
        this.companycard = companycard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getHandlicense() {
        return handlicense;
    }

    public void setHandlicense(String handlicense) {
        this.handlicense = handlicense;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
}
