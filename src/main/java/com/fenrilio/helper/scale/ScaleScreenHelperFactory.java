/*
 * Holds one ScaleScreenHelper scaled by screen width over designWidth, e.g. 1080/750 = 1.44;
 * getInstance() returns null before create().
 */
package com.fenrilio.helper.scale;

import android.content.Context;

public class ScaleScreenHelperFactory {

    private static ScaleScreenHelper instance;

    public static void create(Context context, int designWidth) {
        instance = new ScaleScreenHelper(context.getResources().getDisplayMetrics().widthPixels / (float) designWidth);
    }

    public static ScaleScreenHelper getInstance() {
        return instance;
    }
}
