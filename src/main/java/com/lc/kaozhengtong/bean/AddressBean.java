/*
 * A serializable record of one address, holding its text, an area id and a check flag.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private String address;
    private String area_id;
    /**
     * A plain boolean that reads false until setCheck(true) is called.
     */
    private boolean check;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
