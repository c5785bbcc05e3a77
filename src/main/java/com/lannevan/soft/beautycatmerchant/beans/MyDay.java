/*
 * A mutable bean for one day's booking entry. It holds a shop, day and date, several ids, and a
 * status kept both as a BespeakStatus and as the string statusst. It has plain getters and setters
 * with no validation, and every field stays null until set.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import com.lannevan.soft.beautycatmerchant.ConstantValues.BespeakStatus;

public class MyDay {

    String shopid;
    String day;
    String id;
    String date;
    /**
     * status and statusst are separate fields; setting one never updates the other, so callers
     * must keep them in agreement.
     */
    BespeakStatus status;
    String statusst;
    String uid;
    String yuid;
    String dateid;

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public BespeakStatus getStatus() {
        return status;
    }

    public void setStatus(BespeakStatus status) {
        this.status = status;
    }

    public String getStatusst() {
        return statusst;
    }

    public void setStatusst(String statusst) {
        this.statusst = statusst;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getYuid() {
        return yuid;
    }

    public void setYuid(String yuid) {
        this.yuid = yuid;
    }

    public String getDateid() {
        return dateid;
    }

    public void setDateid(String dateid) {
        this.dateid = dateid;
    }
}
