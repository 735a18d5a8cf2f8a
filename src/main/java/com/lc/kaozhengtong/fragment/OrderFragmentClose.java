/*
 * Lists orders with status filter 3; all other behavior comes from OrderFragmentAll.
 */
package com.lc.kaozhengtong.fragment;

/**
 * 已关闭订单
 */
public class OrderFragmentClose extends OrderFragmentAll {

    @Override
    protected int status() {
        return 3;
    }
}
