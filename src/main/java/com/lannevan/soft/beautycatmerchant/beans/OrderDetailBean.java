/*
 * Maps the order detail reply onto a single DataBean. It holds the head image and buyer name, the
 * shop, the status, the service content, the phone and service date, the order code and creation
 * date, the price and discount as doubles, the artificer name and phone, and four free-text
 * fields: cancel reason, remark, platform reply and process result. Gson matches fields by name,
 * so each field name here is the JSON key it reads.
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * The whole getorderdetail reply, decoded with Gson. Only "data", the one order, is read.
 */
public class OrderDetailBean {

    /**
     * Null when the reply has no data object, so it must be checked before any field is read.
     */
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One order's details. status is an OrderStatus code; the amount paid is price minus discount.
     * "processresule" is the key as the screen reads it.
     */
    public static class DataBean {

        String headimg;
        String buyname;
        String shopname;
        /**
         * A primitive int, so a missing status decodes to 0.
         */
        int status;
        String servicecontent;
        String phone;
        String servicedate;
        String code;
        String addorderdate;
        /**
         * price and discount are doubles, so price minus discount can carry binary rounding. For
         * example, 0.3 minus 0.1 gives 0.19999999999999998, so the result needs rounding to two
         * decimals before display.
         */
        double price;
        /**
         * A missing discount decodes to 0.0, so the amount paid then equals the price; for
         * example, price 88.0 gives 88.0.
         */
        double discount;
        String artificername;
        String artificerphone;
        /**
         * These four text fields are optional, and each stays null when its key is absent from the
         * reply.
         */
        String cancelreason;
        String remark;
        String platreply;
        String processresule;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getBuyname() {
            return buyname;
        }

        public void setBuyname(String buyname) {
            this.buyname = buyname;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public void setServicecontent(String servicecontent) {
            this.servicecontent = servicecontent;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getServicedate() {
            return servicedate;
        }

        public void setServicedate(String servicedate) {
            this.servicedate = servicedate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAddorderdate() {
            return addorderdate;
        }

        public void setAddorderdate(String addorderdate) {
            this.addorderdate = addorderdate;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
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

        public String getCancelreason() {
            return cancelreason;
        }

        public void setCancelreason(String cancelreason) {
            this.cancelreason = cancelreason;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPlatreply() {
            return platreply;
        }

        public void setPlatreply(String platreply) {
            this.platreply = platreply;
        }

        public String getProcessresule() {
            return processresule;
        }

        public void setProcessresule(String processresule) {
            this.processresule = processresule;
        }
    }
}
