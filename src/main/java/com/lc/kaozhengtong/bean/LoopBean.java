/*
 * Stores pic, text, url and id as plain strings with no validation; because every field is a
 * String, the whole object serializes without extra work when it is put into an Intent or Bundle.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class LoopBean implements Serializable {

    private String pic;
    private String text;
    private String url;
    private String id;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(String id) {
        this.id = id;
    }
}
