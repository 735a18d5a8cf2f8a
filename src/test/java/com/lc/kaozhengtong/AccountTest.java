/*
 * Robolectric tests of the account screens against the replacement server from AppTestCase. Each
 * test drives real activities by typing into fields and tapping views by their text, then polls
 * the main looper until toasts, dialogs or new screens appear. The tests check the stored
 * preferences, the chat-service login and the server's member records.
 */
package com.lc.kaozhengtong;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.ForgetPasswordActivity;
import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.activity.MineSetActivity;
import com.lc.kaozhengtong.activity.MineSetUpdatePasswordActivity;
import com.lc.kaozhengtong.activity.ProtocolActivity;
import com.lc.kaozhengtong.activity.RegisteredActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, reset a forgotten password, change the password, log out.
 */
public class AccountTest extends AppTestCase {

    /**
     * Builds a condition for waitFor: true once the latest dialog is showing and its title view
     * has exactly this text. The title counts as missing when there is no dialog or it is hidden.
     */
    private static Callable<Boolean> dialogShows(final String title) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                TextView shown = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.dialog_title_tv);
                return shown != null && title.equals(shown.getText().toString());
            }
        };
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_password_edt, "123456");
        tap(login, "登录");
        // Polls until the login screen asks for another screen, since the login request answers
        // asynchronously.
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        // The id, signature and name expected here are those of member 1001 in the server's stub
        // data.
        assertEquals("1001", BaseApplication.mPreferences.getUserId());
        assertEquals(server.member("1001").getString("sig"), BaseApplication.mPreferences.getUserSig());
        assertEquals("王老师", BaseApplication.mPreferences.getUserName());
        // A successful login also signs the user in to the chat service under the same id.
        assertEquals("1001", TIMManager.getInstance().getLoginUser());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInChecksAndWrongAttempts() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The first three taps check local validation in order: empty phone, then a too-short
        // phone, then a missing password. The toasts appear without waiting for the server.
        tap(login, "登录");
        assertEquals("输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_phone, "1380000");
        tap(login, "登录");
        assertEquals("输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_phone, "13800000001");
        tap(login, "登录");
        assertEquals("输入密码", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 2; i++) {
            // Clears the recorded dialogs so the wait matches a dialog from this attempt rather
            // than the previous one.
            ShadowDialog.reset();
            type(login, R.id.login_password_edt, "wrong1");
            tap(login, "登录");
            waitFor(dialogShows("密码输入错误,请重新填写"));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // Confirming the retry dialog empties the password field each time.
            assertEquals("", ((TextView) login.findViewById(R.id.login_password_edt)).getText().toString());
        }
        // The third wrong attempt shows a dialog with a different title, offering the
        // forgotten-password screen.
        type(login, R.id.login_password_edt, "wrong1");
        tap(login, "登录");
        waitFor(dialogShows("密码输入错误"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "忘记密码");
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // A number the server does not know leads to the register offer and then to the agreement
        // screen.
        type(login, R.id.login_et_phone, "13912345678");
        tap(login, "登录");
        waitFor(dialogShows("手机号尚未注册"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注册");
        assertEquals(ProtocolActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // No failed attempt saves a user id.
        assertEquals("", BaseApplication.mPreferences.getUserId());
    }

    @Test
    public void registerThroughTheAgreement() throws Exception {
        // The phone-state permission is granted before the registration screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ProtocolActivity protocol = start(ProtocolActivity.class);
        // The agreement page is loaded from the API base URL set by AppTestCase.
        assertTrue(shadowOf(((android.webkit.WebView) protocol.findViewById(R.id.protocol_web))).getLastLoadedUrl()
                .equals(server.apiUrl() + "member/agreement"));
        tap(protocol, "同意");
        Intent next = nextStarted(protocol);
        assertEquals(RegisteredActivity.class.getName(), next.getComponent().getClassName());

        RegisteredActivity register = start(RegisteredActivity.class, next);
        tap(register, "注册");
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_et_phone, "13912345678");
        tap(register, "获取验证码");
        waitForToast("验证码已发送");
        // The verification code is read from the server for this phone number and the register
        // purpose.
        String code = server.smsCode("13912345678", "register");
        type(register, R.id.register_tv_validate, code);
        // A five-character password fails the 6-16 length rule before the repeat check is reached.
        type(register, R.id.register_password_edt, "abc12");
        tap(register, "注册");
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_password_edt, "abc123");
        type(register, R.id.register_et_repeat_password, "abc124");
        tap(register, "注册");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_et_repeat_password, "abc123");
        // Invite code 1001 is stored on the new member as parent_id.
        type(register, R.id.register_et_invite, "1001");
        tap(register, "注册");
        assertEquals(MainActivity.class.getName(), waitForStarted(register).getComponent().getClassName());
        String id = BaseApplication.mPreferences.getUserId();
        assertEquals("13912345678", server.member(id).getString("username"));
        assertEquals("1001", server.member(id).getString("parent_id"));
        assertEquals(id, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        // The phone number 13800000002 belongs to member 1002, whose stored password is checked at
        // the end.
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.forget_et_phone, "13800000002");
        tap(forget, "获取验证码");
        waitForToast("验证码已发送");
        type(forget, R.id.forget_et_validate, server.smsCode("13800000002", "forget_password"));
        type(forget, R.id.forget_et_password, "newpass1");
        tap(forget, "确定");
        // Without the repeated password, the screen stops at a toast before calling the server.
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_et_repeat_password, "newpass1");
        tap(forget, "确定");
        waitForToast("密码重置成功");
        assertTrue(forget.isFinishing());
        assertEquals("newpass1", server.member("1002").getString("password"));
    }

    @Test
    public void changeThePasswordFromSettings() throws Exception {
        // Saving user id 1001 makes the settings screens act as that member's logged-in session.
        BaseApplication.mPreferences.saveUserId("1001");
        MineSetActivity settings = start(MineSetActivity.class);
        tap(settings, "修改密码");
        MineSetUpdatePasswordActivity update = start(MineSetUpdatePasswordActivity.class, nextStarted(settings));
        type(update, R.id.update_password_old_et, "123456");
        type(update, R.id.update_password_new_et, "654321");
        type(update, R.id.update_password_confirm_et, "654320");
        tap(update, "确定");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // The confirmation now matches but the old password is wrong, so the server rejects the
        // change and the screen stays open.
        type(update, R.id.update_password_old_et, "111111");
        type(update, R.id.update_password_confirm_et, "654321");
        tap(update, "确定");
        waitForToast("原密码错误");
        assertFalse(update.isFinishing());
        type(update, R.id.update_password_old_et, "123456");
        tap(update, "确定");
        waitForToast("密码修改成功");
        assertTrue(update.isFinishing());
        assertEquals("654321", server.member("1001").getString("password"));
    }

    @Test
    public void logOut() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_password_edt, "123456");
        tap(login, "登录");
        // Waits for the login to complete before settings are opened.
        waitForStarted(login);
        MineSetActivity settings = start(MineSetActivity.class);
        tap(settings, "退出登录");
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // Logging out clears the stored id and signature and signs the user out of the chat
        // service.
        assertEquals("", BaseApplication.mPreferences.getUserId());
        assertEquals("", BaseApplication.mPreferences.getUserSig());
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }
}
