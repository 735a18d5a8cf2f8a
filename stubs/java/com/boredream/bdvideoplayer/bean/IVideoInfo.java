/* Stand-in for bdvideoplayer (a video view on android.widget.VideoView; see README). */
package com.boredream.bdvideoplayer.bean;

import java.io.Serializable;

public interface IVideoInfo extends Serializable {
    String getVideoTitle();

    String getVideoPath();
}
