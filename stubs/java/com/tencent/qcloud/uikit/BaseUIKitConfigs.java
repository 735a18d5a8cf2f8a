/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit;

public class BaseUIKitConfigs {
    IMEventListener imEventListener;

    public static BaseUIKitConfigs getDefaultConfigs() {
        return new BaseUIKitConfigs();
    }

    public void setAudioRecordMaxTime(int audioRecordMaxTime) {
    }

    public void setIMEventListener(IMEventListener imEventListener) {
        this.imEventListener = imEventListener;
    }
}
