/*
 * Drives the account tab and the screens it opens: personal info, wallet and withdrawal,
 * invitations and settings. Before each test, user 1001 is saved with a signature and signed in to
 * IM. mine() opens the 我的 tab and waits for the profile to load. self() reads the IM profile of
 * 1001, so that avatar and nickname changes can be checked on the server and in IM. Screens opened
 * for a result are started from the recorded intent, and their result is passed back with
 * receiveResult.
 */
package com.lc.kaozhengtong;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.AboutActivity;
import com.lc.kaozhengtong.activity.BindingBankCardActivity;
import com.lc.kaozhengtong.activity.ExpendIncomeActivity;
import com.lc.kaozhengtong.activity.InviteFriendActivity;
import com.lc.kaozhengtong.activity.InviteFriendQrCodeActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.activity.MineSetActivity;
import com.lc.kaozhengtong.activity.MineWalletActivity;
import com.lc.kaozhengtong.activity.MineWalletWithdrawActivivty;
import com.lc.kaozhengtong.activity.PersonalInfoActivity;
import com.lc.kaozhengtong.activity.PersonalUpdateNameActivity;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.wxapi.WXEntryActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.imsdk.TIMUserProfile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account page, personal info, wallet, invitations and settings.
 */
public class MineTest extends AppTestCase {

    @Before
    public void logIn() {
        BaseApplication.mPreferences.saveUserId("1001");
        BaseApplication.mPreferences.saveUserSig("sig");
        signIn("1001");
    }

