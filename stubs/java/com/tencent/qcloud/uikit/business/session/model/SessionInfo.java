/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit.business.session.model;

public class SessionInfo {
    private final String peer;
    private final boolean group;
    private final String title;
    private final String lastMessage;

    public SessionInfo(String peer, boolean group, String title, String lastMessage) {
        this.peer = peer;
        this.group = group;
        this.title = title;
        this.lastMessage = lastMessage;
    }

    public String getPeer() {
        return peer;
    }

    public boolean isGroup() {
        return group;
    }

    @Override
    public String toString() {
        return title + "\n" + lastMessage;
    }
}
