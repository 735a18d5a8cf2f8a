/*
 * Holds one entry as mutable fields: title, id, pic_url, jump_link, advisoryText and advisoryDate
 * as plain strings, plus two int counters. Nothing here fetches, validates or formats data.
 * Callers fill the bean through setters and read it back through getters, and toString prints
 * every field for logging.
 */
package com.lc.kaozhengtong.bean;

// 资讯
public class AdvisoryBean {

    private String title;
    private String id;
    private String pic_url;
    private String jump_link;
    private String advisoryText;
    /**
     * advisoryDate is kept as text, so no date parsing or date ordering happens in this class.
     */
    private String advisoryDate;
    /**
     * current_page and last_page are primitives, so a bean whose counters were never set reports 0
     * for both, which cannot be told apart from an explicit 0.
     */
    private int current_page;
    private int last_page;

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    @Override
    public String toString() {
        return "AdvisoryBean{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", jump_link='" + jump_link + '\'' +
                ", advisoryText='" + advisoryText + '\'' +
                ", advisoryDate='" + advisoryDate + '\'' +
                ", current_page=" + current_page +
                ", last_page=" + last_page +
                '}';
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getAdvisoryText() {
        return advisoryText;
    }

    public void setAdvisoryText(String advisoryText) {
        this.advisoryText = advisoryText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvisoryDate() {
        return advisoryDate;
    }

    public void setAdvisoryDate(String advisoryDate) {
        this.advisoryDate = advisoryDate;
    }
}
