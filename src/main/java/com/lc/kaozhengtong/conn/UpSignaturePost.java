/*
 * Updates the current user's nickname or signature. parser returns the server message on code 200
 * and null on any other code, and TOAST holds the message in both cases.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//修改昵称或签名接口
@HttpInlet("member/update")
public class UpSignaturePost extends BaseAsyPost<String> {
    public UpSignaturePost(AsyCallBack<String> back) {
        super(back);
    }

    /**
     * The user id is read from preferences once, when the post is created.
     */
    public String id = BaseApplication.mPreferences.getUserId(); //用户id
    public String nickname;
    public String sign_name; //签名

    @Override
    protected String parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if(t.optInt("code") == 200){
            return TOAST;
        }
        return null;
    }
}
