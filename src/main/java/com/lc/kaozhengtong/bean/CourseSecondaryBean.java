/*
 * A serializable record for one child entry of a course chapter. It holds an id, title, type and
 * video link, plus the teacher's id, name, nickname and avatar. pre_broadcast is the only int, and
 * course_hour, course_id, end_time, parent_id and start_time can be set but not read here.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class CourseSecondaryBean implements Serializable {

    private String id;
    /**
     * pre_broadcast reads 0 until it is set; every String field reads null.
     */
    private int pre_broadcast;
    private String teacher_avatar;
    private String teacher_id;
    /**
     * teacher_name and teacher_nickName are separate fields, each with its own getter, so setting
     * one leaves the other unchanged.
     */
    private String teacher_name;
    private String teacher_nickName;
    private String title;
    /**
     * type is a String, matching CourseFirstlevelBean but not CourseBean's int.
     */
    private String type;
    /**
     * video_link comes back exactly as it was set, with no check or change.
     */
    private String video_link;
    private String course_hour;
    private String course_id;
    private String end_time;
    private String parent_id;
    private String start_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPre_broadcast() {
        return pre_broadcast;
    }

    public void setPre_broadcast(int pre_broadcast) {
        this.pre_broadcast = pre_broadcast;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_nickName() {
        return teacher_nickName;
    }

    public void setTeacher_nickName(String teacher_nickName) {
        this.teacher_nickName = teacher_nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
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

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
