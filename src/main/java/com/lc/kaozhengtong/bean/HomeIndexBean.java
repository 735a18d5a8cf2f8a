/*
 * Groups four lists: banner_list of LoopBean, news_list of plain strings, couser_list of
 * CourseBean and class_couser_list of ClassBean. Each list is stored and returned by reference, so
 * a caller that mutates a list it got from a getter also changes the bean's contents.
 */
package com.lc.kaozhengtong.bean;

import java.util.List;

public class HomeIndexBean {

    private List<LoopBean> banner_list;
    private List<String> news_list;
    private List<CourseBean> couser_list;
    /**
     * All four lists start as null, and toString prints "null" for any list that was never set
     * instead of failing.
     */
    private List<ClassBean> class_couser_list;

    @Override
    public String toString() {
        return "HomeIndexBean{" +
                "banner_list=" + banner_list +
                ", news_list=" + news_list +
                ", couser_list=" + couser_list +
                ", class_couser_list=" + class_couser_list +
                '}';
    }

    public List<LoopBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<LoopBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<String> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<String> news_list) {
        this.news_list = news_list;
    }

    public List<CourseBean> getCouser_list() {
        return couser_list;
    }

    public void setCouser_list(List<CourseBean> couser_list) {
        this.couser_list = couser_list;
    }

    public List<ClassBean> getClass_couser_list() {
        return class_couser_list;
    }

    public void setClass_couser_list(List<ClassBean> class_couser_list) {
        this.class_couser_list = class_couser_list;
    }

}
