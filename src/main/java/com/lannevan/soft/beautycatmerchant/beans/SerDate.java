/*
 * Holds a day's overall status code and its slot list with plain accessors. times stays null when
 * the answer omits it, and status reads 0 when absent.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.util.List;

/**
 * A day's booking state, decoded by fastjson from getbespeak "data". status is a BespeakAllStatus
 * code (whole day open or blocked); times lists the slots the server knows about.
 */
public class SerDate {

    int status;
    List<SerDay> times;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SerDay> getTimes() {
        return times;
    }

    public void setTimes(List<SerDay> times) {
        this.times = times;
    }
}
