/*
 * Holds one province's code, name and nested city list as plain fields with accessors. The city
 * list has no initializer, so it stays null when the JSON carries no "citys" key.
 */
package com.lannevan.soft.beautycatmerchant.beans;

import java.util.List;

/**
 * One province of the place tree decoded by fastjson from getplaces "data", with its cities.
 * AddressActivity reads the declared String field "pcode" through reflection.
 */
public class ProviceInfo {

    String pcode;
    String pname;
    /**
     * The key is spelled "citys" to match setCitys, so renaming the accessor pair would change the
     * JSON key fastjson looks for.
     */
    List<CityInfo> citys;

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public List<CityInfo> getCitys() {
        return citys;
    }

    public void setCitys(List<CityInfo> citys) {
        this.citys = citys;
    }
}
