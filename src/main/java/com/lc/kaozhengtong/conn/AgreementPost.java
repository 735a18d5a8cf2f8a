/*
 * Fetches the two agreement texts from "index/web". For code 200 it returns a bean whose fwxy and
 * yszc hold those strings, with missing keys becoming empty strings. Any other code returns null,
 * with the message left in TOAST.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.AgreementBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/web")
public class AgreementPost extends BaseAsyPost<AgreementBean> {


    public AgreementPost(AsyCallBack<AgreementBean> back) {
        super(back);
    }

    @Override
    protected AgreementBean parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            AgreementBean bean = new AgreementBean();
            bean.setFwxy(o.optString("fwxy"));
            bean.setYszc(o.optString("yszc"));
            return bean;
        }
        return null;
    }
}
