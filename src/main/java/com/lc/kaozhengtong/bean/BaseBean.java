/*
 * Pairs a public flag isChose, false by default, with a public string str that starts empty rather
 * than null.
 */
package com.lc.kaozhengtong.bean;

public class BaseBean {
    public boolean isChose = false;
    public String str = "";

    public BaseBean() {
    }

    public BaseBean(String str) {
        this.str = str;
    }

    public BaseBean(boolean isChose, String str) {
        this.isChose = isChose;
        this.str = str;
    }
}
