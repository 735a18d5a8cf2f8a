/*
 * Sends varvalue to "index/check_update". Code 200 returns the server message, anything else null.
 * TOAST holds the message in both cases.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/check_update")
public class CheckUpdatePost extends BaseAsyPost<String> {
    public String varvalue;

    public CheckUpdatePost(AsyCallBack<String> back) {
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
