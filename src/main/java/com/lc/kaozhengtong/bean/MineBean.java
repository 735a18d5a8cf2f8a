/*
 * Collects twelve values, including nickname, head_pic, sign_name, phone, balance and several
 * bank-related strings, as mutable fields behind getters and setters. It implements Serializable
 * without declaring a serialVersionUID, so Java derives the version id from the class shape, and
 * adding or removing a field makes older serialized copies unreadable.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class MineBean implements Serializable {

    private String nickname;
    private String head_pic;
    private String sign_name;
    /**
     * balance and lowest_withdraw_money are strings, so any arithmetic or comparison needs parsing
     * first. Compared as text, "100" sorts before "20" because String.compareTo compares
     * characters, not magnitude.
     */
    private String balance;
    private String bind_bank_card;
    private String bank_carder;
    private String lowest_withdraw_money;
    /**
     * bankName is camelCase while its neighbours are snake_case, and any code that maps data by
     * field name sees exactly these spellings, so a rename changes which key fills it.
     */
    private String bankName;
    /**
     * is_teacher, jianli_num and is_create_cv are int primitives, so a bean whose setters were
     * never called reports 0 for each rather than null.
     */
    private int is_teacher;
    private int jianli_num;
    private int is_create_cv;
    private String phone;

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, ending with phone.
        return "MineBean{" +
                "nickname='" + nickname + '\'' +
                ", head_pic='" + head_pic + '\'' +
                ", sign_name='" + sign_name + '\'' +
                ", balance='" + balance + '\'' +
                ", bind_bank_card='" + bind_bank_card + '\'' +
                ", bank_carder='" + bank_carder + '\'' +
                ", lowest_withdraw_money='" + lowest_withdraw_money + '\'' +
                ", bankName='" + bankName + '\'' +
                ", is_teacher=" + is_teacher +
                ", jianli_num=" + jianli_num +
                ", is_create_cv=" + is_create_cv +
                ", phone='" + phone + '\'' +
                '}';
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getJianli_num() {
        return jianli_num;
    }

    public void setJianli_num(int jianli_num) {
        this.jianli_num = jianli_num;
    }

    public int getIs_create_cv() {
        return is_create_cv;
    }

    public void setIs_create_cv(int is_create_cv) {
        this.is_create_cv = is_create_cv;
    }

    public int getIs_teacher() {
        return is_teacher;
    }

    public void setIs_teacher(int is_teacher) {
        this.is_teacher = is_teacher;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBind_bank_card() {
        return bind_bank_card;
    }

    public void setBind_bank_card(String bind_bank_card) {
        this.bind_bank_card = bind_bank_card;
    }

    public String getBank_carder() {
        return bank_carder;
    }

    public void setBank_carder(String bank_carder) {
        this.bank_carder = bank_carder;
    }

    public String getLowest_withdraw_money() {
        return lowest_withdraw_money;
    }

    public void setLowest_withdraw_money(String lowest_withdraw_money) {
        this.lowest_withdraw_money = lowest_withdraw_money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getSign_name() {
        return sign_name;
    }

    public void setSign_name(String sign_name) {
        this.sign_name = sign_name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
