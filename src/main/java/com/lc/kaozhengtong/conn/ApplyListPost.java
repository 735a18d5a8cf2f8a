/*
 * Loads the enrollment list from "enroll/index" and turns each item of the "data" array into an
 * ApplyBean. The id, title, image URL, creation time, sort value and jump link are copied
 * one-to-one. A non-200 code returns null. A 200 reply with no "data" array returns an empty list,
 * so callers can tell failure from "nothing to show".
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.ApplyBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("enroll/index")
public class ApplyListPost extends BaseAsyPost<List<ApplyBean>> {


    public ApplyListPost(AsyCallBack<List<ApplyBean>> back) {
        super(back);
    }

    @Override
    protected List<ApplyBean> parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            List<ApplyBean> list = new ArrayList<>();
            JSONArray array = o.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ApplyBean bean = new ApplyBean();
                    // Each array element must be a JSON object; an element of any other type comes
                    // back null here, and the next line dereferences it.
                    JSONObject object = array.optJSONObject(i);
                    bean.setId(object.optString("id"));
                    bean.setTitle(object.optString("title"));
                    bean.setPic_url(object.optString("pic_url"));
                    bean.setCreate_time(object.optString("create_time"));
                    bean.setSort(object.optString("sort"));
                    bean.setJump_link(object.optString("jump_link"));
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }
}
