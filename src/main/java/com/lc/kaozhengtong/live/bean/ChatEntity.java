/*
 * Holds one chat message: sender id, display name, text and an int type. All are set through
 * setters, and name, content and type can be read back.
 */
package com.lc.kaozhengtong.live.bean;

// 直播聊天消息
public class ChatEntity {

    private String userId;
    private String name;
    private String content;
    private int type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
