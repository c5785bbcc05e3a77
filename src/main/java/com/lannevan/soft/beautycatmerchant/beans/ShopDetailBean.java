package com.lannevan.soft.beautycatmerchant.beans;

import java.util.List;

/**
 * Shop details decoded by fastjson from getshopbyid "data". ShopPublishActivity reads the texts that
 * the shop list does not carry (route plan, introduction); ShopDetailActivity shows the whole shop.
 */
public class ShopDetailBean {

    String routeplan;
    String introduce;
    String shopname;
    String mobile;
    List<ImgageUrl> imageList;
    String provincename;
    String cityname;
    String areaname;
    String street;
    String housenum;
    /**
     * Facility codes 1 to 6 joined by commas, as ShopConfigurationActivity saves them.
     */
    String configure;
    /**
     * The shared seat count, "1" to "12".
     */
    String shareplace;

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

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<ImgageUrl> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImgageUrl> imageList) {
        this.imageList = imageList;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHousenum() {
        return housenum;
    }

    public void setHousenum(String housenum) {
        this.housenum = housenum;
    }

    public String getConfigure() {
        return configure;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    public String getShareplace() {
        return shareplace;
    }

    public void setShareplace(String shareplace) {
        this.shareplace = shareplace;
    }
}
