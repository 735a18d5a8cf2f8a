/*
 * Holds two separate lists of QuestionBankBean, listFree and listPay. Both are null until set and
 * are returned by reference, so callers share the bean's list objects.
 */
package com.lc.kaozhengtong.bean;

import java.util.List;

public class QuestionBean {

    private List<QuestionBankBean> listFree;//题库列表免费列表
    private List<QuestionBankBean> listPay;//题库列表付费列表

    @Override
    public String toString() {
        return "QuestionBean{" +
                "listFree=" + listFree +
                ", listPay=" + listPay +
                '}';
    }

    public List<QuestionBankBean> getListFree() {
        return listFree;
    }

    public void setListFree(List<QuestionBankBean> listFree) {
        this.listFree = listFree;
    }

    public List<QuestionBankBean> getListPay() {
        return listPay;
    }

    public void setListPay(List<QuestionBankBean> listPay) {
        this.listPay = listPay;
    }
}
