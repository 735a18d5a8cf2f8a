/*
 * A Dialog with the MyDialog style whose content view is set in the constructor, so it is ready
 * before the first show.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lc.kaozhengtong.R;

public class MProgressDialog extends Dialog {

	public MProgressDialog(Context context) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dialog_mprogress);
	}

}
