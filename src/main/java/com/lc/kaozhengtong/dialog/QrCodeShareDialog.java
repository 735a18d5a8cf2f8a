/*
 * An abstract bottom sheet with two share targets and a cancel view; subclasses implement
 * onFriendGroup and onWX. The layout is inflated on first show. A tap on a target calls its hook
 * and then dismisses the sheet, while cancel only dismisses.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.BaseBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class QrCodeShareDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    private TextView cancelBut;
    protected View rootView;
    private RelativeLayout PyqImg;
    private RelativeLayout WxImg;
    private List<BaseBean> giftList = new ArrayList<>();
    TextView activeDialogCancel;
    RelativeLayout qrCodePyqImg;
    RelativeLayout qrCodeWxImg;

    /**
     * 构造
     */
    public QrCodeShareDialog(Activity activity) {
        super(activity, R.style.STDialog);
        this.activity = activity;
        // Tapping outside dismisses the sheet without calling either hook.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code_share);


        PyqImg = findViewById(R.id.qr_code_pyq_img);
        WxImg = findViewById(R.id.qr_code_wx_img);
        cancelBut = findViewById(R.id.active_dialog_cancel);

        PyqImg.setOnClickListener(this);
        WxImg.setOnClickListener(this);
        cancelBut.setOnClickListener(this);
    }

    /**
     * Dismisses on back key down, then lets Dialog handle the event as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Gravity.BOTTOM anchors the inflated and scaled layout to the bottom edge of the window.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    /**
     * Called for a tap on qr_code_pyq_img, before the dialog is dismissed.
     */
    public abstract void onFriendGroup();

    /**
     * Called for a tap on qr_code_wx_img, before the dialog is dismissed.
     */
    public abstract void onWX();


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_code_pyq_img) {
            onFriendGroup();
            dismiss();

        } else if (v.getId() == R.id.qr_code_wx_img) {
            onWX();
            dismiss();

        } else if (v.getId() == R.id.active_dialog_cancel) {
            dismiss();

        }

    }
}
