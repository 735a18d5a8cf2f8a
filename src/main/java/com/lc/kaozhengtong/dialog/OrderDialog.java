/*
 * A two-button confirmation dialog whose title and button labels default to a cancel-order prompt.
 * Callers set the text, the left-hide flag and the listeners through setters, then show it.
 * onCreate reads those fields once, on first show, so setter calls made after that do not change
 * what is displayed. Each button tap runs its optional listener and then dismisses the dialog.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.BaseBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    private TextView cancelBut;
    private TextView determineBut;
    protected View rootView;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;
    private List<BaseBean> giftList = new ArrayList<>();
    TextView dialogOrderCancel;
    TextView dialogOrderDetermine;
    TextView dialog_title_tv;
    /**
     * Defaults: title "确定取消该订单么", left "取消", right "确定"; each setter replaces one of them before
     * first show.
     */
    private String title = "确定取消该订单么";
    private String left = "取消";
    private String right = "确定";
    View line;
    /**
     * When true, onCreate hides both the left button and the view with id line, leaving only the
     * right button visible.
     */
    private boolean isLeftHide = false;

    public void setLeftHide(boolean isleft){
        this.isLeftHide = isleft;
    }
    /**
     * 设置标题值
     */
    public void setTitle(String str){
        // Overloads Dialog.setTitle(CharSequence). A String argument resolves to this method,
        // which only changes the text later put into dialog_title_tv, not the window title.
        this.title = str;
    }

    /**
     * 设置左边按钮名字
     */
    public void setLeft(String str){
        this.left = str;
    }
    /**
     * 设置右边按钮名字
     */
    public void setRight(String str){
        this.right = str;
    }

    /**
     * 点击左边按钮监听
     */
    public interface OnLeftClickListener{
        void onClick();
    }
    /**
     * 点击右边按钮监听
     */
    public interface OnRightClickListener{
        void onClick();
    }
    /**
     * 绑定监听
     */
    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener){
        this.onLeftClickListener = onLeftClickListener;
    }
    /**
     * 绑定监听
     */
    public void setOnRightClickListener(OnRightClickListener onRightClickListener){
        this.onRightClickListener = onRightClickListener;
    }
    /**
     * 构造
     */
    public OrderDialog(Activity activity) {
        super(activity, R.style.STDialog);
        this.activity = activity;
        // Uses the STDialog style; tapping outside closes the dialog without calling either
        // listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order);

        determineBut = findViewById(R.id.dialog_order_determine);
        determineBut.setText(right);
        cancelBut = findViewById(R.id.dialog_order_cancel);
        cancelBut.setText(left);
        line = findViewById(R.id.line);
        if (isLeftHide){
            cancelBut.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        dialog_title_tv = findViewById(R.id.dialog_title_tv);
        dialog_title_tv.setText(title);
        determineBut.setOnClickListener(this);
        cancelBut.setOnClickListener(this);
    }

    /**
     * Dismisses on back key down, then defers to Dialog's default handling for the return value.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same inflate-and-scale path as the other dialogs, with the window content centered.
     */
    @Override
    public void setContentView(int layoutResID) {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, so it executes while the dialog is still showing; with
        // a null listener the tap just closes the dialog.
        if (view.getId() == R.id.dialog_order_determine){
            if (onRightClickListener != null){
                onRightClickListener.onClick();
            }
            dismiss();

        } else if (view.getId() == R.id.dialog_order_cancel){
            if (onLeftClickListener != null){
                onLeftClickListener.onClick();
            }
            dismiss();
        }
    }
}
