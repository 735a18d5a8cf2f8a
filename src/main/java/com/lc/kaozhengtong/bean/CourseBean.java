/*
 * A serializable record of one course as listed: its title, teacher, picture, price, start and end
 * times, class hours, content, study count, type and broadcast status, plus paging numbers. Most
 * fields can be read and written. count and current_page can only be written through this class.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class CourseBean implements Serializable {

    /**
     * Held as a String here, while ChooseLiveBean keeps a field with the same name as an int, so
     * values from the two need converting before they can be compared.
     */
    private String broadcast_status;
    private String class_hour;
    private String content;
    private String end_time;
    private String id;
    /**
     * last_page and current_page read 0 until they are set.
     */
    private int last_page;
    private String pic;
    private String price;
    private String start_time;
    /**
     * study_num is an int and defaults to 0, while count is a String and defaults to null.
     */
    private int study_num;
    private String teacher;
    private String title;
    private String today;
    /**
     * type is an int here, while the type fields of the chapter records are strings.
     */
    private int type;
    private String count;
    private int current_page;

    public String getBroadcast_status() {
        return broadcast_status;
    }

    public void setBroadcast_status(String broadcast_status) {
        this.broadcast_status = broadcast_status;
    }

    public String getClass_hour() {
        return class_hour;
    }

    public void setClass_hour(String class_hour) {
        this.class_hour = class_hour;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStudy_num() {
        return study_num;
    }

    public void setStudy_num(int study_num) {
        this.study_num = study_num;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }
}
