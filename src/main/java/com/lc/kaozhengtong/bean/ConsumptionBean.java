/*
 * A serializable record of one balance entry: the balance, price and time as strings, a type int,
 * and the current_page and last_page paging numbers.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class ConsumptionBean implements Serializable {

    /**
     * Balance and price are kept as text, so any sum or comparison must parse them first.
     */
    private String balance;
    private String create_time;
    private int last_page;
    private String price;
    /**
     * type reads 0 until it is set, so an unset record looks like type 0.
     */
    private int type;
    private int current_page;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }
}
