/*
 * Fetches the stored user's profile and maps the reply's data object onto a single MineBean,
 * mixing string fields such as balance and lowest_withdraw_money with int flags. A non-200 code
 * gives null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.MineBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/my")
public class MyInfoPost extends BaseAsyPost<MineBean> {

    public String id = BaseApplication.mPreferences.getUserId();

    public MyInfoPost(AsyCallBack<MineBean> callBack) {
        super(callBack);
    }

    @Override
    protected MineBean parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            MineBean myBean = new MineBean();
            JSONObject data = jSon.optJSONObject("data");
            myBean.setNickname(data.optString("nickname"));
            myBean.setHead_pic(data.optString("head_pic"));
            myBean.setSign_name(data.optString("sign_name"));
            myBean.setBalance(data.optString("balance"));
            myBean.setBind_bank_card(data.optString("bind_bank_card"));
            myBean.setBank_carder(data.optString("bank_carder"));
            myBean.setLowest_withdraw_money(data.optString("lowest_withdraw_money"));
            // Key names differ here: bank_from fills bankName, and further down username fills
            // phone.
            myBean.setBankName(data.optString("bank_from"));
            // Int fields read via optInt become 0 when absent or non-numeric, so a missing
            // is_teacher reads the same as 0.
            myBean.setIs_teacher(data.optInt("is_teacher"));
            myBean.setJianli_num(data.optInt("jianli_num"));
            myBean.setIs_create_cv(data.optInt("is_create_cv"));
            myBean.setPhone(data.optString("username"));
            return myBean;
        }
        return null;
    }

}
