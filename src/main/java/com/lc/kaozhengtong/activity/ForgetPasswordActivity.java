/*
 * Resets a password by phone number: the user requests a verification code, then submits it with a
 * new password typed twice. Views are bound through BoundView annotations, and the clickable ones
 * are handled in onClick. ValidatePost sends the code request, and on success a 60-second
 * countdown starts that keeps the send button disabled. ForgetPassWordPost submits the reset only
 * after forget has checked every field, and it closes the screen on success. Two flags track
 * whether each password field currently shows its text.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.LoginBean;
import com.lc.kaozhengtong.conn.ForgetPassWordPost;
import com.lc.kaozhengtong.conn.ValidatePost;
import com.lc.kaozhengtong.util.EditUtils;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

/**
 * 重置密码
 * */

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fields marked isClick = true are the ones onClick handles by id.
     */
    @BoundView(isClick = true, value = R.id.return_but)              //返回
            ImageView returnBut;
    @BoundView(R.id.forget_et_phone)                                 //电话号码
            EditText forget_et_phone;
    @BoundView(R.id.forget_et_validate)                              //验证码
            EditText forget_et_validate;
    @BoundView(isClick = true, value = R.id.forget_et_send_validate) //发送验证码
            TextView forget_et_send_validate;
    @BoundView(R.id.forget_et_password)                             //密码
            EditText forget_et_password;
    @BoundView(isClick = true, value = R.id.forget_iv_password)     //密码显示隐藏
            ImageView forget_iv_password;
    @BoundView(R.id.forget_et_repeat_password)                      //重复密码
            EditText forget_et_repeat_password;
    @BoundView(isClick = true, value = R.id.forget_iv_repeat_password)     //重复密码显示隐藏
            ImageView forget_iv_repeat_password;
    @BoundView(isClick = true, value = R.id.forget_btn)             //重置密码
            Button forget_btn;

    /**
     * On success the reply's toast is shown and the screen closes; on failure it stays open so the
     * user can correct the input and retry.
     */
    private ForgetPassWordPost forgetPassWordPost = new ForgetPassWordPost(new AsyCallBack<LoginBean>() {
        @Override
        public void onSuccess(String toast, int type, LoginBean loginBean) throws Exception {
            super.onSuccess(toast, type, loginBean);
            UtilToast.show(toast);
            ForgetPasswordActivity.this.finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    /**
     * The countdown starts only after the request succeeds; on failure the send button is made
     * clickable again, because onClick disabled it right after execute.
     */
    private ValidatePost validatePost = new ValidatePost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show(toast);
            countDownTimer.start();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            forget_et_send_validate.setClickable(true);
            UtilToast.show(toast);
        }
    });

    /**
     * true means the field's text is hidden; each tap on its eye icon flips the flag and the icon
     * together.
     */
    private boolean isPassWordClosed = true;            //密码是否关闭
    private boolean isRepeatPassWordClosed = true;      //确认密码是否关闭

    /**
     * 定义倒计时 60s，间隔 1s
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated; for example, 45500 ms left shows 45.
            int s = (int) (millisUntilFinished / 1000);
            forget_et_send_validate.setText("|  " + s + " S");
        }

        @Override
        public void onFinish() {
            // Restores the label and lets the button be tapped again, ending the lock set in
            // onClick.
            forget_et_send_validate.setText("|  发送验证码");
            forget_et_send_validate.setClickable(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        //禁止输入空格
        setEditTextInhibitInputSpace(forget_et_password);
        setEditTextInhibitInputSpace(forget_et_repeat_password);
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep updating the label after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_but:
                //返回
                finish();
                break;
            // The phone is checked first, and only a non-empty number that passes isPhoneNum is
            // sent. The button then stays disabled until the countdown ends or the request fails,
            // which blocks repeat requests.
            case R.id.forget_et_send_validate:
                //发送验证码
                if (TextUtils.isEmpty(forget_et_phone.getText().toString().trim())) {
                    UtilToast.show("请输入电话号码");
                    return;
                } else if (!isPhoneNum(forget_et_phone.getText().toString().trim())) {
                    UtilToast.show("请输入正确的电话号码");
                    return;
                }
                //请求发送验证码，类型为 forget_password
                validatePost.phone = forget_et_phone.getText().toString().trim();
                validatePost.type = "forget_password";
                validatePost.execute();
                forget_et_send_validate.setClickable(false);
                break;
            // Flips the flag and swaps the icon between yanjing_2 and yanjing_1 in step with the
            // field's display mode.
            case R.id.forget_iv_password:
                //密码显示隐藏
                if (isPassWordClosed) {
                    //关闭
                    isPassWordClosed = false;
                    EditUtils.setEditDisplay(forget_et_password);
                    forget_iv_password.setImageResource(R.mipmap.yanjing_2);
                } else {
                    //打开
                    isPassWordClosed = true;
                    EditUtils.setEditHide(forget_et_password);
                    forget_iv_password.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            // Same toggle for the repeat field, with its own flag so the two fields switch
            // independently.
            case R.id.forget_iv_repeat_password:
                //确认密码显示隐藏
                if (isRepeatPassWordClosed) {
                    //关闭
                    isRepeatPassWordClosed = false;
                    EditUtils.setEditDisplay(forget_et_repeat_password);
                    forget_iv_repeat_password.setImageResource(R.mipmap.yanjing_2);
                } else {
                    //打开
                    isRepeatPassWordClosed = true;
                    EditUtils.setEditHide(forget_et_repeat_password);
                    forget_iv_repeat_password.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            case R.id.forget_btn:
                //重置密码
                forget();
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: phone present and valid, code
     * present, password present and 6 to 16 characters after trimming, repeat present and equal.
     * For example, "abc12" is 5 long and is rejected, while "abc123" passes.
     */
    private void forget() {
        if (TextUtils.isEmpty(forget_et_phone.getText().toString().trim())) {
            UtilToast.show("请输入电话号码");
            return;
        } else if (!isPhoneNum(forget_et_phone.getText().toString().trim())) {
            UtilToast.show("请输入正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(forget_et_validate.getText().toString().trim())) {
            UtilToast.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(forget_et_password.getText().toString().trim())) {
            UtilToast.show("请输入密码");
            return;
        }
        int i = forget_et_password.getText().toString().trim().length();
        if (!(i >= 6 && i <= 16)) {
            UtilToast.show("请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(forget_et_repeat_password.getText().toString().trim())) {
            UtilToast.show("请再次输入密码");
            return;
        }
        // Both values are compared after trimming, so entries that differ only by outer spaces
        // count as equal.
        if (!forget_et_password.getText().toString().trim().equals(forget_et_repeat_password.getText().toString().trim())) {
            UtilToast.show("两次密码输入不一致");
            return;
        }
        // The trimmed values are sent, so the request carries exactly the text that passed the
        // checks above.
        forgetPassWordPost.username = forget_et_phone.getText().toString().trim();
        forgetPassWordPost.code = forget_et_validate.getText().toString().trim();
        forgetPassWordPost.password = forget_et_password.getText().toString().trim();
        forgetPassWordPost.confirm_password = forget_et_repeat_password.getText().toString().trim();
        forgetPassWordPost.execute();
    }
}
