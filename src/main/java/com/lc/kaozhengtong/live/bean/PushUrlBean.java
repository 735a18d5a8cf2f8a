package com.lc.kaozhengtong.live.bean;

// 直播状态
public class PushUrlBean {
}
