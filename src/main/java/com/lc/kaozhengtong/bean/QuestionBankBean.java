/*
 * Stores pic, title, url and id as plain strings, set and read without checks; each field is null
 * until its setter runs, and id can be set but is not read through this class.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class QuestionBankBean implements Serializable {

    private String pic;
    private String title;
    private String url;
    private String id;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public void setId(String id) {
        this.id = id;
    }
}
