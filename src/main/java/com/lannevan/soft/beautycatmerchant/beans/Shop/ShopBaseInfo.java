/*
 * Plain shop record that fastjson fills from the shop list and also writes back out for editing.
 * Its two JSON writers differ only in whether the id key is kept, so one object serves both adding
 * and updating a shop. imageList and the comma-joined imgs hold the same images in two forms, and
 * nothing in this class keeps them in step, so whoever edits one has to rebuild the other before
 * sending.
 */
package com.lannevan.soft.beautycatmerchant.beans.Shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.beans.ImgageUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop as listed by getshoplist (decoded by fastjson) and as sent by editshop. It travels in
 * Intents under "shopBaseInfo", so it and everything it holds are Serializable. fastjson reads and
 * writes it through the getters and setters, so their names are the JSON keys.
 */
public class ShopBaseInfo implements Serializable {

    /**
     * toString keeps this value for an update, and toStringclearid drops it for an add.
     */
    String id;
    String shopname;
    String mobile;
    /**
     * A ShopStatus code held as a string, e.g. "0" under review.
     */
    String status;
    /**
     * The cover image shown in shop lists.
     */
    String imgurl;
    /**
     * The shop's images. Starts empty rather than null, since a new shop's image list is cleared
     * before it is replaced.
     */
    List<ImgageUrl> imageList = new ArrayList<>();
    /**
     * The image URLs joined by commas, as editshop sends them.
     */
    String imgs;
    String provincename;
    String cityname;
    String areaname;
    String street;
    String housenum;
    /**
     * The coordinates are held as strings, so they reach the JSON exactly as set, with no numeric
     * formatting or rounding.
     */
    String latitude;
    String longitude;
    /**
     * Facility codes 1 to 6 joined by commas, e.g. "1,3,6".
     */
    String configure;
    String introduce;
    String routeplan;
    /**
     * The shared seat count, "1" to "12".
     */
    String shareplace;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public List<ImgageUrl> getImageList() {
        return imageList;
    }

    /**
     * Passing null replaces the empty default list, so later getImageList calls can then return
     * null.
     */
    public void setImageList(List<ImgageUrl> imageList) {
        this.imageList = imageList;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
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

    public String getConfigure() {
        return configure;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRouteplan() {
        return routeplan;
    }

    public void setRouteplan(String routeplan) {
        this.routeplan = routeplan;
    }

    public String getShareplace() {
        return shareplace;
    }

    public void setShareplace(String shareplace) {
        this.shareplace = shareplace;
    }

    /**
     * The JSON that editshop sends when updating a shop. Null fields are left out.
     */
    @Override
    public String toString() {
        // imageList has a getter, so the image array is written next to the imgs string.
        return JSON.toJSONString(this);
    }

    /**
     * The same JSON without the "id" key, which editshop sends when adding a shop.
     */
    public String toStringclearid() {
        // JSON.toJSON maps the bean to a JSONObject, which lets one key be dropped before the text
        // is produced.
        JSONObject json = (JSONObject) JSON.toJSON(this);
        // The key removed is the one fastjson derives from getId, so renaming that getter would
        // leave the id in the output.
        json.remove("id");
        return json.toJSONString();
    }
}
