/*
 * WeChat starts this screen with the result of a payment. A pay response is posted as a success or
 * failure event on the app's event bus, and the screen then closes.
 */
package com.lc.kaozhengtong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.event.Event;
import com.lc.kaozhengtong.event.EventBusUtil;
import com.lc.kaozhengtong.event.EventbusCaseCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this screen with the pay result, which goes on to the app as an event.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        BaseApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses send an event; any other type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Every code other than OK, including a user cancel, becomes the failure event.
            EventBusUtil.sendEvent(new Event<>(resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? EventbusCaseCode.EventCode.PAY_SUCCESS : EventbusCaseCode.EventCode.PAY_FAILD));
        }
        finish();
    }
}
