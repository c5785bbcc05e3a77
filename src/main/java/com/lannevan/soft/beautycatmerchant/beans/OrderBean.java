/*
 * Maps one page of the order list reply onto DataBean rows. Gson fills fields by name, so renaming
 * a field here leaves it null, or 0 for status, without any error. Each row carries the order id
 * and code, a status, the shop name, the service date and content, the artificer name and phone,
 * and a nickname and phone.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.util.List;

/**
 * The whole getartificerorder reply, decoded with Gson. Only "data", one page of orders, is read.
 */
public class OrderBean {

    /**
     * Null when the reply has no data key, and empty when the page has no orders. A caller has to
     * handle both before iterating.
     */
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row. status is an OrderStatus code.
     */
    public static class DataBean {

        String id;
        String code;
        /**
         * A primitive int, so a status missing from the JSON decodes to 0 rather than null.
         */
        int status;
        String shopname;
        /**
         * servicedate is kept as the raw string from the reply, and nothing here parses or checks
         * its format.
         */
        String servicedate;
        String servicecontent;
        String artificername;
        String artificerphone;
        String nickname;
        String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getServicedate() {
            return servicedate;
        }

        public void setServicedate(String servicedate) {
            this.servicedate = servicedate;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public void setServicecontent(String servicecontent) {
            this.servicecontent = servicecontent;
        }

        public String getArtificername() {
            return artificername;
        }

        public void setArtificername(String artificername) {
            this.artificername = artificername;
        }

        public String getArtificerphone() {
            return artificerphone;
        }

        public void setArtificerphone(String artificerphone) {
            this.artificerphone = artificerphone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
