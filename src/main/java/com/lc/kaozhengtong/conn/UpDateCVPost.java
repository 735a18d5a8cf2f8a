/*
 * Sends one edit to a resume. table names the kind of change; the remaining fields use the same
 * keys that ResumePost reads for the base record, education, work experience and objectives.
 * parser returns the server message on code 200 and null otherwise.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//修改简历接口
@HttpInlet("cv/update")
public class UpDateCVPost extends BaseAsyPost<String> {
    public UpDateCVPost(AsyCallBack<String> back) {
        super(back);
    }

    public String member_id = BaseApplication.mPreferences.getUserId(); //用户id  string类型
    public String table; // 修改类型   string类型
    public String id;   // id
    /**
     * name through birthday match the cv_base keys, school through certificate_name match
     * cv_education, start_time through descri match cv_work_experience, and address_province
     * through cat_id match cv_objective.
     */
    public String name;
    public String sex;
    public String start_work;
    public String tel;
    public String place_province;
    public String place_city;
    public String birthday;
    public String school;
    public String educational_background;
    public String start_school;
    public String end_school;
    public String major;
    public String certificate_name;
    public String start_time;
    public String end_time;
    public String company;
    public String we_position;
    public String descri;
    public String address_province;
    public String address_city;
    public String o_position;
    public String salary_type;
    public String salary_expectation;
    public String profession;
    public String cat_id;

    @Override
    protected String parser(final JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if(t.optInt("code") == 200){
            // On success the message itself is the result, so the callback can show it directly.
            return TOAST;
        }
        return null;
    }
}
