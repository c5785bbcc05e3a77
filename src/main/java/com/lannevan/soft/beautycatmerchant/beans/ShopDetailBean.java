package com.lannevan.soft.beautycatmerchant.beans;

/**
 * Shop details decoded by fastjson from getshopbyid "data": the texts that the shop list does not
 * carry.
 */
public class ShopDetailBean {

    String routeplan;
    String introduce;

    public String getRouteplan() {
        return routeplan;
    }

    public void setRouteplan(String routeplan) {
        this.routeplan = routeplan;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
