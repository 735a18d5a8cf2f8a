/*
 * A serializable record of one entry, with a title, an id and a parent id as strings, and a
 * broadcast status and type as ints.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class ChooseLiveBean implements Serializable {

    private String title;
    /**
     * Both int fields read 0 until they are set, while the String fields read null.
     */
    private int broadcast_status;
    private String id;
    private String parent_id;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBroadcast_status(int broadcast_status) {
        this.broadcast_status = broadcast_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
