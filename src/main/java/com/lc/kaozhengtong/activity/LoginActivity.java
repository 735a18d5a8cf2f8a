/*
 * Signs a user in with phone and password. login validates the fields and sends them through
 * loginPost. On code 200 the callback stores the member id, sig and nickname, logs into TUIKit
 * with them and registers the member id as a push alias. MainActivity opens only after the TUIKit
 * login succeeds. A 401 reply shows a retry dialog, or a forget-password dialog once loginCount is
 * past 2, and a failed request is shown as an unregistered number. Every click arrives through
 * onViewClicked from the view binder.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.LoginBean;
import com.lc.kaozhengtong.conn.LoginPost;
import com.lc.kaozhengtong.dialog.OrderDialog;
import com.lc.kaozhengtong.util.EditUtils;
import com.lc.kaozhengtong.view.ClearEditText;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

public class LoginActivity extends BaseActivity {
    static String userId_1 = "testuser1";
    static String userSig_1 = "YOUR_USER_SIG";
    ImageView returnBut;
    ClearEditText login_et_phone;
    Button login_btn;
    ClearEditText loginPasswordEdt;
    ImageView loginIfDisplayImg;
    TextView loginRegistered;
    TextView loginForgetPassword;
    //控制是否隐藏或显示密码
    private boolean newClosed = true;


    /**
     * Created once with the activity and reused for every attempt; login overwrites username and
     * password before each execute.
     */
    private LoginPost loginPost = new LoginPost(new AsyCallBack<LoginBean>() {


        @Override
        public void onSuccess(String toast, int type, LoginBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            // Dismisses the progress that login showed, for every reply code; onRecvUserSig shows
            // it again while the messaging login runs.
            Http.getInstance().dismiss();
            if (bean.getCode() == 200) {
                // These values are saved before the messaging login, so they stay stored even if
                // TUIKit login fails later.
                BaseApplication.mPreferences.saveUserId(bean.getMember_id());
                BaseApplication.mPreferences.saveUserSig(bean.getSig());
                BaseApplication.mPreferences.saveUserName(bean.getNickName());
                onRecvUserSig(bean.getMember_id(), bean.getSig());
                // The alias result is only logged, and navigation does not wait for it.
                PushServiceFactory.getCloudPushService().addAlias(bean.getMember_id(), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("LoginAct", "addAlias: onSuccess");
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        Log.d("LoginAct", "addAlias failed -- errorcode:" + s + " -- errorMessage:"
                                + s1);
                    }
                });

            } else if (bean.getCode() == 401) {
                // The dialogs are built through runOnUiThread. For example, once loginCount
                // reaches 3, a 401 offers the forget-password dialog instead of the retry one.
                // Codes other than 200 and 401 only dismiss the progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loginCount > 2) {
                            showForgetPassWord();
                        } else {
                            showWrongPass();
                        }
                    }
                });
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            Http.getInstance().dismiss();
            // Any request failure, not only an unknown number, ends in the "not registered"
            // dialog, which offers registration.
            showUnRegister();
        }
    });
    /**
     * Raised on each submission in login and never reset while the activity lives.
     */
    private int loginCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setEditTextInhibitInputSpace(loginPasswordEdt);
        // The password starts masked, which matches the initial true value of newClosed.
        EditUtils.setEditHide(loginPasswordEdt);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_but:
                finish();
                break;
            case R.id.login_if_display_img:

                // newClosed true means the password is masked. Each tap flips the flag, the input
                // mode and the eye icon together so they stay in step.
                if (newClosed) {
                    newClosed = false;
                    EditUtils.setEditDisplay(loginPasswordEdt);
                    loginIfDisplayImg.setImageResource(R.mipmap.yanjing_2);
                } else {
                    newClosed = true;
                    EditUtils.setEditHide(loginPasswordEdt);
                    loginIfDisplayImg.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            case R.id.login_registered:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.login_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.login_btn:
                login();
                break;
        }
    }


    /**
     * 登录云通信
     *
     * @param userId
     * @param userSig
     */
    private void onRecvUserSig(String userId, String userSig) {
        Http.getInstance().show();
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                android.util.Log.e("LoginAct", "onRecvUserSig onSuccess");
                Http.getInstance().dismiss();
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops
                // the activities above it instead of stacking a new one.
                startActivity(new Intent(LoginActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                android.util.Log.e("LoginAct imlogin fail", errMsg + "  errCode:" + errCode);
                Http.getInstance().dismiss();
                // On error the user stays on this screen, while the saved id and sig remain in
                // preferences.
                UtilToast.show("登录失败,请检查网络后重试");
            }
        });
    }

    private void login() {
        // Checks run in order and stop at the first problem: empty phone, phone rejected by
        // isPhoneNum, then empty password. Input is trimmed, so whitespace alone counts as empty.
        if (TextUtils.isEmpty(login_et_phone.getText().toString().trim())) {
            UtilToast.show("输入您的手机号");
            return;
        }
        if (!isPhoneNum(login_et_phone.getText().toString().trim())) {
            UtilToast.show("输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(loginPasswordEdt.getText().toString().trim())) {
            UtilToast.show("输入密码");
            return;
        }
        loginPost.username = login_et_phone.getText().toString().trim();
        loginPost.password = loginPasswordEdt.getText().toString().trim();
        Http.getInstance().show();
        // The progress shown just before is dismissed in either loginPost callback.
        loginPost.execute(false);
        // This attempt is counted whatever its outcome; the 401 branch compares the count with 2.
        loginCount++;
    }

    /**
     * 显示未注册
     */
    private void showUnRegister() {
        OrderDialog dialog = new OrderDialog(activity);
        dialog.setTitle("手机号尚未注册");
        dialog.setLeft("取消");
        dialog.setRight("注册");
        dialog.setOnRightClickListener(new OrderDialog.OnRightClickListener() {
            @Override
            public void onClick() {
                // The register choice leads to ProtocolActivity, the same screen as the register
                // link.
                startActivity(new Intent(LoginActivity.this, ProtocolActivity.class));
            }
        });
        dialog.show();
    }

    /**
     * 显示忘记密码
     */
    private void showForgetPassWord() {
        OrderDialog dialog = new OrderDialog(activity);
        dialog.setTitle("密码输入错误");
        dialog.setLeft("取消");
        dialog.setRight("忘记密码");
        dialog.setOnRightClickListener(new OrderDialog.OnRightClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });
        dialog.show();
    }

    /**
     * 重试
     */
    private void showWrongPass() {
        OrderDialog dialog = new OrderDialog(activity);
        dialog.setTitle("密码输入错误,请重新填写");
        // Only one button is shown; confirming clears the password field so the user types it
        // again.
        dialog.setLeftHide(true);
        dialog.setRight("确定");
        dialog.setOnRightClickListener(new OrderDialog.OnRightClickListener() {
            @Override
            public void onClick() {
                loginPasswordEdt.setText("");
            }
        });
        dialog.show();
    }
}
