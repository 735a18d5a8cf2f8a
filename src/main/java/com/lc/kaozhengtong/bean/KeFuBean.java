/*
 * A serializable record of one contact with head_pic, id and nickname readable; username can only
 * be written here.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class KeFuBean implements Serializable {

    /**
     * All four fields are Strings and read null until their setters run.
     */
    private String head_pic;
    private String id;
    private String nickname;
    private String username;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
