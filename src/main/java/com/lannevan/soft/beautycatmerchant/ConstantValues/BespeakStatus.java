/*
 * Enum pairing five constants with fixed Integer codes, two of them negative (-1 and -2), read
 * through getValue.
 */
package com.lannevan.soft.beautycatmerchant.ConstantValues;

public enum BespeakStatus {

    已取消(0),已预约(1),不可预约(2),过期(-1),空闲(-2);

    BespeakStatus(int rv){
        this.value = rv;
    }

    private  Integer value;

    public Integer getValue(){
        return this.value;
    }
}
