/*
 * A serializable group with a title, a list of ExamSecondaryBean entries and a selected flag.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;
import java.util.List;

public class ExamBean implements Serializable {

    private String title;
    /**
     * The list is null until setsList runs, and the getter hands back that same list.
     */
    private List<ExamSecondaryBean> sList;
    /**
     * Starts false until setSelected is called.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ExamSecondaryBean> getsList() {
        return sList;
    }

    public void setsList(List<ExamSecondaryBean> sList) {
        this.sList = sList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
