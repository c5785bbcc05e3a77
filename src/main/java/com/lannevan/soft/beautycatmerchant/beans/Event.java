/*
 * Carries a shop id that is set once through the constructor and only read afterwards.
 */
package com.lannevan.soft.beautycatmerchant.beans;

public class Event {
    public Event(String shopid){
        this.shopid=shopid;
    }
    private String shopid;

    public String getShopid() {
        return shopid;
    }
}
