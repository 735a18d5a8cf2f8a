package com.fenrilio.helper.http;

/**
 * Result of an AsyPost, AsyPostForm or AsyGet, delivered on the main thread.
 */
public class AsyCallBack<T> {

    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    /**
     * The request calls this overload; it hands on to the three-argument one.
     */
    public void onSuccess(String toast, int type, Object o, T t) throws Exception {
        onSuccess(toast, type, t);
    }

    public void onFail(String toast, int type) throws Exception {
    }

    public void onEnd(String toast, int type) throws Exception {
    }
}
