/*
 * Resets a password through member/forget_password, using the account name, a verification code
 * and the new password given twice. On code 200 it builds a LoginBean from fields at the top level
 * of the reply.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.LoginBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.MEMBER_FORGET_PASSWORD)
public class ForgetPassWordPost extends BaseAsyPost<LoginBean> {
    public String username;
    public String code;
    public String password;
    public String confirm_password;

    public ForgetPassWordPost(AsyCallBack<LoginBean> back) {
        super(back);
    }

    @Override
    protected LoginBean parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            LoginBean bean = new LoginBean();
            // This is always 200, because only that branch builds the bean. member_id, cat_id and
            // cat_name are read from the top level of the reply.
            bean.setCode(o.optInt("code"));
            bean.setMember_id(o.optString("member_id"));
            bean.setCat_id(o.optString("cat_id"));
            bean.setCat_name(o.optString("cat_name"));

            return bean;
        }
        return null;
    }
}
