/*
 * Uploads a new head picture file for the current user through the form-based post and returns the
 * "pic_url" from the reply on code 200, or null otherwise, with the message kept in TOAST.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

//修改上传头像接口
@HttpInlet("member/head_pic")
public class UpAvatarPost extends BaseAsyPostForm<String> {
    public UpAvatarPost(AsyCallBack<String> back) {
        super(back);
    }

    public String id = BaseApplication.mPreferences.getUserId(); //用户id
    public File head_pic; //头像文件 （数据类型为file）

    @Override
    protected String parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if(t.optInt("code") == 200){
            // The URL is read from the top level of the reply, not from a "data" object.
            return t.optString("pic_url");
        }
        return null;
    }
}
