/* Stand-in for the LiteAV push SDK (no camera or streaming here; see README). */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps the pusher's config, quality and state. No licence is set in this app, so a push on a
 * well-formed rtmp URL is refused with -5 as the SDK does without one; a malformed URL gives -1.
 */
public class TXLivePusher {

    public static final int PUSH_ERR_INVALID_ADDRESS = -1;
    public static final int PUSH_ERR_LICENSE = -5;

    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private int videoQuality;
    private boolean mirror;
    private boolean frontCamera = true;
    private boolean paused;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public int startPusher(String url) {
        if (url == null || !url.trim().startsWith("rtmp://")) {
            return PUSH_ERR_INVALID_ADDRESS;
        }
        return PUSH_ERR_LICENSE;
    }

    public void stopPusher() {
        paused = false;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void pauseBGM() {
    }

    public void resumeBGM() {
    }
}
