/*
 * Pairs a slot's time string with its status code. The time is stored exactly as received and is
 * never normalised here.
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * One booked or blocked slot of a day, decoded by fastjson inside SerDate's "times". status is a
 * BespeakStatus code, and yltime the slot time such as "09:00" (or "9:00").
 */
public class SerDay {

    String yltime;
    int status;

    public String getYltime() {
        return yltime;
    }

    public void setYltime(String yltime) {
        this.yltime = yltime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
