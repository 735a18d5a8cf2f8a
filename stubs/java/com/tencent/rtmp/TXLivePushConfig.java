/* Stand-in for the LiteAV push SDK (no camera or streaming here; see README). */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    int pauseFlag;
    Bitmap pauseImg;
    int videoResolution;
    int videoBitrate;
    int hardwareAcceleration = 1;
    boolean autoAdjustBitrate;

    public void setPauseFlag(int pauseFlag) {
        this.pauseFlag = pauseFlag;
    }

    public void setPauseImg(Bitmap pauseImg) {
        this.pauseImg = pauseImg;
    }

    public void setVideoResolution(int videoResolution) {
        this.videoResolution = videoResolution;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setHardwareAcceleration(int hardwareAcceleration) {
        this.hardwareAcceleration = hardwareAcceleration;
    }

    public void setAutoAdjustBitrate(boolean autoAdjustBitrate) {
        this.autoAdjustBitrate = autoAdjustBitrate;
    }
}
