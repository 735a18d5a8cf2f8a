/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit;

public class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }
}
