/*
 * Posts a class or course id, a type and the stored member id to concern_collection/create_cancel.
 * On code 200 it returns the data field as text; otherwise it returns null, with the message left
 * in TOAST.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CONCERN_COLLECTION_CREATE_CANCEL)
public class CollectPost extends BaseAsyPost<String> {
    public String classorcourseid;
    public int type;
    public String member_id = BaseApplication.mPreferences.getUserId();

    public CollectPost(AsyCallBack<String> back) {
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
