/*
 * Manages the app user's Tencent IM session: it logs in with the user id and signature stored in
 * preferences, logs out, and updates the user's profile. One instance, reached through
 * getInstance, holds a single optional callback that both login and logout report to. Callers set
 * the callback before calling loginIM or logout, and can remove it afterwards. Login goes ahead
 * only when the SDK reports no logged-in user and both credentials are non-empty. Logout reports
 * success at once if no user is logged in.
 */
package com.lc.kaozhengtong.live.manger;

import android.text.TextUtils;
import android.util.Log;

import com.lc.kaozhengtong.base.BaseApplication;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.rtmp.TXLog;

import java.util.HashMap;

/**
 * 即时通信管理类
 * <p/>
 */
public class IMLoginManager {

    public static final String TAG = IMLoginManager.class.getSimpleName();

    /**
     * Setting a callback replaces the previous one; a result that arrives while this is null is
     * dropped.
     */
    private LoginCallback mLoginCallback;


    /**
     * The holder class is loaded on the first getInstance call, and class initialization creates
     * the instance exactly once.
     */
    private static class LoginManagerHolder {
        private static IMLoginManager instance = new IMLoginManager();
    }

    public void removeLoginCallback() {
        this.mLoginCallback = null;
    }

    public static IMLoginManager getInstance() {
        return LoginManagerHolder.instance;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.mLoginCallback = loginCallback;
    }

    private IMLoginManager() {

    }

    public void loginIM() {
        String identifier = BaseApplication.mPreferences.getUserId();
        String userSig = BaseApplication.mPreferences.getUserSig();

        boolean notHasLoginIM = TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
        boolean hasLoginAppAccount = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);

        // If an IM user is already logged in, this takes the failure branch with code 321 even
        // when both credentials are present.
        if (notHasLoginIM && hasLoginAppAccount) {
            onRecvUserSig(identifier, userSig);
        } else {
            Log.e(TAG, "IM 登录失败 userSig_1 empty:" + TextUtils.isEmpty(userSig));
            if (null != mLoginCallback) {
                mLoginCallback.onFailure(321, "");
            }
        }
    }

    /**
     * Can be called directly, skipping loginIM's checks; the SDK result goes to the callback set
     * when it arrives.
     */
    public void onRecvUserSig(final String identifier, final String userSig) {
        TUIKit.login(identifier, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e(TAG, "onRecvUserSig onSuccess");
                if (null != mLoginCallback) {
                    mLoginCallback.onSuccess();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
                if (null != mLoginCallback) {
                    mLoginCallback.onFailure(errCode, errMsg);
                }
            }


        });


    }

    /**
     * The nickname and avatar sent here are fixed values, and the result is only logged, never
     * passed to the callback.
     */
    public void setUserInfo() {
        HashMap<String, Object> profileMap = new HashMap<>();
//设置昵称
        profileMap.put("Tag_Profile_IM_Nick", "示例用户");
//设置头像
        profileMap.put("Tag_Profile_IM_Image", "http://203.0.113.10//public//uploads//20181214//d10d6ec37211b67e849f4981fbdaf1cc.jpg");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code和错误描述 desc，可用于定位请求失败原因
                Log.e(TAG, "modifySelfProfile failed: " + code + " desc" + desc);

            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "modifySelfProfile success");

            }
        });
    }

    public void imLogout() {
        // With no logged-in user, success is reported synchronously, so callers handle "already
        // logged out" and "logout finished" the same way.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            LogUtil.e(TAG, "当前处于未登录状态");
            if (null != mLoginCallback) {
                mLoginCallback.onSuccess();
            }
            return;
        }
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TXLog.e(TAG, "IM Logout fail ：" + code + " msg " + desc);
                if (null != mLoginCallback) {
                    mLoginCallback.onFailure(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "IM Logout success !");
                if (null != mLoginCallback) {
                    mLoginCallback.onSuccess();
                }
            }
        });
    }

    public void logout() {
        imLogout();
    }


    public interface LoginCallback {
        public void onSuccess();

        /**
         * errCode is the SDK's code, or 321 when loginIM's checks fail.
         */
        public void onFailure(int errCode, String errMsg);
    }
}
