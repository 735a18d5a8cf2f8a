/*
 * Vertically centred card showing one MineBean. The avatar is loaded as a circle through
 * GlideBindAdapter with the round default-avatar resource, followed by the nickname and a phone
 * line. The back text, the back key or an outside tap dismisses it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class LiveStudentDialog extends Dialog {

    private TextView live_student_tv_back;
    public Activity activity;
    private MineBean bean;
    private TextView live_student_tv_name;
    private TextView live_student_tv_phone;
    private ImageView live_student_iv_avatar;


    /**
     * bean stays null here, but onCreate reads its getters. A non-null bean is required before
     * this dialog is shown.
     */
    public LiveStudentDialog(final Activity activity) {

        super(activity, R.style.STDialog);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Supplies the bean that onCreate reads for the avatar, the name and the phone.
     */
    public LiveStudentDialog(final Activity activity, MineBean bean) {

        super(activity, R.style.STDialog);
        this.activity = activity;
        this.bean = bean;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_student);
        live_student_tv_back = findViewById(R.id.live_student_tv_back);
        live_student_tv_name = findViewById(R.id.live_student_tv_name);
        live_student_tv_phone = findViewById(R.id.live_student_tv_phone);
        live_student_iv_avatar = findViewById(R.id.live_student_iv_avatar);

        // Passes the default avatar resource together with head_pic to the helper, which loads the
        // image into the round view.
        GlideBindAdapter.loadCircleImage(live_student_iv_avatar, R.mipmap.default_avatar_round, bean.getHead_pic());
        live_student_tv_name.setText(bean.getNickname());
        // The phone number is shown after a fixed "手机号 :" label.
        live_student_tv_phone.setText("手机号 :" + bean.getPhone());
        live_student_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Centres vertically, unlike the bottom-anchored sheets, and inflates through the scale helper
     * with the activity's inflater.
     */
    @Override
    public void setContentView(int layoutResID) {
        Window window = this.getWindow(); // 得到对话框窗口
        // 垂直居中显示
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }
}
