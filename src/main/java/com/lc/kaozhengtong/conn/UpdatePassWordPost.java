/*
 * Changes the current user's password using the old, new and confirming values. parser returns the
 * server message on code 200, otherwise null, and TOAST always receives that message.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//修改密码接口
@HttpInlet("member/update_password")
public class UpdatePassWordPost extends BaseAsyPost<String> {
    public UpdatePassWordPost(AsyCallBack<String> back) {
        super(back);
    }
    /**
     * Read from preferences once, when the object is created.
     */
    public String id = BaseApplication.mPreferences.getUserId(); // 用户id
    public String password; //新密码
    public String old_password; // 旧密码
    public String confirm_password;  //确认密码
    @Override
    protected String parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if(t.optInt("code") == 200){
            // The message doubles as the success result.
            return TOAST;
        }
        return null;
    }
}
