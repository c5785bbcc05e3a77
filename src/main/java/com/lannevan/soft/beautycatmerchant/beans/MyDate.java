/*
 * Groups a day tab's display name, its date string, the shop id and a SysTimeInfo. Each is set
 * separately, and any field that is never set stays null.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.io.Serializable;

/**
 * One day tab of the booking screen: its label, its date as yyyy-MM-dd, the shop it belongs to and
 * the server time info the slots are built from. Serializable, as a day tab's arguments hold it.
 */
public class MyDate implements Serializable {

    String name;
    String date;
    String shopid;
    /**
     * For a MyDate to serialize, SysTimeInfo must be Serializable too. Otherwise, writing the
     * tab's arguments throws NotSerializableException.
     */
    SysTimeInfo sysTimeInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public SysTimeInfo getSysTimeInfo() {
        return sysTimeInfo;
    }

    public void setSysTimeInfo(SysTimeInfo sysTimeInfo) {
        this.sysTimeInfo = sysTimeInfo;
    }
}
