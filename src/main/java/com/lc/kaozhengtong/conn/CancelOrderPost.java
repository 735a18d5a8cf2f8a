/*
 * Cancels the order whose id the caller sets, for the user stored in preferences, via
 * "order/cancel". Code 200 returns the server message, anything else null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/cancel")
public class CancelOrderPost extends BaseAsyPost<String> {
    public String member_id = BaseApplication.mPreferences.getUserId();
    public String id;

    public CancelOrderPost(AsyCallBack<String> back) {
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
