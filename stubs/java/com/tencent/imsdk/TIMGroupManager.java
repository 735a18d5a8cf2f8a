/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {
        private String groupId;

        /**
         * Type and name are discarded, so groups here have neither, unlike the SDK, which creates
         * the group with them.
         */
        public CreateGroupParam(String type, String name) {
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        TIMManager manager = TIMManager.getInstance();
        String groupId = param.groupId != null ? param.groupId : "group" + System.nanoTime();
        if (manager.isMember(groupId, manager.getLoginUser())) {
            callBack.onError(10013, "already a group member");
        } else if (manager.members(groupId) != null) {
            callBack.onError(10025, "group id has been used");
        } else {
            manager.createGroup(groupId);
            callBack.onSuccess(groupId);
        }
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.members(groupId) == null) {
            callBack.onError(10010, "group not found");
        } else if (manager.isMember(groupId, manager.getLoginUser())) {
            callBack.onError(10013, "already a group member");
        } else {
            manager.members(groupId).add(manager.getLoginUser());
            callBack.onSuccess();
        }
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isMember(groupId, manager.getLoginUser())) {
            callBack.onError(10007, "not a group member");
        } else {
            manager.members(groupId).remove(manager.getLoginUser());
            callBack.onSuccess();
        }
    }

    /**
     * Anyone may delete a group here, member or not, whereas the SDK checks the caller's rights
     * first.
     */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.members(groupId) == null) {
            callBack.onError(10010, "group not found");
        } else {
            manager.deleteGroup(groupId);
            callBack.onSuccess();
        }
    }
}
