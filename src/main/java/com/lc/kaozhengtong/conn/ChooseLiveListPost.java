/*
 * Loads the live-session list for the stored user from "index/last_chatpers". Each item of the
 * "data" array becomes a ChooseLiveBean with its id, title, parent id, broadcast status and type.
 * Code 200 with no "data" gives an empty list, and any other code gives null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ChooseLiveBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("index/last_chatpers")
public class ChooseLiveListPost extends BaseAsyPost<List<ChooseLiveBean>> {
    public String member_id = BaseApplication.mPreferences.getUserId();

    public ChooseLiveListPost(AsyCallBack<List<ChooseLiveBean>> back) {
        super(back);
    }

    @Override
    protected List<ChooseLiveBean> parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            List<ChooseLiveBean> list = new ArrayList<>();
            JSONArray array = o.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ChooseLiveBean bean = new ChooseLiveBean();
                    // Array elements must be JSON objects, since the following lines dereference
                    // this value without a check.
                    JSONObject object = array.optJSONObject(i);
                    bean.setId(object.optString("id"));
                    bean.setTitle(object.optString("title"));
                    bean.setParent_id(object.optString("parent_id"));
                    // optInt yields 0 when the status or type key is missing or not numeric, so 0
                    // cannot be told apart from an absent value.
                    bean.setBroadcast_status(object.optInt("broadcast_status"));
                    bean.setType(object.optInt("type"));
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }
}
