/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
