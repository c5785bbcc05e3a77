/*
 * Holds five single-digit string codes as public static final constants, each labelled by the
 * comment above it.
 */
package com.lannevan.soft.beautycatmerchant.ConstantValues;

public class Constant {

    //注册
    public static final String register = "0";
    //修改
    public static final String upwd = "1";
    //预留手机
    public static final String bph = "2";
    //忘记
    public static final String fpwd = "3";

    //个人信息
    public static final String utype = "5";

}
