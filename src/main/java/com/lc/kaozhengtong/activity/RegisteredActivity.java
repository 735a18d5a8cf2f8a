/*
 * Registers a new account with a phone number, SMS code and password, then logs the user in to
 * Tencent Cloud IM and opens MainActivity. Clicks on the annotated views all arrive in onClick.
 * The send-code link posts ValidatePost and stays unclickable until that request fails or the
 * 60-second countdown ends. The eye icons switch their fields between visible and hidden text, and
 * the register button runs register(), which checks the fields in order and stops at the first
 * problem with a toast. Only when every check passes does it fill and send RegisterPost, whose
 * success callback saves the member id and sig and then starts the IM login.
 */
package com.lc.kaozhengtong.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.LoginBean;
import com.lc.kaozhengtong.conn.RegisterPost;
import com.lc.kaozhengtong.conn.ValidatePost;
import com.lc.kaozhengtong.util.EditUtils;
import com.lc.kaozhengtong.view.ClearEditText;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import java.util.UUID;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {
    @BoundView(value = R.id.register_et_phone)
    ClearEditText register_et_phone;  //手机号
    @BoundView(value = R.id.register_tv_validate)
    EditText register_tv_validate;   //验证码
    @BoundView(value = R.id.register_password_edt)
    ClearEditText register_password_edt;  //密码
    @BoundView(value = R.id.register_et_repeat_password)
    ClearEditText register_et_repeat_password;  //重复密码
    @BoundView(value = R.id.register_et_invite)
    ClearEditText register_et_invite;  //邀请码
    @BoundView(value = R.id.register_tv_send_validate, isClick = true)
    TextView register_tv_send_validate;  //发送验证码
    @BoundView(value = R.id.register_iv_pass_word, isClick = true)
    ImageView register_iv_pass_word;  //密码闭合显示
    @BoundView(value = R.id.register_iv_repeat_password, isClick = true)
    ImageView register_iv_repeat_password;  //重复密码闭合显示
    @BoundView(value = R.id.register_btn, isClick = true)
    Button register_btn;   //注册
    @BoundView(value = R.id.register_iv_invite, isClick = true)
    ImageView register_iv_invite;  //邀请码闭合显示
    @BoundView(isClick = true, value = R.id.return_but)
    ImageView returnBut;
    /**
     * All three flags start as true, matching fields that open hidden. Each tap flips the flag,
     * switches the field's display mode and swaps the eye icon between yanjing_1 and yanjing_2.
     */
    private boolean isPassWordClosed = true;   //密码闭合
    private boolean isRepeatPassWordClosed = true;   //重复密码闭合
    private boolean isInviteClosed = true;   //邀请码闭合
    /**
     * Counts down 60 s in 1 s steps after a code is sent. onTick shows whole seconds left: 59400
     * ms becomes 59, shown as "|  59 S". onFinish restores the label and makes it clickable again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int s = (int) (millisUntilFinished/1000);
            register_tv_send_validate.setText("|  " + s + " S");
        }

        @Override
        public void onFinish() {
            register_tv_send_validate.setText("|  发送验证码");
            register_tv_send_validate.setClickable(true);
        }
    };

    /**
     * On success, the member id and sig are saved to preferences before onRecvUserSig uses them.
     * This callback and both IM login callbacks start MainActivity with CLEAR_TOP | SINGLE_TOP and
     * finish this screen. On failure, only the server's message is shown.
     */
    private RegisterPost registerPost = new RegisterPost(new AsyCallBack<LoginBean>() {
        @Override
        public void onSuccess(String toast, int type, LoginBean loginBean) throws Exception {
            super.onSuccess(toast, type, loginBean);
            BaseApplication.mPreferences.saveUserId(loginBean.getMember_id());
            BaseApplication.mPreferences.saveUserSig(loginBean.getSig());
            onRecvUserSig(loginBean.getMember_id(), loginBean.getSig());
            startActivity(new Intent(RegisteredActivity.this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }

    });

    /**
     * A successful code request starts the countdown, which re-enables the link later. A failure
     * re-enables it at once so the user can try again.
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
            register_tv_send_validate.setClickable(true);
            UtilToast.show(toast);
        }

    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        // Applied to the two password fields only. The phone, code and invite fields are not
        // passed to it.
        setEditTextInhibitInputSpace(register_password_edt);
        setEditTextInhibitInputSpace(register_et_repeat_password);
        // Logs the same identifier that register() later sends as device_number.
        Log.e("Register", "id:" + getDeviceUniqueID(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks from writing to the label after the screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_but:
                finish();
                break;
            case R.id.register_tv_send_validate:  //发送验证码
                // The phone must be non-empty and then pass isPhoneNum, the same first two checks
                // that register() runs.
                if (TextUtils.isEmpty(register_et_phone.getText().toString().trim())) {
                    UtilToast.show("请输入电话号码");
                    return;
                }
                if (!isPhoneNum(register_et_phone.getText().toString().trim())) {
                    UtilToast.show("请输入正确的电话号码");
                    return;
                }
                // The phone is sent with request type "register". Right after execute, the link
                // becomes unclickable, so further taps send no second request while one is pending
                // or the countdown runs.
                validatePost.phone = register_et_phone.getText().toString().trim();
                validatePost.type = "register";
                validatePost.execute();
                register_tv_send_validate.setClickable(false);
                break;
            case R.id.register_iv_pass_word:   //密码闭合显示
                if (isPassWordClosed) {
                    isPassWordClosed = false;
                    EditUtils.setEditDisplay(register_password_edt);
                    register_iv_pass_word.setImageResource(R.mipmap.yanjing_2);
                } else {
                    isPassWordClosed = true;
                    EditUtils.setEditHide(register_password_edt);
                    register_iv_pass_word.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            case R.id.register_iv_repeat_password:   //重复密码闭合显示
                if (isRepeatPassWordClosed) {
                    isRepeatPassWordClosed = false;
                    EditUtils.setEditDisplay(register_et_repeat_password);
                    register_iv_repeat_password.setImageResource(R.mipmap.yanjing_2);
                } else {
                    isRepeatPassWordClosed = true;
                    EditUtils.setEditHide(register_et_repeat_password);
                    register_iv_repeat_password.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            case R.id.register_iv_invite:  //邀请码闭合显示
                if (isInviteClosed) {
                    isInviteClosed = false;
                    EditUtils.setEditDisplay(register_et_invite);
                    register_iv_invite.setImageResource(R.mipmap.yanjing_2);
                } else {
                    isInviteClosed = true;
                    EditUtils.setEditHide(register_et_invite);
                    register_iv_invite.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            case R.id.register_btn:   //注册
                register();
                break;
        }
    }

    private void register() {
        if (TextUtils.isEmpty(register_et_phone.getText().toString().trim())) {
            UtilToast.show("请输入电话号码");
            return;
        }

        if (!isPhoneNum(register_et_phone.getText().toString().trim())) {
            UtilToast.show("请输入正确的电话号码");
            return;
        }

        if (TextUtils.isEmpty(register_tv_validate.getText().toString().trim())) {
            UtilToast.show("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(register_password_edt.getText().toString().trim())) {
            UtilToast.show("请输入密码");
            return;
        }
        // Length is counted after trim, so leading and trailing spaces do not count. For example,
        // "abc12" has length 5 and is rejected, while 6 to 16 characters pass.
        int lenth = register_password_edt.getText().toString().trim().length();
        if (lenth < 6 || lenth > 16) {
            UtilToast.show("请输入6-16位密码");
            return;
        }

        if (TextUtils.isEmpty(register_et_repeat_password.getText().toString().trim())) {
            UtilToast.show("请再次输入密码");
            return;
        }
        // Both fields are compared after trimming. A mismatch stops here; otherwise the request is
        // filled from the current field values.
        if (!register_et_repeat_password.getText().toString().trim().equals(register_password_edt.getText().toString().trim())) {
            UtilToast.show("两次密码输入不一致");
            return;
        } else {
            registerPost.username = register_et_phone.getText().toString().trim();
            // The repeat field is sent as the password, and at this point it equals the first
            // field.
            registerPost.password = register_et_repeat_password.getText().toString().trim();
            registerPost.captcha = register_tv_validate.getText().toString().trim();
            // The invite code has no check, so an empty string is sent when none was typed.
            registerPost.invite_code = register_et_invite.getText().toString().trim();
            registerPost.device_number = getDeviceUniqueID(this);
            registerPost.execute();
        }
    }

    //腾讯云 im
    private void onRecvUserSig(String userId, String userSig) {
        // Shows the Http helper's indicator while the IM login runs. Both callbacks below dismiss
        // it.
        Http.getInstance().show();
        // An IM login failure is only logged. Both outcomes dismiss the indicator and go to
        // MainActivity, so registration does not depend on IM login succeeding.
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("RegisteredActivity", "onRecvUserSig onSuccess");
                Http.getInstance().dismiss();
                startActivity(new Intent(RegisteredActivity.this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
                Http.getInstance().dismiss();
                startActivity(new Intent(RegisteredActivity.this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

    }

    //获取设备的唯一标识
    public static String getDeviceUniqueID(Context context) {
        // Each of the three identifiers falls back to a fixed word when the platform returns an
        // empty value, so the UUID can always be built.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        androidId = TextUtils.isEmpty(androidId) ? "android_id" : androidId;

        WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        String macaddress = wm.getConnectionInfo().getMacAddress();
        macaddress = TextUtils.isEmpty(macaddress) ? "wifiMacAddress" : macaddress;

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        imei = TextUtils.isEmpty(imei) ? "imei" : imei;

        //使用UUID,由不同的两部分组成
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)imei.hashCode() << 32) | macaddress.hashCode());
        // The UUID's high 64 bits are the Android id's String hashCode widened to long. The low 64
        // bits put the IMEI hash in the upper half and OR in the MAC hash: an IMEI hash of 1 and a
        // MAC hash of 2 give 0x0000000100000002. The same three inputs always produce the same
        // string.
        return deviceUuid.toString();
    }
}
