/*
 * Holds one resume record: personal details, education and work history, pay, category,
 * certificates and an is_buy value, plus paging numbers. Every value is stored and returned as
 * given, and nothing is derived, parsed or cross-checked between fields. Strings read as null and
 * ints as 0 until set. Because the class is Serializable, the list held in certificate must also
 * be of a serializable class at runtime for the bean to be serialized.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeBean implements Serializable {

    private String address;
    /**
     * Kept as a String beside birth; neither is computed from the other, so changing birth leaves
     * age as it was.
     */
    private String age;
    private String birth;
    /**
     * cat_id and cat_name are set independently, and nothing keeps the name matching the id.
     */
    private String cat_id;
    private String cat_name;
    /**
     * Declared as List, which is not itself Serializable; serializing the bean succeeds only when
     * the stored list's class is serializable, as ArrayList is.
     */
    private List<String> certificate;
    private String company;
    private String education;
    private String end_company_time;
    /**
     * Dates and times in this class are opaque strings: no format is enforced, and no check makes
     * a start time come before its end time.
     */
    private String end_school_time;
    private String head_pic;
    private String id;
    /**
     * An int whose value is also 0 when it was never set, so an unset bean and a 0 from the data
     * look the same.
     */
    private int is_buy;
    /**
     * Paging numbers sit on each record, so every item in a list of resumes repeats them.
     */
    private int last_page;
    /**
     * Stored as entered; no format or length is checked.
     */
    private String phone;
    private String place_city;
    private String place_province;
    private String position;
    private String professional;
    private String real_name;
    private String school;
    /**
     * Stored as an int code with no range check, so setSex accepts any int.
     */
    private int sex;
    private String start_company_time;
    private String start_school_time;
    private String start_work_time;
    private String work_age;
    private String work_describe;
    private String work_industry;
    /**
     * Pay and its type stay strings; arithmetic or comparison needs parsing by the caller, and an
     * empty or non-numeric value is stored as is.
     */
    private String work_money;
    private String work_money_type;
    private String work_place;
    private String work_position;
    private int current_page;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<String> getCertificate() {
        // Returns the stored list itself, so a caller's changes to it show up in this bean and in
        // every other holder of that list.
        return certificate;
    }

    public void setCertificate(List<String> certificate) {
        // Keeps the caller's list rather than a copy; a later change made through that reference
        // changes this bean as well.
        this.certificate = certificate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEnd_company_time() {
        return end_company_time;
    }

    public void setEnd_company_time(String end_company_time) {
        this.end_company_time = end_company_time;
    }

    public String getEnd_school_time() {
        return end_school_time;
    }

    public void setEnd_school_time(String end_school_time) {
        this.end_school_time = end_school_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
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

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlace_city() {
        return place_city;
    }

    public void setPlace_city(String place_city) {
        this.place_city = place_city;
    }

    public String getPlace_province() {
        return place_province;
    }

    public void setPlace_province(String place_province) {
        this.place_province = place_province;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStart_company_time() {
        return start_company_time;
    }

    public void setStart_company_time(String start_company_time) {
        this.start_company_time = start_company_time;
    }

    public String getStart_school_time() {
        return start_school_time;
    }

    public void setStart_school_time(String start_school_time) {
        this.start_school_time = start_school_time;
    }

    public String getStart_work_time() {
        return start_work_time;
    }

    public void setStart_work_time(String start_work_time) {
        this.start_work_time = start_work_time;
    }

    public String getWork_age() {
        return work_age;
    }

    public void setWork_age(String work_age) {
        this.work_age = work_age;
    }

    public String getWork_describe() {
        return work_describe;
    }

    public void setWork_describe(String work_describe) {
        this.work_describe = work_describe;
    }

    public String getWork_industry() {
        return work_industry;
    }

    public void setWork_industry(String work_industry) {
        this.work_industry = work_industry;
    }

    public String getWork_money() {
        return work_money;
    }

    public void setWork_money(String work_money) {
        this.work_money = work_money;
    }

    public String getWork_money_type() {
        return work_money_type;
    }

    public void setWork_money_type(String work_money_type) {
        this.work_money_type = work_money_type;
    }

    public String getWork_place() {
        return work_place;
    }

    public void setWork_place(String work_place) {
        this.work_place = work_place;
    }

    public String getWork_position() {
        return work_position;
    }

    public void setWork_position(String work_position) {
        this.work_position = work_position;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }
}
