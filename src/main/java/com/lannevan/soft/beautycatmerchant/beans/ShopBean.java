/*
 * Gson matches JSON keys to field names by default, so the field name, not the accessors, must
 * match "reason".
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * A shop as answered by getshop, decoded with Gson from "data". Only the audit reason is read.
 */
public class ShopBean {

    String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
