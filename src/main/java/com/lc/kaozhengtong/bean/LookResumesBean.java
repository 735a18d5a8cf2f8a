/*
 * Holds three string values, number, price and id, each with a getter and setter; price stays a
 * string, so any arithmetic on it needs parsing by the caller.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class LookResumesBean implements Serializable {

    private String number;
    private String price;
    private String id;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
