/*
 * Plain holder for one area's code and name strings. It has no logic of its own, and both fields
 * stay null until set.
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * One area (district) of a city in the place tree from getplaces. AddressActivity finds an entry
 * by reading the declared field "acode" through reflection, so that field must stay a String.
 */
public class AreasInfo {

    String acode;
    String aname;

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }
}
