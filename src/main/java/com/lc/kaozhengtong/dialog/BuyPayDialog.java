/*
 * Bottom sheet for picking one of two payment rows and confirming it. Tapping a row checks its
 * Choosecheck, clears the other one, and stores that row's code in pay_way. The confirm button
 * sends the stored code to OnChooseBackListener and then closes the sheet. If no row has been
 * picked yet, it shows a toast and keeps the sheet open.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.BaseBean;
import com.lc.kaozhengtong.view.Choosecheck;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class BuyPayDialog extends Dialog implements View.OnClickListener {

    protected View rootView;
    private List<BaseBean> giftList = new ArrayList<>();

    private OnChooseBackListener onChooseBackListener;
    public Activity activity;
    private RelativeLayout payRl;
    private RelativeLayout wxRl;
    private Button determineBut;
    private Choosecheck pay_choose_img;
    private Choosecheck wx_choose_img;
    /**
     * Starts at the int default 0, which onClick treats as "nothing chosen". Each row tap
     * overwrites it with 55 or 54.
     */
    private int pay_way;

    public BuyPayDialog(final Activity activity, OnChooseBackListener onChooseBackListener) {

        super(activity,
                R.style.STDialog);
        this.activity=activity;
        this.onChooseBackListener=onChooseBackListener;

        // Unlike the centred dialog, an outside tap cancels this sheet.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_buy_pay);

        payRl = findViewById(R.id.pay_rl);
        wxRl = findViewById(R.id.wx_rl);
        determineBut = findViewById(R.id.determine_but);
        pay_choose_img = findViewById(R.id.pay_choose_img);
        wx_choose_img = findViewById(R.id.wx_choose_img);
        payRl.setOnClickListener(this);
        wxRl.setOnClickListener(this);
        determineBut.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Anchors the window to the bottom, then inflates through the scale helper with the activity's
     * inflater.
     */
    @Override
    public void setContentView(int layoutResID) {
        Window window = this.getWindow(); // 得到对话框窗口
        // 底部显示
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    @Override
    public void onClick(View v) {
        // The rows exclude each other. For example, tapping pay_rl and then wx_rl leaves pay_way
        // at 54, with only wx_choose_img checked.
        if (v.getId() == R.id.pay_rl) {
            pay_choose_img.setCheck(true);
            wx_choose_img.setCheck(false);
            pay_way=55;
        } else if (v.getId() == R.id.wx_rl) {
            pay_choose_img.setCheck(false);
            wx_choose_img.setCheck(true);
            pay_way=54;
        } else if (v.getId() == R.id.determine_but) {
            // A confirm tap with no row chosen only shows the toast and returns.
            if (pay_way==0){
                UtilToast.show("请选择支付方式");
                return;
            }
            // With a null listener, the confirm tap does nothing and the sheet stays open.
            // Otherwise the choice is delivered before the dismiss.
            if (onChooseBackListener!=null){
                onChooseBackListener.onChoose(pay_way);
                dismiss();
            }
        }
    }

    /**
     * Receives the chosen row's code, 55 or 54.
     */
    public interface OnChooseBackListener {
        void onChoose(int pay_way);
    }
}
