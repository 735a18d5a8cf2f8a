/*
 * Tests the teacher side of live teaching: choosing a lesson, the publisher screen and managing
 * viewers in the IM group. Before each test, teacher 1001 is saved with a signature and a name,
 * four permissions are granted, and the IM session signs in as 1001. viewerSays signs in as 1002
 * for a moment, joins the group and sends a JSON text message like the viewer app's. It then signs
 * back in as 1001, so calls after it act as the teacher. broadcast starts the publisher with a
 * group id and, if one is given, a push url.
 */
package com.lc.kaozhengtong;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.ChooseLiveActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.live.activity.LivePublisherActivity;
import com.lc.kaozhengtong.live.activity.LiveSettingActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMStandIn;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a lesson, broadcasting it, and running the live room.
 */
public class LiveTest extends AppTestCase {

    /**
     * Results of the join are ignored, so viewerSays does not wait for or check the join.
     */
    private static final TIMCallBack IGNORED = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    /** A viewer's phone: joins the room and says something in it, as the viewer's app does. */
    private static void viewerSays(String group, int action, String text) throws Exception {
        signIn("1002");
        TIMGroupManager.getInstance().applyJoinGroup(group, "", IGNORED);
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        // userAction selects how the room treats the message. In these tests 1 is a chat line
        // shown in the room, and 2 is an entry, which raises the viewer count from 0 to 1.
        elem.setText(new JSONObject().put("userAction", action).put("userId", "1002").put("nickName", "李同学")
                .put("type", "直播").put("msg", text).toString());
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, group).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
        // Signs back in as the teacher, or the teacher-side checks that follow would run as 1002.
        signIn("1001");
    }

    @Before
    public void teacher() {
        BaseApplication.mPreferences.saveUserId("1001");
        BaseApplication.mPreferences.saveUserSig("sig-1001");
        BaseApplication.mPreferences.saveUserName("王老师");
        // Granted up front so the publisher's permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("1001");
    }

    private static LivePublisherActivity broadcast(String pushUrl, String group) throws Exception {
        Intent intent = new Intent().putExtra("groupId", group);
        // With a null pushUrl the extra is left out entirely, which the noUrl case below relies
        // on.
        if (pushUrl != null) {
            intent.putExtra("pushUrl", pushUrl);
        }
        return start(LivePublisherActivity.class, intent);
    }

    @Test
    public void chooseALessonToBroadcast() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, "我的");
        waitFor(shows(main, "王老师"));
        tap(main, "直播");
        ChooseLiveActivity choose = start(ChooseLiveActivity.class, nextStarted(main));
        waitFor(shows(choose, "考点串讲（直播中）"));
        assertTrue(shows(choose, "班级直播答疑").call());
        // Lessons that are live now are listed for choosing, and class live Q&A is listed too.
        // Ended lessons are not.
        assertFalse(shows(choose, "开班直播（已结束）").call());
        tap(choose, "考点串讲（直播中）");
        Intent publisher = waitForStarted(choose);
        assertEquals(LivePublisherActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1/live/10311", publisher.getStringExtra("pushUrl"));
        // The chosen lesson supplies both the push url and the group id, 10311.
        assertEquals("10311", publisher.getStringExtra("groupId"));
    }

    @Test
    public void broadcastStartsTheRoomButThePushNeedsALicence() throws Exception {
        LivePublisherActivity live = broadcast("rtmp://127.0.0.1/live/10311", "10311");
        tap(live, "清晰度");
        // The quality choices open in a popup window, so they are found through the latest popup's
        // content view.
        View qualities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(qualities, "高清");
        assertEquals("高清", ((TextView) live.findViewById(R.id.tv_qingxidu)).getText().toString());

        // Pushing fails the licence check. The room still opens: the controller shows, the
        // settings panel hides, and the teacher is the group's first member.
        tap(live, "开始直播");
        waitForToast("license 校验失败 请登录直播中心设置");
        assertTrue(live.findViewById(R.id.rl_controller_layout).isShown());
        assertFalse(live.findViewById(R.id.rl_publish_setting).isShown());
        assertEquals("1001", TIMStandIn.groupMembers("10311").get(0).getUser());

        viewerSays("10311", 1, "老师好");
        waitFor(shows(live, "~老师好"));

        LivePublisherActivity noUrl = broadcast(null, "10312");
        tap(noUrl, "开始直播");
        // Without a push url, starting only shows a toast asking the user to leave and retry.
        waitForToast("推流地址为空,请退出重试!");
    }

    @Test
    public void runTheLiveRoom() throws Exception {
        LivePublisherActivity live = broadcast("rtmp://127.0.0.1/live/50112", "50112");
        tap(live, "开始直播");
        waitFor(() -> live.findViewById(R.id.rl_controller_layout).isShown());
        // An entry message (action 2) shows as one viewer.
        viewerSays("50112", 2, "进入直播间");
        waitFor(shows(live, "1 观看"));

        tap(live, "在线观众");
        View viewers = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Lays out the dialog so the RecyclerView has rows to click.
        layout(viewers);
        RecyclerView list = viewers.findViewById(R.id.dialog_live_on_rv);
        list.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.live_student_tv_phone) != null);
        // Clicking a viewer row opens a student dialog that shows that viewer's phone number.
        assertEquals("手机号 :13800000002", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.live_student_tv_phone)).getText().toString());

        // Kicking out needs a confirm tap. Afterwards the count drops to 0 and only the teacher is
        // left in the group.
        list.getChildAt(0).findViewById(R.id.item_live_on_out).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForToast("踢人成功");
        waitFor(shows(live, "0 观看"));
        assertEquals(1, TIMStandIn.groupMembers("50112").size());

        // The same button switches muting. While muted, a viewer's chat line does not appear in
        // the room. The second confirm lifts muting.
        tap(live, "禁言");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("已禁言", ShadowToast.getTextOfLatestToast());
        viewerSays("50112", 1, "禁言时的话");
        assertFalse(shows(live, "~禁言时的话").call());
        tap(live, "禁言");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("已解除禁言", ShadowToast.getTextOfLatestToast());

        tap(live, "更多");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "管理员设置");
        Intent settings = nextStarted(live);
        assertEquals(LiveSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The admin settings entry passes 125 as live_setting_type.
        assertEquals(125, settings.getIntExtra("live_setting_type", 0));
    }
}
