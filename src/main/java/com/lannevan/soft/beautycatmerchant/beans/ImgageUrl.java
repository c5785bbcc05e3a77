/*
 * Wraps one image URL. Its only field is a String, so Java serialization of the object that
 * contains it can include it.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.io.Serializable;

/**
 * One shop image, held in ShopBaseInfo's imageList. Serializable because ShopBaseInfo travels in
 * Intents.
 */
public class ImgageUrl implements Serializable {

    String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
