/*
 * Requests a verification code for phone, with type passed alongside it. On code 200, parser
 * returns the "code" value from the reply's "data" object; on any other code it returns null.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/captcha")
public class ValidatePost extends BaseAsyPost<String> {
    public ValidatePost(AsyCallBack<String> back) {
        super(back);
    }
    public String phone;
    public String type;

    @Override
    protected String parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if(t.optInt("code") == 200){
            JSONObject data = t.optJSONObject("data");
            // This is the code held inside "data", separate from the top-level status code checked
            // above.
            return data.optString("code");
        }
        return null;
    }

}
