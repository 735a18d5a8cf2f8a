/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * forceUpdate is ignored and the callback runs at once, unlike the SDK, which fetches from the
     * server when forceUpdate is true.
     */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String user : users) {
            result.add(TIMManager.getInstance().getProfile(user));
        }
        callBack.onSuccess(result);
    }

    /**
     * Only the nickname and image keys are read; any other profile key is silently dropped.
     */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        TIMUserProfile self = manager.getProfile(manager.getLoginUser());
        if (profile.containsKey("Tag_Profile_IM_Nick")) {
            self.nickName = String.valueOf(profile.get("Tag_Profile_IM_Nick"));
        }
        if (profile.containsKey("Tag_Profile_IM_Image")) {
            self.faceUrl = String.valueOf(profile.get("Tag_Profile_IM_Image"));
        }
        callBack.onSuccess();
    }
}
