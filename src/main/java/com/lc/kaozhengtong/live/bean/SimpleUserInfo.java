/*
 * Holds a user's id, nickname, avatar and level in public fields; the three-argument constructor
 * leaves level null, and the four-argument one delegates to it and then sets level.
 */
package com.lc.kaozhengtong.live.bean;

// 直播间用户
public class SimpleUserInfo {

    public String userid;
    public String nickname;
    public String headpic;
    public String level;

    public SimpleUserInfo(String userid, String nickname, String headpic) {
        this.userid = userid;
        this.nickname = nickname;
        this.headpic = headpic;
    }

    public SimpleUserInfo(String userid, String nickname, String headpic, String level) {
        this(userid, nickname, headpic);
        this.level = level;
    }

    public String getUserid() {
        return userid;
    }
}
