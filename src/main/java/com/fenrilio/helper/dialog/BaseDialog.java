/*
 * A Dialog with no title bar; the feature is requested in the constructor because it must come
 * before any content is set.
 */
package com.fenrilio.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
