/*
 * Models one resume as a tree of Serializable beans. The outer class holds a head_pic string, an
 * int code, one CvBase with personal details, lists of CvEducation, CvWorkExperience and
 * CvObjective entries, and a plain string list, cvEducationCerList. Each nested class is a static
 * member with its own id and create_time strings and its own toString, so the outer toString
 * renders the whole tree by delegating to the list and element toString methods. Nothing links the
 * parts: setting one section never touches another, and no field is computed from another.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;
import java.util.List;

// 我的简历
public class MineResumeBean implements Serializable {

    private String head_pic;
    /**
     * Serializing this bean also serializes cvBase and every list element, which is why each
     * nested class implements Serializable. None of them declares a serialVersionUID, so Java
     * derives one from each class's fields, and any field change alters it.
     */
    private CvBase cvBase;
    /**
     * code is an int primitive kept alongside the data fields. It defaults to 0 when unset, and
     * toString prints it last even though it is declared third.
     */
    private int code;
    /**
     * The four lists are stored and handed back by reference with no copy, so adding to a list
     * returned by a getter changes this bean. Each list is null until set, and toString then
     * prints "null".
     */
    private List<CvEducation> cvEducationList;
    private List<CvWorkExperience> cvWorkExperienceList;
    private List<CvObjective> cvObjectiveList;
    /**
     * cvEducationCerList holds bare strings rather than CvEducation objects, so no id ties one of
     * its entries to a particular education record.
     */
    private List<String> cvEducationCerList;

    @Override
    public String toString() {
        return "MineResumeBean{" +
                "head_pic='" + head_pic + '\'' +
                ", cvBase=" + cvBase +
                ", cvEducationList=" + cvEducationList +
                ", cvWorkExperienceList=" + cvWorkExperienceList +
                ", cvObjectiveList=" + cvObjectiveList +
                ", cvEducationCerList=" + cvEducationCerList +
                ", code=" + code +
                '}';
    }

    public List<String> getCvEducationCerList() {
        return cvEducationCerList;
    }

    public void setCvEducationCerList(List<String> cvEducationCerList) {
        this.cvEducationCerList = cvEducationCerList;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public CvBase getCvBase() {
        return cvBase;
    }

    public void setCvBase(CvBase cvBase) {
        this.cvBase = cvBase;
    }

    public List<CvEducation> getCvEducationList() {
        return cvEducationList;
    }

    public void setCvEducationList(List<CvEducation> cvEducationList) {
        this.cvEducationList = cvEducationList;
    }

    public List<CvWorkExperience> getCvWorkExperienceList() {
        return cvWorkExperienceList;
    }

    public void setCvWorkExperienceList(List<CvWorkExperience> cvWorkExperienceList) {
        this.cvWorkExperienceList = cvWorkExperienceList;
    }

    public List<CvObjective> getCvObjectiveList() {
        return cvObjectiveList;
    }

    public void setCvObjectiveList(List<CvObjective> cvObjectiveList) {
        this.cvObjectiveList = cvObjectiveList;
    }

    /**
     * CvBase holds one person's basic details, each as a string, including both age and birthday.
     * age is stored on its own: setting birthday never recalculates it, so the two can disagree
     * unless the caller keeps them in step.
     */
    public static class CvBase implements Serializable {

        private String age;
        private String id;
        private String name;
        private String sex;
        /**
         * place_province and place_city are independent strings, and nothing here checks that the
         * city belongs to the province.
         */
        private String place_province;
        private String place_city;
        /**
         * birthday, start_work and create_time are kept as text with no parsing. Sorting them as
         * strings matches time order only when every value uses the same fixed-width format: if
         * months are written without a leading zero, month 3 sorts after month 11 because the
         * character '3' is greater than '1'.
         */
        private String birthday;
        private String start_work;
        private String tel;
        private String create_time;

        @Override
        public String toString() {
            // Prints age last although age is declared first, so the log output does not follow
            // field order.
            return "CvBase{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", place_province='" + place_province + '\'' +
                    ", place_city='" + place_city + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", start_work='" + start_work + '\'' +
                    ", tel='" + tel + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", age='" + age + '\'' +
                    '}';
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPlace_province() {
            return place_province;
        }

        public void setPlace_province(String place_province) {
            this.place_province = place_province;
        }

        public String getPlace_city() {
            return place_city;
        }

        public void setPlace_city(String place_city) {
            this.place_city = place_city;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getStart_work() {
            return start_work;
        }

        public void setStart_work(String start_work) {
            this.start_work = start_work;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * CvEducation describes one schooling entry, with school, educational_background, major,
     * certificate_name and a start and end, all as strings. Nothing compares start_school with
     * end_school, so an end earlier than the start is stored as given.
     */
    public static class CvEducation implements Serializable {

        private String id;
        private String school;
        private String educational_background;
        private String start_school;
        private String end_school;
        private String major;
        /**
         * certificate_name sits on each education entry, separate from the outer
         * cvEducationCerList, and updating one leaves the other unchanged.
         */
        private String certificate_name;
        private String create_time;

        @Override
        public String toString() {
            return "CvEducation{" +
                    "id='" + id + '\'' +
                    ", school='" + school + '\'' +
                    ", educational_background='" + educational_background + '\'' +
                    ", start_school='" + start_school + '\'' +
                    ", end_school='" + end_school + '\'' +
                    ", major='" + major + '\'' +
                    ", certificate_name='" + certificate_name + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getEducational_background() {
            return educational_background;
        }

        public void setEducational_background(String educational_background) {
            this.educational_background = educational_background;
        }

        public String getStart_school() {
            return start_school;
        }

        public void setStart_school(String start_school) {
            this.start_school = start_school;
        }

        public String getEnd_school() {
            return end_school;
        }

        public void setEnd_school(String end_school) {
            this.end_school = end_school;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getCertificate_name() {
            return certificate_name;
        }

        public void setCertificate_name(String certificate_name) {
            this.certificate_name = certificate_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * CvWorkExperience describes one job entry: company, we_position, free text in descri and a
     * start_time/end_time pair, all as strings. As with the education entries, no order between
     * start and end is enforced, and an empty end_time is kept as it is.
     */
    public static class CvWorkExperience implements Serializable {

        private String id;
        private String company;
        /**
         * start_time and end_time follow the same text-only rule as the CvBase dates: string order
         * equals time order only when the format is fixed-width.
         */
        private String start_time;
        private String end_time;
        private String we_position;
        /**
         * descri has no length limit here, so its whole text appears in toString output.
         */
        private String descri;
        private String create_time;

        @Override
        public String toString() {
            return "CvWorkExperience{" +
                    "id='" + id + '\'' +
                    ", company='" + company + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", we_position='" + we_position + '\'' +
                    ", descri='" + descri + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getWe_position() {
            return we_position;
        }

        public void setWe_position(String we_position) {
            this.we_position = we_position;
        }

        public String getDescri() {
            return descri;
        }

        public void setDescri(String descri) {
            this.descri = descri;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * CvObjective records one objective entry: address_province and address_city, o_position,
     * profession, salary_type with salary_expectation, and a category pair, cat_id and cat_name,
     * all as independent strings with no checks.
     */
    public static class CvObjective implements Serializable {

        private String id;
        private String address_province;
        private String address_city;
        private String o_position;
        private String salary_type;
        /**
         * salary_expectation is text, separate from salary_type, so reading it as a number needs
         * parsing first. Compared as text, "12000" comes before "8000".
         */
        private String salary_expectation;
        private String profession;
        private String create_time;
        /**
         * cat_id and cat_name are set separately, and changing cat_id does not refresh cat_name,
         * so a caller that switches category must set both.
         */
        private String cat_id;
        private String cat_name;

        @Override
        public String toString() {
            // Prints cat_name before cat_id, the reverse of their declaration order.
            return "CvObjective{" +
                    "id='" + id + '\'' +
                    ", address_province='" + address_province + '\'' +
                    ", address_city='" + address_city + '\'' +
                    ", o_position='" + o_position + '\'' +
                    ", salary_type='" + salary_type + '\'' +
                    ", salary_expectation='" + salary_expectation + '\'' +
                    ", profession='" + profession + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", cat_name='" + cat_name + '\'' +
                    ", cat_id='" + cat_id + '\'' +
                    '}';
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress_province() {
            return address_province;
        }

        public void setAddress_province(String address_province) {
            this.address_province = address_province;
        }

        public String getAddress_city() {
            return address_city;
        }

        public void setAddress_city(String address_city) {
            this.address_city = address_city;
        }

        public String getO_position() {
            return o_position;
        }

        public void setO_position(String o_position) {
            this.o_position = o_position;
        }

        public String getSalary_type() {
            return salary_type;
        }

        public void setSalary_type(String salary_type) {
            this.salary_type = salary_type;
        }

        public String getSalary_expectation() {
            return salary_expectation;
        }

        public void setSalary_expectation(String salary_expectation) {
            this.salary_expectation = salary_expectation;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
