package com.lannevan.soft.beautycatmerchant.utlis;

/**
 * Single-method callback taking a url string.
 */
public interface UpLoadCallBack {
    void delfile(String url);
}
