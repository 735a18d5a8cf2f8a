/*
 * Parses the member/kefu reply: each object in the top-level data array becomes a KeFuBean with
 * id, username, nickname and head_pic strings. No request fields are declared, and no paging is
 * read. A non-200 code returns null; a reply without the array returns an empty list rather than
 * null, so callers can distinguish failure from no entries.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.KeFuBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member/kefu")
public class MemberKeFuListPost extends BaseAsyPost<List<KeFuBean>> {

    public MemberKeFuListPost(AsyCallBack<List<KeFuBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<KeFuBean> parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<KeFuBean> keFuBeans = new ArrayList<>();
            JSONArray data = jSon.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    KeFuBean keFuBean = new KeFuBean();
                    JSONObject object = data.optJSONObject(i);
                    keFuBean.setId(object.optString("id"));
                    keFuBean.setUsername(object.optString("username"));
                    keFuBean.setNickname(object.optString("nickname"));
                    keFuBean.setHead_pic(object.optString("head_pic"));
                    keFuBeans.add(keFuBean);
                }
            }
            return keFuBeans;
        }
        return null;
    }

}
