/*
 * Holds an int code fixed at construction; the type parameter adds no field.
 */
package com.lc.kaozhengtong.event;

public class Event<T> {

    private final int code;

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
