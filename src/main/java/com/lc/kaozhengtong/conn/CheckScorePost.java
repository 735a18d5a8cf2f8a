/*
 * Fetches score information from "index/cjxx". Code 200 returns the "data" field as a string,
 * empty if absent, and anything else returns null.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/cjxx")
public class CheckScorePost extends BaseAsyPost<String> {


    public CheckScorePost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            return o.optString("data");
        }
        return null;
    }
}
