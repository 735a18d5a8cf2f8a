/*
 * A serializable top level of a course's chapter tree, holding a title and a list of
 * CourseSecondaryBean children. It has a public isChose flag that callers flip directly, with no
 * accessor.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;
import java.util.List;

public class CourseFirstlevelBean implements Serializable {

    /**
     * Starts false, and because the class is serializable, its value is saved along with the
     * record.
     */
    public boolean isChose;

    /**
     * Stays null until setSecondaryList runs, so a chapter with no children set returns null
     * rather than an empty list.
     */
    private List<CourseSecondaryBean> secondaryList;
    private String title;
    private String course_hour;
    private String course_id;
    private String end_time;
    private String id;
    private String parent_id;
    private String start_time;
    /**
     * type is a String here, while CourseBean keeps its type as an int.
     */
    private String type;
    private String video_link;

    public List<CourseSecondaryBean> getSecondaryList() {
        return secondaryList;
    }

    public void setSecondaryList(List<CourseSecondaryBean> secondaryList) {
        this.secondaryList = secondaryList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourse_hour(String course_hour) {
        this.course_hour = course_hour;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }
}
