/*
 * Holds three authentication flags as strings. CertificationBill.getauthentication fills them from
 * the reply's "data" object. There are only getters and setters, with no checks or defaults.
 */
package com.lannevan.soft.beautycatmerchant.beans;

public class IsAuthentication {

    /**
     * fastjson binds JSON keys to these fields through the matching setters, so renaming a setter
     * changes which key fills the field.
     */
    String isrealname;
    String isaptitude;
    String ispractitioners;

    public String getIsaptitude() {
        return isaptitude;
    }

    public void setIsaptitude(String isaptitude) {
        this.isaptitude = isaptitude;
    }

    public String getIspractitioners() {
        return ispractitioners;
    }

    public void setIspractitioners(String ispractitioners) {
        this.ispractitioners = ispractitioners;
    }

    public String getIsrealname() {
        return isrealname;
    }

    public void setIsrealname(String isrealname) {
        this.isrealname = isrealname;
    }
}
