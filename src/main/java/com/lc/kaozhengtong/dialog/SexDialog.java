/*
 * A bottom chooser with two choice views and a cancel view. The listener given to the constructor
 * receives a fixed code for the tapped view: 56 for active_dialog_male and 57 for
 * active_dialog_female. Each choice also stores the code in sex and dismisses the dialog; cancel
 * dismisses without a callback.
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

public class SexDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    private TextView cancelBut;
    protected View rootView;
    private OnSexChooseBackListener onChooseBackListener;
    private TextView maleBut;
    private TextView femaleBut;
    private List<BaseBean> giftList = new ArrayList<>();
    /**
     * The last code chosen, 56 or 57; it stays 0 until a choice is made.
     */
    private int sex;
    TextView activeDialogAlbum;
    TextView activeDialogPhoto;
    TextView activeDialogCancel;

    /**
     * 构造
     */
    public SexDialog(Activity activity, OnSexChooseBackListener onChooseBackListener) {
        super(activity, R.style.STDialog);
        this.activity = activity;
        this.onChooseBackListener = onChooseBackListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        maleBut = findViewById(R.id.active_dialog_male);
        femaleBut = findViewById(R.id.active_dialog_female);
        cancelBut = findViewById(R.id.active_dialog_cancel);

        maleBut.setOnClickListener(this);
        femaleBut.setOnClickListener(this);
        cancelBut.setOnClickListener(this);
    }

    /**
     * Dismisses on back key down without notifying the listener.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates with the activity's inflater, scales the view and pins it to the bottom of the
     * window.
     */
    @Override
    public void setContentView(int layoutResID) {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    /**
     * onChoose receives 56 or 57; it is not called on cancel, on back or on an outside tap.
     */
    public interface OnSexChooseBackListener {
        void onChoose(int num);
    }

    @Override
    public void onClick(View view) {
        // The listener is null-checked, so with a null listener a choice still closes the dialog.
        if (view.getId() == R.id.active_dialog_male) {
            if (onChooseBackListener != null) {
                onChooseBackListener.onChoose(56);
            }
            sex = 56;
            dismiss();
        } else if (view.getId() == R.id.active_dialog_female) {
            sex = 57;
            if (onChooseBackListener != null) {
                onChooseBackListener.onChoose(57);
            }
            dismiss();

        } else if (view.getId() == R.id.active_dialog_cancel) {
            dismiss();

        }
    }
}
