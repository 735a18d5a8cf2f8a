/*
 * Holds one PusherListener on a lazily created singleton and answers its requests locally.
 * getPushUrl reports code 0, "成功" and an empty SimplePushBean, and changeLiveStatus ignores its
 * status and reports empty strings with a new PushUrlBean. getPusherUrlForLinkMic only assembles a
 * request JSON; its callback runs only if building that JSON throws, with code -1 and null values.
 */
package com.lc.kaozhengtong.live.manger;

import com.lc.kaozhengtong.live.bean.PushUrlBean;
import com.lc.kaozhengtong.live.bean.SimplePushBean;

import org.json.JSONObject;

public class PushManager {

    private static final String TAG = PushManager.class.getSimpleName();

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private PushManager() {
    }

    public static PushManager getInstance() {
        return TCPusherManagerHolder.instance;
    }

    private static class TCPusherManagerHolder {
        private static PushManager instance = new PushManager();
    }


    /**
     * Public and also set through setPusherListener; every request does nothing while it is null.
     */
    public PusherListener mPusherListener;

    public interface PusherListener {
        void onGetPusherUrl(int code, String msg, String groupId, SimplePushBean simplePushBean);

        void onChangeLiveStatus(String scheme, String bussinessinfo, PushUrlBean pushUrlBean);
    }

    public void setPusherListener(PusherListener mPusherListener) {
        this.mPusherListener = mPusherListener;
    }

    public void getPushUrl(final String groupId) {

        if (mPusherListener != null) {
            mPusherListener.onGetPusherUrl(0, "成功", groupId, new SimplePushBean());
        }

    }

    public void changeLiveStatus(int status) {
        if (mPusherListener != null) {
            mPusherListener.onChangeLiveStatus("", "", new PushUrlBean());
        }
    }

    public void getPusherUrlForLinkMic(String userId, String title, String frontCover, String nickName, String headPic, String location, OnGetPusherUrlForLinkMic callback) {
        try {
            JSONObject userinfo = new JSONObject();
            userinfo.put("nickname", nickName);
            userinfo.put("headpic", headPic);
            userinfo.put("frontcover", frontCover);
            userinfo.put("location", location);

            JSONObject root = new JSONObject();
            root.put("Action", "RequestLVBAddrForLinkMic");
            root.put("userid", userId);
            root.put("title", title);
            root.put("userinfo", userinfo);

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onGetPusherUrlForLinkMic(-1, null, null, null);
        }
    }

    public interface OnGetPusherUrlForLinkMic {
        void onGetPusherUrlForLinkMic(int code, String pushUrl, String playUrl, String msg);
    }

}
