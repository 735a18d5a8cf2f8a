/*
 * Pairs an int img with a String str; img holds a number rather than a URL string.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class HomeBean implements Serializable {

    private int img;
    private String str;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
