/*
 * Serializable bean for system time settings returned by CommBill.getSysTimeInfo. fastjson fills
 * begin, end, maxdate, minute and isbigend from the reply's "data" object. The time field is then
 * set separately from the reply's top-level "startTime".
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.io.Serializable;
import java.util.Date;

public class SysTimeInfo implements Serializable {

    String begin;
    String end;
    int maxdate;
    int minute;
    /**
     * getSysTimeInfo overwrites this after parsing with the top-level startTime, replacing any
     * value that came from data; it becomes null if startTime is absent.
     */
    Date time;
    boolean isbigend;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getMaxdate() {
        return maxdate;
    }

    public void setMaxdate(int maxdate) {
        this.maxdate = maxdate;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isIsbigend() {
        return isbigend;
    }

    public void setIsbigend(boolean isbigend) {
        this.isbigend = isbigend;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
