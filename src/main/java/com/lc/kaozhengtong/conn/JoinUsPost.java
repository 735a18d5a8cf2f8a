/*
 * Carries a join request's member id, company, contact and remark fields, and on code 200 hands
 * back the server's message itself as the result; other codes give null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("join_us/create")
public class JoinUsPost extends BaseAsyPost<String> {

    /**
     * Filled from stored preferences at construction; later id changes don't reach this instance.
     */
    public String member_id = BaseApplication.mPreferences.getUserId();

    public String company_name;

    public String contact_tel;

    public String contact_name;

    public String remark;

    public JoinUsPost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            return TOAST;
        }
        return null;
    }

}
