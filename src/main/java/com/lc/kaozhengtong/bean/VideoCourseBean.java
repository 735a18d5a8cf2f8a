/*
 * Holds strings for title, courseTime, peopleNum, titleText and videoPrice, each behind a getter
 * and setter. Because these values are strings, peopleNum and videoPrice need parsing before any
 * arithmetic. The class does not override toString, so printing the bean shows only the class name
 * and hash code.
 */
package com.lc.kaozhengtong.bean;

public class VideoCourseBean {

    private String title;
    private String courseTime;
    private String peopleNum;
    private String titleText;
    private String videoPrice;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

}
