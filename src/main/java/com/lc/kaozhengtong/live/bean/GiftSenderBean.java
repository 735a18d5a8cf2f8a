/*
 * An empty class with no fields, methods or interfaces of its own.
 */
package com.lc.kaozhengtong.live.bean;

public class GiftSenderBean {

}
