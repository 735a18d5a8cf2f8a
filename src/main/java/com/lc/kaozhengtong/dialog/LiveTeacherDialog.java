/*
 * Shows a profile card for one teacher taken from a MineBean. The constructor keeps the activity,
 * callback and bean, and onCreate, which runs on first show, inflates the layout through the
 * overridden setContentView, binds the views and fills in the avatar, name, intro and fan line. A
 * tap on the back view closes the card, while a tap on the focus row goes to the CallSelf callback
 * and leaves the card open.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class LiveTeacherDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    /**
     * Optional; when null, taps on the focus row do nothing.
     */
    public CallSelf callSelf;
    /**
     * Read only in onCreate, so it must be non-null by the time the dialog is first shown.
     */
    private MineBean bean;
    private TextView live_teacher_tv_back;
    private TextView live_teacher_tv_report;
    private TextView live_teacher_tv_name;
    private TextView live_teacher_tv_sign;
    private TextView live_teacher_tv_fans;
    private TextView live_teacher_tv_focus;
    private TextView live_teacher_tv_content;

    private ImageView live_teacher_iv_avatar;
    private ImageView live_teacher_iv_focus;
    private LinearLayout live_teacher_ll_focus;
    /**
     * 构造
     */
    public LiveTeacherDialog(Activity activity , CallSelf callSelf , MineBean bean) {
        super(activity, R.style.STDialog);
        this.activity = activity;
        this.callSelf = callSelf;
        this.bean = bean;
        // Tapping outside the card dismisses it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_teacher);
        live_teacher_tv_report = findViewById(R.id.live_teacher_tv_report);
        live_teacher_tv_back = findViewById(R.id.live_teacher_tv_back);
        live_teacher_tv_name = findViewById(R.id.live_teacher_tv_name);
        live_teacher_tv_sign = findViewById(R.id.live_teacher_tv_sign);
        live_teacher_tv_fans = findViewById(R.id.live_teacher_tv_fans);
        live_teacher_tv_content = findViewById(R.id.live_teacher_tv_content);
        live_teacher_tv_focus = findViewById(R.id.live_teacher_tv_focus);
        live_teacher_iv_focus = findViewById(R.id.live_teacher_iv_focus);
        live_teacher_iv_avatar = findViewById(R.id.live_teacher_iv_avatar);
        live_teacher_ll_focus = findViewById(R.id.live_teacher_ll_focus);

        live_teacher_tv_report.setOnClickListener(this);
        live_teacher_tv_back.setOnClickListener(this);
        live_teacher_ll_focus.setOnClickListener(this);

        // Passes R.mipmap.default_avatar_round together with the head_pic address to the project's
        // circle-image loader.
        GlideBindAdapter.loadCircleImage(live_teacher_iv_avatar, R.mipmap.default_avatar_round, bean.getHead_pic());
        live_teacher_tv_name.setText(bean.getNickname());

        // Builds a two-part HTML line: a blue, enlarged "教师简介:" label, then two spaces and the
        // bean's sign_name in grey. Html.fromHtml turns the font and big tags into spans, so a
        // sign_name of "abc" reads "教师简介:  abc". A null sign_name prints "null" because of string
        // concatenation.
        String a = "<font color='#4e7ee7'size='27sp' ><big>教师简介:</big></font>"
                + "<font color='#666666'size='27sp' ><big>  "+ bean.getSign_name() +"</big></font>";
        live_teacher_tv_content.setText(Html.fromHtml(a));
        String b = "<font color='#4e7ee7'size='27sp' ><big>粉丝 ：1234:</big>";

        live_teacher_tv_fans.setText(Html.fromHtml(b));

    }

    /**
     * Dismisses as soon as back is pressed, then still passes the event to Dialog's default
     * handling, so the return value stays the framework's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates the layout with the activity's inflater and no parent, passes the root through the
     * scale helper's loadViewGroup, and installs the result on the window directly instead of
     * calling super. findViewById still works because Dialog looks views up in its window. The
     * activity field must already be set, which the constructor guarantees.
     */
    @Override
    public void setContentView(int layoutResID) {
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    @Override
    public void onClick(View view) {
        // Only the back and focus ids have cases; a click on any other view falls through with no
        // effect.
        switch (view.getId()){
            case R.id.live_teacher_tv_back:
                this.dismiss();
                break;
            case R.id.live_teacher_ll_focus:
                if (callSelf != null) {
                    callSelf.call();
                }
                break;
        }
    }

    /**
     * Implemented by the host to react to a tap on the focus row.
     */
    public interface CallSelf{
        void call();
    }
}
