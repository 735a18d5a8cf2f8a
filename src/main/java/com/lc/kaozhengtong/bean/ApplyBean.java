/*
 * A serializable record of one item, with a title, a picture URL and a jump link, plus its
 * creation time, id and sort order as strings.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class ApplyBean implements Serializable {

    /**
     * Each field is null until its setter runs. Only title, pic_url and jump_link can be read back
     * through this class.
     */
    private String jump_link;
    private String pic_url;
    private String title;
    private String create_time;
    private String id;
    private String sort;

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
