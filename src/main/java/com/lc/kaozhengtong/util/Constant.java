package com.lc.kaozhengtong.util;

import android.text.TextUtils;

import com.lc.kaozhengtong.base.BaseApplication;

public final class Constant {

    /**
     * No user id is stored: the user has not logged in.
     */
    public static boolean isTourist() {
        return TextUtils.isEmpty(BaseApplication.mPreferences.getUserId());
    }

    /**
     * Clears the stored identity.
     */
    public static void Quit() {
        BaseApplication.mPreferences.saveUserId("");
        BaseApplication.mPreferences.saveUserSig("");
        BaseApplication.mPreferences.saveUserName("");
        BaseApplication.mPreferences.saveUserAvatar("");
    }
}
