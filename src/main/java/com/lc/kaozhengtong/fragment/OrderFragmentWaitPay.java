/*
 * Lists orders with status filter 1; all other behavior comes from OrderFragmentAll.
 */
package com.lc.kaozhengtong.fragment;

/**
 * 待付款订单
 */
public class OrderFragmentWaitPay extends OrderFragmentAll {

    @Override
    protected int status() {
        return 1;
    }
}