    /**
     * Waits for the nickname, because the account page fills in after a network load.
     */
    private static MainActivity mine() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, "我的");
        waitFor(shows(main, "王老师"));
        return main;
    }

    private static TIMUserProfile self() {
        return TIMManager.getInstance().getProfile("1001");
    }

    /**
     * User 1001 sees the live row and user 1002 does not. The user name saved while loading the
     * page is checked as well.
     */
    @Test
    public void accountPageShowsTheLiveRowOnlyForATeacher() throws Exception {
        MainActivity main = mine();
        assertTrue(main.findViewById(R.id.live_broadcast_rl).isShown());
        assertEquals("王老师", BaseApplication.mPreferences.getUserName());
        BaseApplication.mPreferences.saveUserId("1002");
        MainActivity student = start(MainActivity.class);
        tap(student, "我的");
        waitFor(shows(student, "李同学"));
        assertFalse(student.findViewById(R.id.live_broadcast_rl).isShown());
    }

    @Test
    public void changeTheAvatarNicknameAndSignature() throws Exception {
        MainActivity main = mine();
        tap(main, "王老师");
        Intent info = nextStarted(main);
        PersonalInfoActivity personal = start(PersonalInfoActivity.class, info);

        tap(personal, "头像");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        File picture = new File(personal.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        // Answers the album picker with a 4-byte file's URI. The upload stores head_pic under
        // /public/uploads/ and sets the same url as the IM face url.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("头像修改成功");
        String url = server.member("1001").getString("head_pic");
        assertTrue(url.startsWith(server.host() + "/public/uploads/"));
        assertEquals(url, self().getFaceUrl());

        tap(personal, "昵称");
        Intent name = shadowOf(personal).getNextStartedActivityForResult().intent;
        PersonalUpdateNameActivity nickname = start(PersonalUpdateNameActivity.class, name);
        // A 2-character name fails the 4-20 character rule, and a name with '!' fails the
        // character rule. The 5-character name is accepted, returned in the name extra and saved
        // to the server and IM.
        type(nickname, R.id.personal_info_user_name_et, "王老");
        tap(nickname, "确定");
        assertEquals("昵称为4-20个字符", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.personal_info_user_name_et, "王老师好啊!");
        tap(nickname, "确定");
        assertEquals("昵称由中英文、数字组成", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.personal_info_user_name_et, "王老师好啊");
        tap(nickname, "确定");
        waitFor(() -> nickname.isFinishing());
        assertEquals("王老师好啊", shadowOf(nickname).getResultIntent().getStringExtra("name"));
        assertEquals("王老师好啊", server.member("1001").getString("nickname"));
        assertEquals("王老师好啊", self().getNickName());

        tap(personal, "签名");
        PersonalUpdateNameActivity signature = start(PersonalUpdateNameActivity.class, shadowOf(personal).getNextStartedActivityForResult().intent);
        // The signature screen reuses the same activity and input id. An empty submit is rejected,
        // and then the text is saved as sign_name.
        tap(signature, "确定");
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        type(signature, R.id.personal_info_user_name_et, "好好学习");
        tap(signature, "确定");
        waitFor(() -> signature.isFinishing());
        assertEquals("好好学习", server.member("1001").getString("sign_name"));
    }

    @Test
    public void walletBindACardWithdrawAndSeeTheRecords() throws Exception {
        MainActivity main = mine();
        tap(main, "我的钱包");
        MineWalletActivity wallet = start(MineWalletActivity.class, nextStarted(main));
        waitFor(shows(wallet, "120.00"));
        tap(wallet, "提现");
        Intent request = shadowOf(wallet).getNextStartedActivityForResult().intent;
        MineWalletWithdrawActivivty withdraw = start(MineWalletWithdrawActivivty.class, request);

        tap(withdraw, "添加银行卡");
        Intent bindRequest = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        BindingBankCardActivity bind = start(BindingBankCardActivity.class, bindRequest);
        // Binding checks the cardholder name first.
        tap(bind, "绑定");
        assertEquals("请填写持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.binding_et_name, "王老师");
        type(bind, R.id.binding_et_bank, "6222020200112233445");
        tap(bind, "绑定");
        waitFor(() -> "6222020200112233445".equals(server.member("1001").optString("bind_bank_card")));
        // Moves the main looper clock on by 3 seconds so delayed work on the bind screen runs
        // before its finish is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> bind.isFinishing());
        // Passes the bind result back by hand, because the withdraw screen gets nothing until
        // receiveResult runs.
        shadowOf(withdraw).receiveResult(bindRequest, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        assertTrue(shows(withdraw, "~6222020200112233445").call());

        // Checks run in this order: empty amount, an amount that is not a number, below the 10.0
        // minimum, above the 120.00 balance. 20 is accepted, which leaves 120 - 20 = 100.00.
        tap(withdraw, "确认提现");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.amount_et, ".");
        tap(withdraw, "确认提现");
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.amount_et, "5");
        tap(withdraw, "确认提现");
        assertEquals("最少提现10.0元", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.amount_et, "500");
        tap(withdraw, "确认提现");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.amount_et, "20");
        tap(withdraw, "确认提现");
        waitForToast("提现申请已提交");
        assertEquals("100.00", server.member("1001").getString("balance"));

        tap(wallet, "明细");
        ExpendIncomeActivity records = start(ExpendIncomeActivity.class, nextStarted(wallet));
        // The withdrawal is listed as -20.00 with the balance after it. The 消费 filter hides it.
        waitFor(shows(records, "-20.00"));
        assertTrue(shows(records, "余额:100.00").call());
        tap(records, "消费");
        waitFor(() -> !shows(records, "-20.00").call());
    }

    @Test
    public void inviteFriendsAndSeeThem() throws Exception {
        MainActivity main = mine();
        tap(main, "我要赚钱");
        InviteFriendQrCodeActivity invite = start(InviteFriendQrCodeActivity.class, nextStarted(main));
        // The invite code is the user id.
        assertEquals("邀请码 : 1001", ((TextView) invite.findViewById(R.id.invite_friend_code)).getText().toString());
        tap(invite, "分享");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The WeChat callback screen is built directly and given a user-cancel response, which
        // shows the cancelled-share toast.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        waitForToast("已取消分享");

        tap(invite, "好友列表");
        InviteFriendActivity friends = start(InviteFriendActivity.class, nextStarted(invite));
        waitFor(shows(friends, "~李同学"));
        assertTrue(shows(friends, "~13800000002").call());
    }

    @Test
    public void settingsCacheUpdateAgreementAndAbout() throws Exception {
        // Puts a 4096-byte file in the cache so the shown size is not 0K before clearing.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[4096]);
        out.close();
        MineSetActivity settings = start(MineSetActivity.class);
        TextView size = settings.findViewById(R.id.set_tv_cache);
        assertFalse("0K".equals(size.getText().toString()));
        tap(settings, "清除缓存");
        // Clearing finishes after a delay, so the looper is moved on 3 seconds before the toast,
        // the 0K size and the deleted file are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());

        tap(settings, "检查更新");
        waitForToast("已是最新版本");

        tap(settings, "隐私政策");
        Intent privacy = waitForStarted(settings);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        tap(settings, "关于我们");
        AboutActivity about = start(AboutActivity.class, nextStarted(settings));
        assertTrue(shows(about, "考证学习 V1.0").call());
    }
}
