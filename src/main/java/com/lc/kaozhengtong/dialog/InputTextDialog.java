/*
 * Bottom input dialog that sends trimmed, non-empty text to OnTextSendListener. Text is sent from
 * either the send view or a keyboard send/done/enter action. Both paths clear the field, hide the
 * keyboard and dismiss. A layout listener compares the visible window frame to the root height to
 * estimate the keyboard height, and it closes the dialog when the keyboard goes from shown to
 * hidden. mLastDiff carries that height between layout passes, and dismiss resets it to 0.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.kaozhengtong.R;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class InputTextDialog extends Dialog implements View.OnClickListener {

    TextView input_text_tv_send;
    EditText input_text_et;
    RelativeLayout rl_outside_view;
    LinearLayout rl_inputdlg_view;
    private InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;
    /**
     * Only a change from a positive value to zero or less triggers the dismiss in the layout
     * listener.
     */
    private int mLastDiff = 0;//记录上次软键盘弹出的高度差
    public Activity activity;

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public InputTextDialog(Activity activity) {

        super(activity, R.style.InputDialog);
        this.activity = activity;
        // Outside taps cancel, in addition to the rl_outside_view click that dismisses.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text);
        input_text_et = findViewById(R.id.input_text_et);
        input_text_tv_send = findViewById(R.id.input_text_tv_send);
        rl_outside_view = findViewById(R.id.rl_outside_view);
        rl_inputdlg_view = findViewById(R.id.rl_inputdlg_view);
        input_text_tv_send.setOnClickListener(this);
        rl_outside_view.setOnClickListener(this);
        // This listener is replaced further down by the anonymous listener on the same view, so
        // input-panel taps never reach onClick.
        rl_inputdlg_view.setOnClickListener(this);

        //获取 InputMethodManager实例，弹出软键盘会使用
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Returning false only logs the key and lets the EditText still handle it.
        input_text_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        input_text_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 点击键盘上发送，回车等，发送内容并收起键盘
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Length is checked after trimming, as on the send button. This path calls the
                    // listener without a null check, so setmOnTextSendListener must be called first.
                    if (input_text_et.getText().toString().trim().length() > 0) {
                        mOnTextSendListener.onTextSend(input_text_et.getText().toString().trim());

                        imm.showSoftInput(input_text_et, InputMethodManager.RESULT_SHOWN); // 显示
                        imm.hideSoftInputFromWindow(input_text_et.getWindowToken(), 0); // 隐藏

                        // Clearing the field before the dismiss means the same instance opens
                        // empty next time.
                        input_text_et.setText("");
                        dismiss();
                    } else {
                        Toast.makeText(activity, "发送内容不能为空", Toast.LENGTH_LONG).show();
                    }
                    // Any matching action is consumed, even when the text is blank, so the
                    // editor's default action handling does not also run.
                    return true;
                }
                return false;
            }
        });

        // Example: the root is 1920 tall. With the keyboard open, r.bottom is 1100, so the
        // difference of 820 is stored. When the keyboard closes, r.bottom is 1920, the difference
        // is 0, and mLastDiff of 820 leads to a dismiss. A first pass before the keyboard opens
        // gives 0 with mLastDiff at 0, so nothing happens.
        rl_inputdlg_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取当前界面可视部分
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;

                if (heightDifference <= 0 && mLastDiff > 0) {
                    //软件盘关闭时，并且上次状态是弹出的
                    dismiss();
                }

                // Stored on every layout pass, so the next pass compares against the latest
                // keyboard height.
                mLastDiff = heightDifference;

                return;
            }

        });

        // Hides the keyboard before closing, so the window token is still attached when it is
        // used.
        rl_inputdlg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imm.hideSoftInputFromWindow(input_text_et.getWindowToken(), 0);
                dismiss();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        Window window = this.getWindow(); // 得到对话框窗口

        // 底部显示
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input trims to empty, so it shows the toast and the dialog stays open.
        if (v.getId() == R.id.input_text_tv_send) {
            String msg = input_text_et.getText().toString().trim();
            if (!TextUtils.isEmpty(msg)) {

                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                imm.showSoftInput(input_text_et, InputMethodManager.RESULT_SHOWN); // 显示
                imm.hideSoftInputFromWindow(input_text_et.getWindowToken(), 0); // 隐藏
                input_text_et.setText("");
                dismiss();
            } else {
                Toast.makeText(activity, "发送内容不能为空", Toast.LENGTH_LONG).show();
            }
            // Runs on both branches, so a rejected whitespace-only entry is also cleared.
            input_text_et.setText(null);

        } else if (v.getId() == R.id.rl_outside_view) {
            if (v.getId() != R.id.rl_inputdlg_view) {//如果点击的是rl_inputdlg_view就不执行下面的了
                dismiss();
            }
        }
    }

    /**
     * Resetting after the superclass dismiss keeps a stale positive height from closing the dialog
     * on the first layout pass of its next showing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // 重置软键盘高度差记录
        mLastDiff = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Dismisses, which also resets mLastDiff, then passes the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回调监听
     */
    public interface OnTextSendListener {
        /**
         * Receives the trimmed, non-empty text.
         */
        void onTextSend(String msg);
    }
}
