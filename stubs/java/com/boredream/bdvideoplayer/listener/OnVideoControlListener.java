/* Stand-in for bdvideoplayer (a video view on android.widget.VideoView; see README). */
package com.boredream.bdvideoplayer.listener;

public interface OnVideoControlListener {
    void onBack();

    void onFullScreen();

    void onRetry(int errorStatus);
}
