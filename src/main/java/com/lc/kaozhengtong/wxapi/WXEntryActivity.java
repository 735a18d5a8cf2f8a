/*
 * WeChat starts this screen with the result of a share. The result code is rebroadcast to a
 * registered WXShare, and the screen then closes.
 */
package com.lc.kaozhengtong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.util.share.WXShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this screen with the share result, which goes on to the registered WXShare.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent when the screen is reused.
        setIntent(intent);
        BaseApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // setPackage limits the broadcast to receivers inside this app.
        sendBroadcast(new Intent(WXShare.ACTION_SHARE_RESPONSE).setPackage(getPackageName())
                .putExtra(WXShare.EXTRA_RESULT, resp.errCode));
        // Closes at once after forwarding, so the previous screen shows again.
        finish();
    }
}
