/*
 * A serializable record of four strings (data, describe, title and url), each with a getter and a
 * setter.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class InviteBean implements Serializable {

    /**
     * Each field is null until set, and the getters return it unchanged.
     */
    private String data;
    private String describe;
    private String title;
    private String url;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
