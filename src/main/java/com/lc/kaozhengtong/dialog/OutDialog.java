/*
 * A confirmation dialog asking whether to kick a named user out of the live room. The name is
 * fixed at construction and rendered in blue inside the prompt on first show. The right button
 * runs its optional listener and then closes the dialog; the left button only closes it.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class OutDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds the name given to the constructor; it is used only when onCreate builds the prompt.
     */
    private String title = "";
    public Activity activity;
    private TextView cancelBut;
    private TextView determineBut;
    protected View rootView;
    private OnRightClickListener onRightClickListener;
    TextView dialog_title_tv;
    View line;

    /**
     * 点击右边按钮监听
     */
    public interface OnRightClickListener {
        void onClick();
    }

    /**
     * 绑定监听
     */
    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * 构造
     */
    public OutDialog(Activity activity, String name) {
        super(activity, R.style.STDialog);
        this.activity = activity;
        this.title = name;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out);

        // Reuses the dialog_order ids, so the dialog_out layout must declare views with those ids.
        determineBut = findViewById(R.id.dialog_order_determine);
        cancelBut = findViewById(R.id.dialog_order_cancel);
        line = findViewById(R.id.line);
        dialog_title_tv = findViewById(R.id.dialog_title_tv);
        // For the name "Tom" the HTML becomes "确定要将<font color='#0072ff'>Tom</font>踢出直播间?", which
        // Html.fromHtml renders with only the name colored. The name is inserted as HTML, so any
        // markup it contains is interpreted.
        String sta = "确定要将<font color='#0072ff'>" + title + "</font>踢出直播间?";

        dialog_title_tv.setText(Html.fromHtml(sta));
        determineBut.setOnClickListener(this);
        cancelBut.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates with the activity's inflater, scales the view and installs it on the window,
     * centered.
     */
    @Override
    public void setContentView(int layoutResID) {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    @Override
    public void onClick(View view) {
        // The optional listener runs before dismiss; the cancel id only dismisses.
        if (view.getId() == R.id.dialog_order_determine) {
            if (onRightClickListener != null) {
                onRightClickListener.onClick();
            }
            dismiss();

        } else if (view.getId() == R.id.dialog_order_cancel) {
            dismiss();
        }
    }
}
