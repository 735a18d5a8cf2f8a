package com.fenrilio.helper.app;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen's callback, kept under the screen's class so that other screens can reach it.
 */
public interface AppCallBack {

    Map<Class<?>, AppCallBack> CALL_BACKS = new HashMap<>();

    void onItem(int position);
}
