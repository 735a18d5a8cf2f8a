/*
 * A serializable record of one entry, with its id, image, jump link, a title and a separate
 * sTitle, a chose flag, and a parent id that can only be written.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class ExamSecondaryBean implements Serializable {

    private String id;
    private String img;
    private String jump_link;
    private String title;
    /**
     * sTitle and title are independent fields, so setting one does not change the other.
     */
    private String sTitle;
    /**
     * chose reads false until setChose(true) runs.
     */
    private boolean chose;
    private String parent_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getsTitle() {
        return sTitle;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
