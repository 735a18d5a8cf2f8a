/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit.common.component.audio;

/** No voice messages here: nothing ever plays. */
public class UIKitAudioArmMachine {
    private static final UIKitAudioArmMachine INSTANCE = new UIKitAudioArmMachine();

    public static UIKitAudioArmMachine getInstance() {
        return INSTANCE;
    }

    public void stopPlayRecord() {
    }
}
