/*
 * Enum giving each of its two constants a fixed Integer code, 0 and 1, read through getValue.
 */
package com.lannevan.soft.beautycatmerchant.ConstantValues;

public enum BespeakAllStatus {

    全天可以预约(0),全天不可以预约(1);

    BespeakAllStatus(int rv){
        this.value = rv;
    }

    private  Integer value;

    public Integer getValue(){
        return this.value;
    }
}
