/*
 * Holds one order's fields: item title and picture, order number, price, status, timestamps,
 * payment fields and paging numbers. Values are stored as given with no validation, and int fields
 * read as 0 until set. In the order list screen, getStatus decides between cancelling and
 * deleting, and getOrder_number is what the payment call receives.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String classorcourse_picurl;
    private String classorcourse_title;
    private String create_time;
    private String order_number;
    /**
     * A string, so no rounding happens here; any sum or comparison of prices needs parsing first.
     */
    private String price;
    /**
     * The order tabs put 0 to 3 on their request's status field, and a row whose status is 1 is
     * cancelled rather than deleted when its button is pressed.
     */
    private int status;
    private String area_info;
    private String classorcourse_id;
    private int current_page;
    private String id;
    private int last_page;
    private String pay_time;
    private int pay_type;
    private int type;

    public String getClassorcourse_picurl() {
        return classorcourse_picurl;
    }

    public void setClassorcourse_picurl(String classorcourse_picurl) {
        this.classorcourse_picurl = classorcourse_picurl;
    }

    public String getClassorcourse_title() {
        return classorcourse_title;
    }

    public void setClassorcourse_title(String classorcourse_title) {
        this.classorcourse_title = classorcourse_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setClassorcourse_id(String classorcourse_id) {
        this.classorcourse_id = classorcourse_id;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
