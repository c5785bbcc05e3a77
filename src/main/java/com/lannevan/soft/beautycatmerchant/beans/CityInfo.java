/*
 * Middle level of a province, city and area tree: a city's code and name plus the list of its
 * areas. areas stays null when the source gives none, so code that walks the tree has to check it.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.util.List;

/**
 * One city of a province in the place tree from getplaces, with its areas. AddressActivity reads
 * the declared String field "ccode" through reflection.
 */
public class CityInfo {

    String ccode;
    String cname;
    List<AreasInfo> areas;

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<AreasInfo> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasInfo> areas) {
        this.areas = areas;
    }
}
