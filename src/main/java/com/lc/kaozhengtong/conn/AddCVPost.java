/*
 * Sends a resume form to "cv/update_create" and reports whether the server accepted it. Callers
 * fill the public fields first. The parser always stores the server message in TOAST and returns
 * it only for code 200, otherwise null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cv/update_create")
public class AddCVPost extends BaseAsyPost<String> {
    /**
     * Read from preferences once, when the request object is built; a later login change is not
     * picked up.
     */
    public String member_id = BaseApplication.mPreferences.getUserId();
    public String salary_expectation, salary_type, address_province, address_city, place_province, place_city, profession, descri, name, tel, birthday, sex, educational_background, certificate_name, major, o_position, company, we_position, start_work, school, start_school, end_school, start_time, end_time, table;


    public AddCVPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            return TOAST;
        }
        return null;
    }
}
