/*
 * Callbacks for the outcome of a WeChat share, driven by WXShare's receiver.
 */
package com.lc.kaozhengtong.util.share;

public interface OnResponseListener {

    void onSuccess();

    void onCancel();

    void onFail(String message);
}
