/*
 * Requests the current member's invite material and turns a code-200 reply into an InviteBean
 * holding its data, title, describe and url strings; any other code yields null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.InviteBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/invite_image")
public class InviteIvPost extends BaseAsyPost<InviteBean> {

    /**
     * Read once when the object is built, so it holds the user id stored at that moment.
     */
    public String id = BaseApplication.mPreferences.getUserId();

    public InviteIvPost(AsyCallBack<InviteBean> callBack) {
        super(callBack);
    }

    @Override
    protected InviteBean parser(JSONObject jSon) throws Exception {

        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            InviteBean inviteBean = new InviteBean();
            inviteBean.setData(jSon.optString("data"));
            inviteBean.setTitle(jSon.optString("title"));
            inviteBean.setDescribe(jSon.optString("describe"));
            inviteBean.setUrl(jSon.optString("url"));
            return inviteBean;
        }
        return null;
    }

}
