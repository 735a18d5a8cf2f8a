/*
 * Parses a login reply into a LoginBean with the member id, category, sig and nickname; codes
 * other than 200 and 401 yield null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.LoginBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/login")
public class LoginPost extends BaseAsyPost<LoginBean> {

    public String username;

    public String password;

    public LoginPost(AsyCallBack<LoginBean> callBack) {
        super(callBack);
    }

    @Override
    protected LoginBean parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        // A 401 reply still yields a bean, and its code is stored so the caller can tell it from
        // 200; absent keys become empty strings.
        if (jSon.optInt("code") == 200 || jSon.optInt("code") == 401) {
            LoginBean loginBean = new LoginBean();
            loginBean.setCode(jSon.optInt("code"));
            loginBean.setMember_id(jSon.optString("member_id"));
            loginBean.setCat_id(jSon.optString("cat_id"));
            loginBean.setCat_name(jSon.optString("cat_name"));
            loginBean.setSig(jSon.optString("sig"));
            loginBean.setNickName(jSon.optString("nickname"));
            return loginBean;
        }
        return null;
    }

}
