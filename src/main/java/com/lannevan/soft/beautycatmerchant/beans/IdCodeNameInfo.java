/*
 * Plain holder for one place entry's id, code and name strings. id and code are separate fields,
 * and neither is derived from the other.
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * One place entry decoded by fastjson from getprovice, getcity or getarea "data". The code is what
 * the next level's lookup takes (proviceCode, cityCode).
 */
public class IdCodeNameInfo {

    String id;
    String code;
    String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
