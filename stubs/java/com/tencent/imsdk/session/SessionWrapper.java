/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk.session;

import android.content.Context;

public class SessionWrapper {
    /** The app runs in one process here. */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
