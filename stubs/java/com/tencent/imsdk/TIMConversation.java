/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * The checks and the delivery happen in memory, and the callback runs before this returns,
     * unlike the SDK, which answers asynchronously after the server replies.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        if (type == TIMConversationType.Group && !manager.isMember(peer, manager.getLoginUser())) {
            callBack.onError(10007, "not a group member");
            return;
        }
        if (type == TIMConversationType.Group && manager.isSilenced(peer, manager.getLoginUser())) {
            callBack.onError(10017, "the group is muted");
            return;
        }
        msg.conversation = this;
        msg.sender = manager.getLoginUser();
        msg.timestamp = System.currentTimeMillis() / 1000;
        manager.deliver(msg);
        callBack.onSuccess(msg);
    }

    @Override
    public String toString() {
        return "TIMConversation{" + type + ", " + peer + "}";
    }
}
