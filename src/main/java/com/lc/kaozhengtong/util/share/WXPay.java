/*
 * Starts a WeChat payment for an order number. It first checks that WeChat is installed, then asks
 * the server for the signed prepay fields, and finally sends them to WeChat as a PayReq.
 */
package com.lc.kaozhengtong.util.share;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.SingBean;
import com.lc.kaozhengtong.conn.WXOrderPost;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Pays an order through WeChat: the server signs the request (WXOrderPost) and the open SDK
 * hands it to WeChat, whose answer reaches wxapi.WXPayEntryActivity.
 */
public class WXPay {

    public static void pay(String orderNumber) {
        // Without WeChat installed, it shows a toast and returns before any server request is
        // made.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            UtilToast.show("您还未安装微信客户端");
            return;
        }
        WXOrderPost wxOrderPost = new WXOrderPost(new AsyCallBack<SingBean>() {
            @Override
            public void onSuccess(String toast, int type, SingBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                PayReq req = new PayReq();
                req.appId = bean.getAppid();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                // The package field is a fixed value for app payments and is not taken from the
                // server's bean.
                req.packageValue = "Sign=WXPay";
                req.sign = bean.getSign();
                BaseApplication.mWxApi.sendReq(req);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On a server failure the message is only shown, and no pay request reaches
                // WeChat.
                UtilToast.show(toast);
            }
        });
        // The order number must be set before execute, because it is the only input the request
        // carries.
        wxOrderPost.out_trade_no = orderNumber;
        wxOrderPost.execute(true);
    }
}
