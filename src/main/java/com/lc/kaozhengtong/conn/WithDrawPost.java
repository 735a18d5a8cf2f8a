/*
 * Submits a withdrawal of price for the current user. parser returns the server message on code
 * 200 and null on any other code.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/withdraw")
public class WithDrawPost extends BaseAsyPost<String> {
    public WithDrawPost(AsyCallBack<String> back) {
        super(back);
    }

    public String member_id = BaseApplication.mPreferences.getUserId();// 用户id
    /**
     * The amount is sent as a string, exactly as the caller sets it.
     */
    public String price;  //金额

    @Override
    protected String parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if (t.optInt("code") == 200) {
            return TOAST;
        } else {
            return null;
        }
    }
}
