package com.lc.kaozhengtong;

import android.content.Intent;
import android.widget.EditText;

import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.chat.ChatActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.session.view.SessionListView;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J48: the messages tab, a chat with a service agent, and the conversation list.
 */
public class MessageTest extends AppTestCase {

    private static void signIn(String id) {
        TUIKit.login(id, "sig-" + id, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    private static EditText field(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chatWithAServiceAgent() throws Exception {
        signIn("kefu1");
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", "客服小李");
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        signIn("1001");
        BaseApplication.mPreferences.saveUserId("1001");
        MainActivity main = start(MainActivity.class);
        tap(main, "消息");
        waitFor(shows(main, "客服小王"));
        tap(main, "客服1");
        assertEquals("客服1", ShadowToast.getTextOfLatestToast());

        tap(main, "客服小李");
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefu1", chat.getStringExtra("INTENT_DATA"));
        ChatActivity window = start(ChatActivity.class, chat);
        assertTrue(shows(window, "客服小李").call());
        field(window.getWindow().getDecorView()).setText("请问怎么报名");
        tap(window, "发送");
        assertTrue(shows(window, "~: 请问怎么报名").call());

        waitFor(shows(main, "客服小李\n请问怎么报名"));
        SessionListView sessions = ((SessionPanel) main.findViewById(R.id.session_panel)).mSessionList;
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        assertEquals("kefu1", nextStarted(main).getStringExtra("INTENT_DATA"));
    }
}
