/*
 * Holds one record's names, avatar, creation time and a parent's id and username, plus the paging
 * numbers last_page and current_page on the same object. Setters store values without checks, and
 * strings stay null and ints stay 0 until set, so getLast_page returns 0 when no page count was
 * supplied.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class MyFriendBean implements Serializable {

    private String create_time;
    private String head_pic;
    /**
     * Paging numbers sit on each record rather than on a list wrapper, so a list of these beans
     * repeats them once per item.
     */
    private int last_page;
    private String nickname;
    private String parent_username;
    private String username;
    private int current_page;
    private String id;
    private String parent_id;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getParent_username() {
        return parent_username;
    }

    public void setParent_username(String parent_username) {
        this.parent_username = parent_username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
