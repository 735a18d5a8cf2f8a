/* Stand-in for the LiteAV push SDK (no camera or streaming here; see README). */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * There is no camera or stream to drive. No licence is set in this app, so a push on a
 * well-formed rtmp URL is refused with -5 as the SDK does without one; a malformed URL gives -1.
 */
public class TXLivePusher {

    public static final int PUSH_ERR_INVALID_ADDRESS = -1;
    public static final int PUSH_ERR_LICENSE = -5;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void setMirror(boolean mirror) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public void switchCamera() {
    }

    public int startPusher(String url) {
        if (url == null || !url.trim().startsWith("rtmp://")) {
            return PUSH_ERR_INVALID_ADDRESS;
        }
        return PUSH_ERR_LICENSE;
    }

    public void stopPusher() {
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void pauseBGM() {
    }

    public void resumeBGM() {
    }
}
