/*
 * Maps the shop list reply onto a list of DataBean entries. Gson matches fields by name, so these
 * field names are the JSON keys.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.util.List;

/**
 * The whole getshopByUser reply, decoded with Gson. Only "data", the account's shops, is read.
 */
public class MyShopBean {

    /**
     * Null when the reply has no data key, so callers check it before iterating.
     */
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop with its commission setting; a shopprofit of 5 shows the switch on.
     */
    public static class DataBean {

        String id;
        String shopname;
        /**
         * A primitive int, so a missing shopprofit decodes to 0. That is not 5, so the switch
         * shows as off.
         */
        int shopprofit;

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

        public int getShopprofit() {
            return shopprofit;
        }

        public void setShopprofit(int shopprofit) {
            this.shopprofit = shopprofit;
        }
    }
}
