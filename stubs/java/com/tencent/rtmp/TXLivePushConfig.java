/* Stand-in for the LiteAV push SDK (no camera or streaming here; see README). */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    public void setPauseFlag(int pauseFlag) {
    }

    public void setPauseImg(Bitmap pauseImg) {
    }

    public void setVideoResolution(int videoResolution) {
    }

    public void setVideoBitrate(int videoBitrate) {
    }

    public void setHardwareAcceleration(int hardwareAcceleration) {
    }

    public void setAutoAdjustBitrate(boolean autoAdjustBitrate) {
    }
}
