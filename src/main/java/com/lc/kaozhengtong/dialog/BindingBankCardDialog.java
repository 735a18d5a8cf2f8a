/*
 * Shows the dialog_binding_bank_card layout as an undimmed dialog, centred horizontally, inflated
 * through the scale helper. Touching outside does not close it. The back key, or any message
 * posted to its handler, dismisses it.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.BaseBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class BindingBankCardDialog extends Dialog implements View.OnClickListener {

    protected View rootView;
    private List<BaseBean> giftList = new ArrayList<>();
    private TextView femaleBut;
    private TextView maleBut;

    private TextView cancelBut;

    private OnBackListener onBackListener;
    public Activity activity;

    public BindingBankCardDialog(final Activity activity) {

        super(activity, R.style.Dialog);
        this.activity = activity;

        // Outside taps are ignored, so only the back key or code can close this dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_binding_bank_card);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Dismisses first, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from onCreate, after the constructor has stored activity, whose inflater is used
     * here. The dim amount of 0 leaves the screen behind undarkened. The inflated root must be a
     * ViewGroup for the cast to hold.
     */
    @Override
    public void setContentView(int layoutResID) {
        // 获取Dialog的Window容器
        Window window = this.getWindow();
        // 设置不透明度
        window.setDimAmount(0f);
        // 设置内部横向居中
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    /**
     * Every message, whatever its fields, dismisses the dialog. The handler is bound to the looper
     * of the thread that builds the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            dismiss();
        }
    };

    @Override
    public void onClick(View v) {


    }

    /**
     * Callback that receives an int position.
     */
    public interface OnBackListener {
        void onBack(int position);
    }
}
