/* Stand-in for the LiteAV push SDK (no camera or streaming here; see README). */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PAUSE_FLAG_PAUSE_VIDEO = 1;
    public static final int PAUSE_FLAG_PAUSE_AUDIO = 2;
    public static final int VIDEO_QUALITY_STANDARD_DEFINITION = 1;
    public static final int VIDEO_QUALITY_HIGH_DEFINITION = 2;
    public static final int VIDEO_QUALITY_SUPER_DEFINITION = 3;
    public static final int VIDEO_RESOLUTION_TYPE_360_640 = 0;
    public static final int ENCODE_VIDEO_SOFTWARE = 0;
}
