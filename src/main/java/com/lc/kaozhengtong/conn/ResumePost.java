/*
 * Fetches a member's resume and turns the JSON reply into a MineResumeBean with a base record, a
 * head picture and four lists (education entries, certificate names, work experience and job
 * objectives). The caller builds the post with a callback and fills in type and look_member_id;
 * member_id is already set from stored preferences. parser fills TOAST with the server message
 * first, then builds the bean only for codes 200 and 400 and returns null for any other code.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.MineResumeBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 简历
 */
@HttpInlet("cv/index")
public class ResumePost extends BaseAsyPost<MineResumeBean> {
    public ResumePost(AsyCallBack<MineResumeBean> back) {
        super(back);
    }
    public int type;
    /**
     * The field initializer runs once, when the object is built, so this instance keeps that user
     * id even if the stored id changes later.
     */
    public String member_id = BaseApplication.mPreferences.getUserId();
    public String look_member_id;

    @Override
    protected MineResumeBean parser(JSONObject t) throws Exception {
        // TOAST is set before the code check, so the server message is available to show for any
        // reply code, including those that end in a null result.
        TOAST = t.optString("message");
        // Both 200 and 400 produce a bean. optInt gives 0 when "code" is missing, so that case
        // falls through to the null branch.
        if (t.optInt("code") == 200 || t.optInt("code") == 400) {
            MineResumeBean info = new MineResumeBean();
            // The code is stored on the bean so the caller can tell a 200 reply from a 400 reply.
            info.setCode(t.optInt("code"));
            JSONObject json_data = t.optJSONObject("data");
            // With no "data" object the bean carries only its code; none of the resume parts below
            // are set.
            if (json_data==null){
                return info;
            }
            JSONObject json_members = json_data.optJSONObject("members");
            // The head picture comes from the separate "members" object, not from "cv_base".
            info.setHead_pic(json_members.optString("head_pic"));
            JSONObject json_cv_base = json_data.optJSONObject("cv_base");
            // Every base field is copied as a string; optString gives an empty string for any
            // missing key, so, for example, an absent "age" becomes "" rather than null.
            MineResumeBean.CvBase cvBase = new MineResumeBean.CvBase();
            cvBase.setId(json_cv_base.optString("id"));
            cvBase.setName(json_cv_base.optString("name"));
            cvBase.setSex(json_cv_base.optString("sex"));
            cvBase.setPlace_province(json_cv_base.optString("place_province"));
            cvBase.setPlace_city(json_cv_base.optString("place_city"));
            cvBase.setStart_work(json_cv_base.optString("start_work"));
            cvBase.setTel(json_cv_base.optString("tel"));
            cvBase.setCreate_time(json_cv_base.optString("create_time"));
            cvBase.setBirthday(json_cv_base.optString("birthday"));
            cvBase.setAge(json_cv_base.optString("age"));
            info.setCvBase(cvBase);

            // Each list starts empty and is set on the bean even when its array is absent, so the
            // caller gets an empty list rather than null for a missing section.
            List<MineResumeBean.CvEducation> cvEducationList = new ArrayList<>();
            JSONArray json_cv_education = json_data.optJSONArray("cv_education");
            if (json_cv_education !=null){
                for (int i = 0; i < json_cv_education.length(); i++) {
                    MineResumeBean.CvEducation cvEducation = new MineResumeBean.CvEducation();
                    JSONObject obj = json_cv_education.optJSONObject(i);
                    cvEducation.setId(obj.optString("id"));
                    cvEducation.setSchool(obj.optString("school"));
                    cvEducation.setEducational_background(obj.optString("educational_background"));
                    cvEducation.setStart_school(obj.optString("start_school"));
                    cvEducation.setEnd_school(obj.optString("end_school"));
                    cvEducation.setMajor(obj.optString("major"));
                    cvEducation.setCertificate_name(obj.optString("certificate_name"));
                    cvEducation.setCreate_time(obj.optString("create_time"));
                    cvEducationList.add(cvEducation);
                }
            }
            info.setCvEducationList(cvEducationList);
            // Certificate names arrive as a plain array of strings, separate from the
            // certificate_name field on each education entry.
            List<String> cvEducationCerList = new ArrayList<>();
            JSONArray json_cv_education_certificate_name = json_data.optJSONArray("cv_education_certificate_name");
            if (json_cv_education_certificate_name!=null){
                for (int i = 0; i < json_cv_education_certificate_name.length(); i++) {
                    cvEducationCerList.add( json_cv_education_certificate_name.optString(i));
                }
            }
            info.setCvEducationCerList(cvEducationCerList);
            // Work entries map "we_position" and "descri" under the same names; the dates stay as
            // the raw strings the server sends.
            List<MineResumeBean.CvWorkExperience> cvWorkExperiencelist = new ArrayList<>();
            JSONArray json_cv_work_experience = json_data.optJSONArray("cv_work_experience");
            if (json_cv_work_experience!=null){
                for (int i = 0; i < json_cv_work_experience.length(); i++) {
                    MineResumeBean.CvWorkExperience cvWorkExperience = new MineResumeBean.CvWorkExperience();
                    JSONObject obj = json_cv_work_experience.optJSONObject(i);
                    cvWorkExperience.setId(obj.optString("id"));
                    cvWorkExperience.setCompany(obj.optString("company"));
                    cvWorkExperience.setStart_time(obj.optString("start_time"));
                    cvWorkExperience.setEnd_time(obj.optString("end_time"));
                    cvWorkExperience.setWe_position(obj.optString("we_position"));
                    cvWorkExperience.setDescri(obj.optString("descri"));
                    cvWorkExperience.setCreate_time(obj.optString("create_time"));
                    cvWorkExperiencelist.add(cvWorkExperience);
                }
            }
            info.setCvWorkExperienceList(cvWorkExperiencelist);
            // Each objective also carries its category name and id (cat_name, cat_id) along with
            // the location, position and salary fields.
            List<MineResumeBean.CvObjective> cvObjectiveList = new ArrayList<>();
            JSONArray json_cv_objective = json_data.optJSONArray("cv_objective");
            if (json_cv_objective!=null){
                for (int i = 0; i < json_cv_objective.length(); i++) {
                    MineResumeBean.CvObjective cvObjective = new MineResumeBean.CvObjective();
                    JSONObject obj = json_cv_objective.optJSONObject(i);
                    cvObjective.setId(obj.optString("id"));
                    cvObjective.setAddress_province(obj.optString("address_province"));
                    cvObjective.setAddress_city(obj.optString("address_city"));
                    cvObjective.setO_position(obj.optString("o_position"));
                    cvObjective.setSalary_type(obj.optString("salary_type"));
                    cvObjective.setSalary_expectation(obj.optString("salary_expectation"));
                    cvObjective.setProfession(obj.optString("profession"));
                    cvObjective.setCreate_time(obj.optString("create_time"));
                    cvObjective.setCat_name(obj.optString("cat_name"));
                    cvObjective.setCat_id(obj.optString("cat_id"));
                    cvObjectiveList.add(cvObjective);
                }
            }
            info.setCvObjectiveList(cvObjectiveList);
            return info;
        } else {
            // Any code other than 200 or 400 gives no bean, and the caller has only TOAST to go
            // on.
            return null;
        }

    }
}
