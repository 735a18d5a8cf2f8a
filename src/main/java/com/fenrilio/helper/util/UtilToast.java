/*
 * Shows short toasts through the application context saved by init(). Before init(), and for null
 * or empty text, show() does nothing.
 */
package com.fenrilio.helper.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class UtilToast {

    private static Context context;

    public static void init(Context context) {
        UtilToast.context = context.getApplicationContext();
    }

    public static void show(String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
