/*
 * A serializable record of a course's detail. It links to a two-level tree: chapters holds
 * CourseFirstlevelBean entries, and each of those holds its own list of CourseSecondaryBean
 * entries. Buy and collection state are ints, next to the title, price, picture and introduction
 * link.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {

    /**
     * Null until setChapters runs. The getter returns this same list object, so changes the caller
     * makes show up in this bean.
     */
    private List<CourseFirstlevelBean> chapters;
    private String course_introduction_link;
    private String id;
    /**
     * is_buy and is_concern_collection are ints and read 0 until they are set.
     */
    private int is_buy;
    private int is_concern_collection;
    private String pic_url;
    private String price;
    private String title;
    private int type;
    /**
     * pic_arr can be set but has no getter here.
     */
    private List<String> pic_arr;

    public List<CourseFirstlevelBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<CourseFirstlevelBean> chapters) {
        this.chapters = chapters;
    }

    public String getCourse_introduction_link() {
        return course_introduction_link;
    }

    public void setCourse_introduction_link(String course_introduction_link) {
        this.course_introduction_link = course_introduction_link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_concern_collection() {
        return is_concern_collection;
    }

    public void setIs_concern_collection(int is_concern_collection) {
        this.is_concern_collection = is_concern_collection;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPic_arr(List<String> pic_arr) {
        this.pic_arr = pic_arr;
    }
}
