/*
 * Submits registration fields and, on code 200, returns a LoginBean holding only member_id and
 * sig; the code, category and nickname fields that LoginPost fills are left unset.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.LoginBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/register")
public class RegisterPost extends BaseAsyPost<LoginBean> {

    public String username;

    public String password;

    public String captcha;

    public String device_number;

    public String invite_code;

    public RegisterPost(AsyCallBack<LoginBean> callBack) {
        super(callBack);
    }

    @Override
    protected LoginBean parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        // Unlike LoginPost, a 401 reply is not accepted here and gives null.
        if (jSon.optInt("code") == 200) {
            LoginBean loginBean = new LoginBean();
            loginBean.setMember_id(jSon.optString("member_id"));
            loginBean.setSig(jSon.optString("sig"));
            return loginBean;
        }
        return null;
    }

}
