/*
 * Binds a bank card to the stored user by posting the card holder and card number to
 * "member/update_bind_bank". On code 200 it reads the bank lookup result at
 * data.showapi_res_body.belong. It copies the bank name and card number into a MineBean.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.MineBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/update_bind_bank")
public class BindBankPost extends BaseAsyPost<MineBean> {
    public String id = BaseApplication.mPreferences.getUserId();
    public String bank_carder, bind_bank_card;

    public BindBankPost(AsyCallBack<MineBean> back) {
        super(back);
    }

    @Override
    protected MineBean parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            MineBean bean = new MineBean();
            JSONObject object = o.optJSONObject("data");
            if (object != null) {
                JSONObject object1 = object.optJSONObject("showapi_res_body");
                // Each level may be absent, so the path is walked with null checks; any gap leaves
                // the bean empty but still returned, so code 200 never yields null.
                JSONObject object2 = object1 == null ? null : object1.optJSONObject("belong");
                if (object2!=null) {
                    bean.setBankName(object2.optString("bankName"));
                    bean.setBind_bank_card(object2.optString("cardNum"));
                }

            }
            return bean;
        }
        return null;
    }
}
