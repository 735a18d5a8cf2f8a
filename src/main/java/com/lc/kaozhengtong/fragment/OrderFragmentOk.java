/*
 * Lists orders with status filter 2; all other behavior comes from OrderFragmentAll.
 */
package com.lc.kaozhengtong.fragment;

/**
 * 已完成订单
 */
public class OrderFragmentOk extends OrderFragmentAll {

    @Override
    protected int status() {
        return 2;
    }
}
