/*
 * Sends a streamName and, on code 200, returns the reply's data string as the result, an empty
 * string if data is absent; other codes yield null and only set TOAST.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/push_url")
public class PushUrlPost extends BaseAsyPost<String> {

    public String streamName;

    public PushUrlPost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            return jSon.optString("data");
        }
        return null;
    }

}
