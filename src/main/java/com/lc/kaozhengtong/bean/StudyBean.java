/*
 * Gathers five lists: pay_course, pay_class_course, list_focus and list_collection of CourseBean,
 * and list_exam of ExamSecondaryBean. The same CourseBean type fills four of the lists, so the
 * getter used, not the element type, tells those lists apart. Each list is stored and returned by
 * reference.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;
import java.util.List;

// 学习
public class StudyBean implements Serializable {

    /**
     * The class is Serializable, but serializing a non-empty list also needs its CourseBean or
     * ExamSecondaryBean elements to be serializable; otherwise Java throws
     * NotSerializableException.
     */
    private List<CourseBean> pay_course;//我的课程
    private List<CourseBean> pay_class_course;//我的班级
    private List<ExamSecondaryBean> list_exam;//考试
    private List<CourseBean> list_focus;//关注
    private List<CourseBean> list_collection;//收藏

    @Override
    public String toString() {
        // Prints pay_class_course before pay_course, the reverse of their declaration order.
        return "StudyBean{" +
                "pay_class_course=" + pay_class_course +
                ", pay_course=" + pay_course +
                ", list_exam=" + list_exam +
                ", list_focus=" + list_focus +
                ", list_collection=" + list_collection +
                '}';
    }

    public List<CourseBean> getPay_course() {
        return pay_course;
    }

    public void setPay_course(List<CourseBean> pay_course) {
        this.pay_course = pay_course;
    }

    public List<CourseBean> getPay_class_course() {
        return pay_class_course;
    }

    public void setPay_class_course(List<CourseBean> pay_class_course) {
        this.pay_class_course = pay_class_course;
    }

    public List<ExamSecondaryBean> getList_exam() {
        return list_exam;
    }

    public void setList_exam(List<ExamSecondaryBean> list_exam) {
        this.list_exam = list_exam;
    }

    public List<CourseBean> getList_focus() {
        return list_focus;
    }

    public void setList_focus(List<CourseBean> list_focus) {
        this.list_focus = list_focus;
    }

    public List<CourseBean> getList_collection() {
        return list_collection;
    }

    public void setList_collection(List<CourseBean> list_collection) {
        this.list_collection = list_collection;
    }
}
