/*
 * Sends text or web-page messages to WeChat and turns WeChat's result code, which arrives as a
 * broadcast, into OnResponseListener calls. Results are only heard between register and
 * unregister, so callers register before sharing and unregister when done.
 */
package com.lc.kaozhengtong.util.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lc.kaozhengtong.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares to a WeChat chat (scene 0) or to Moments (scene 1). WeChat's answer reaches
 * wxapi.WXEntryActivity, whose broadcast of the code reaches the listener while registered.
 */
public class WXShare {

    public static final String ACTION_SHARE_RESPONSE = "com.lc.kaozhengtong.action.WX_SHARE_RESPONSE";
    public static final String EXTRA_RESULT = "result";

    /**
     * The context whose registerReceiver and unregisterReceiver calls scope the receiver. It is
     * held for the object's lifetime.
     */
    private final Context context;
    private OnResponseListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, the result is dropped.
            if (listener == null) {
                return;
            }
            // A broadcast without the extra falls back to ERR_COMM and ends in onFail. Any code
            // other than OK or user-cancel also ends there.
            int code = intent.getIntExtra(EXTRA_RESULT, BaseResp.ErrCode.ERR_COMM);
            if (code == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                listener.onFail("分享失败");
            }
        }
    };

    public WXShare(Context context) {
        this.context = context;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void register() {
        context.registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPONSE));
    }

    public void unregister() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. It
            // is caught here, so a second unregister, or one without register, only logs.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void share(int scene) {
        // This overload always shares the same fixed text.
        WXTextObject textObject = new WXTextObject("我正在直播，快来看看吧");
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.description = textObject.text;
        send(scene, message);
    }

    public void share(int scene, String url, String title, String describe) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = describe;
        send(scene, message);
    }

    private void send(int scene, WXMediaMessage message) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds labels each request as a separate transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Scene 1 goes to Moments; every other value, including 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        BaseApplication.mWxApi.sendReq(req);
    }
}
