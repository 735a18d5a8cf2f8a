package com.lc.kaozhengtong.live.bean;

// 推流地址
public class SimplePushBean {
}
