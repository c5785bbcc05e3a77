/*
 * Callback interface with one method taking a position and an image string.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

public interface DelImgsCallBack {
    void delcallback(int position,String image);
}
