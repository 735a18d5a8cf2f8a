/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class TUIKit {
    private static Context appContext;
    private static BaseUIKitConfigs baseConfigs;

    public static void init(Context context, int sdkAppId, BaseUIKitConfigs configs) {
        // The sdkAppId argument is ignored here, unlike TUIKit, which sets up the IM SDK with it.
        appContext = context.getApplicationContext();
        baseConfigs = configs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static BaseUIKitConfigs getBaseConfigs() {
        return baseConfigs;
    }

    /** Succeeds for a non-empty identifier and signature, and fails otherwise. */
    public static void login(String identifier, String userSig, IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError("TUIKit", 6017, "identifier or userSig is empty");
            return;
        }
        TIMManager.getInstance().login(identifier);
        callBack.onSuccess(null);
        if (baseConfigs != null && baseConfigs.imEventListener != null) {
            baseConfigs.imEventListener.onConnected();
        }
    }
}
