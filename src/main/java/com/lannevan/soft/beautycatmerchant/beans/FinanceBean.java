/*
 * Plain holder for one finance record. Every value is stored as a String, including the amount, so
 * callers must parse it before doing arithmetic.
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * One finance record, decoded by fastjson from getartfinance "data": type "2" is an income (the
 * type getmoneytotal adds up), "1" a withdrawal; amount has two decimals, createtime is
 * "yyyy-MM-dd HH:mm:ss", remark says what the record is.
 */
public class FinanceBean {

    /**
     * Kept as a String constant so callers can write TYPE_INCOME.equals(type), which returns false
     * for a null type instead of throwing.
     */
    public static final String TYPE_INCOME = "2";

    String id;
    String type;
    String amount;
    String remark;
    String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
