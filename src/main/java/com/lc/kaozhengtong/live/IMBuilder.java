/*
 * Starts the Tencent IM UI kit and keeps the user logged in to it. init starts the kit once in the
 * main process, then customConfig registers an event listener whose onConnected calls loginIM,
 * which logs in via onRecvUserSig using the user id and signature cached in BaseApplication
 * preferences. The static isSDKInit flag makes later init calls return at once.
 */
package com.lc.kaozhengtong.live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

public class IMBuilder {
    private static final String TAG = IMBuilder.class.getSimpleName();
    private static boolean isSDKInit = false;


    public static void init(final Context context) {
        if (isSDKInit) {
            return;
        }
        // Outside the main process nothing runs and isSDKInit stays false, so each call there
        // repeats this check.
        if (SessionWrapper.isMainProcess(context)) {//判断进程名，保证只初始化一次
            long i = System.currentTimeMillis();
            TUIKit.init(context, Constants.IM_SDK_APP_ID, BaseUIKitConfigs.getDefaultConfigs());
            System.out.println(">>>>>>>>>>>>>>>>>>" + (System.currentTimeMillis() - i));
            // Follows TUIKit.init because customConfig sets the listener on
            // TUIKit.getBaseConfigs() and skips it when that returns null.
            IMBuilder.customConfig(context);
            System.out.println(">>>>>>>>>>>>>>>>>>" + (System.currentTimeMillis() - i));

            TUIKit.getBaseConfigs().setAudioRecordMaxTime(120);
            // Set last, so the flag is true only after init and the listener setup have both run.
            isSDKInit = true;
        }
    }

    /***
     * 设置 IM 事件监听
     */
    public static void customConfig(final Context context) {
        if (TUIKit.getBaseConfigs() != null) {
            TUIKit.getBaseConfigs().setIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    Log.e(TAG, "onForceOffline");
                    UIUtils.toastLongMessage("您的账号已在其它终端登录");
                    // Toasts that the account logged in elsewhere, then hands off to
                    // MainActivity.login.
                    MainActivity.login();
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                    Log.e(TAG, "onUserSigExpired");
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

                @Override
                public void onDisconnected(int code, String desc) {
                    super.onDisconnected(code, desc);
                    Log.e(TAG, "onDisconnected code" + code + " desc:" + desc);
                }

                @Override
                public void onConnected() {
                    super.onConnected();
                    Log.e(TAG, "onConnected");
                    // Every connection tries a login; loginIM skips it when a user is already
                    // logged in.
                    loginIM();
                }
            });
        }
    }

    /***
     * 登录去重
     */

    public static void loginIM() {
        String userIdCache = BaseApplication.mPreferences.getUserId();
        String userSigCache = BaseApplication.mPreferences.getUserSig();
        // Needs no current login user and both cached values non-empty; a cached id with an empty
        // signature, or an already logged-in session, goes to the else branch.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())
                && !TextUtils.isEmpty(userIdCache)
                && !TextUtils.isEmpty(userSigCache)) {
            onRecvUserSig(userIdCache, userSigCache);
        } else {
            Log.e(TAG, "IM 登录失败 userSig_1:" + userSigCache);
        }
    }

    public static void onRecvUserSig(String userkey, String userSig) {
        // Asynchronous; both outcomes are only logged and nothing retries on error.
        TUIKit.login(userkey, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e(TAG, "onRecvUserSig onSuccess");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
            }
        });
    }

}
