/*
 * Creates a WeChat Pay order for out_trade_no and, on code 200, returns a SingBean carrying the
 * payment fields from "data": appid, partnerid, prepayid, noncestr, timestamp and sign. Any other
 * code returns null and leaves only the message in TOAST.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.SingBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

//微信支付生成订单接口
@HttpInlet("wechat/unifiedorder")
public class WXOrderPost extends BaseAsyPost<SingBean> {
    public WXOrderPost(AsyCallBack<SingBean> back) {
        super(back);
    }

    public String out_trade_no; //商品订单号 string类型

    @Override
    protected SingBean parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        SingBean info;
        if(t.optInt("code") == 200){
            info = new SingBean();
            JSONObject data = t.optJSONObject("data");
            // Every field is copied as a string, timestamp included, so the values reach the
            // payment call exactly as the server sent them.
            info.setAppid(data.optString("appid"));
            info.setPartnerid(data.optString("partnerid"));
            info.setPrepayid(data.optString("prepayid"));
            info.setNoncestr(data.optString("noncestr"));
            info.setTimestamp(data.optString("timestamp"));
            info.setSign(data.optString("sign"));

            return info;
        }
        return null;
    }
}
