/*
 * A serializable record of one class item: its id, title, picture URL, price and collect count as
 * strings. It also carries the current_page and last_page paging numbers on each item.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class ClassBean implements Serializable {

    private String collect_num;
    private String id;
    private String pic_url;
    /**
     * Price and collect_num are strings, so arithmetic or numeric comparison needs parsing first.
     */
    private String price;
    private String title;
    /**
     * The paging ints read 0 until they are set; only last_page has a getter.
     */
    private int current_page;
    private int last_page;

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }
}
