/*
 * Submits a new resume to cv/create from the many public text fields and the stored member id. On
 * code 200 it returns the server message itself as the result, so the success value and TOAST are
 * the same string. Other codes return null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CV_CREATE)
public class CreateResumePost extends BaseAsyPost<String> {
    public String name;
    public String sex;
    public String birthday;
    public String educational_background;
    public String major;
    public String tel;
    public String start_school;
    public String end_school;
    public String salary_type;
    public String salary_expectation;
    public String place_province;
    public String place_city;
    public String address_province;
    public String address_city;
    public String certificate_name;
    public String descri;
    public String profession;
    public String cat_id;
    public String start_time;
    public String end_time;
    public String school;
    public String company;
    public String start_work;
    /**
     * Captured from the preferences at construction; every other field stays null until the caller
     * sets it.
     */
    public String member_id = BaseApplication.mPreferences.getUserId();
    public String we_position; //工作职位
    public String o_position; //其他职位
    
    
    public CreateResumePost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {

            // Returning TOAST means an empty message still gives a non-null result on success.
            return TOAST;
        }
        return null;
    }
}
