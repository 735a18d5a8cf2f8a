/*
 * Covers the messages tab: agents load into the panel, one opens a chat, a sent message then
 * appears in the conversation list, and tapping that conversation reopens the chat with the same
 * agent id. The IM session and the saved user id are both set to 1001 before the main screen
 * starts.
 */
package com.lc.kaozhengtong;

import android.content.Intent;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.chat.ChatActivity;
import com.tencent.qcloud.uikit.business.session.view.SessionListView;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The messages tab, a chat with a service agent, and the conversation list.
 */
public class MessageTest extends AppTestCase {

    @Test
    public void chatWithAServiceAgent() throws Exception {
        signIn("1001");
        BaseApplication.mPreferences.saveUserId("1001");
        MainActivity main = start(MainActivity.class);
        tap(main, "消息");
        waitFor(shows(main, "客服小王"));
        // Tapping 客服1 only shows its text as a toast. 客服小李 is the entry that opens a chat.
        tap(main, "客服1");
        assertEquals("客服1", ShadowToast.getTextOfLatestToast());

        tap(main, "客服小李");
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the agent's IM id, kefu1, through the INTENT_DATA extra.
        assertEquals("kefu1", chat.getStringExtra("INTENT_DATA"));
        ChatActivity window = start(ChatActivity.class, chat);
        assertTrue(shows(window, "客服小李").call());
        ((TextView) find(window.getWindow().getDecorView(), "请输入消息")).setText("请问怎么报名");
        tap(window, "发送");

        // After sending, the conversation list shows the agent's name above the last message.
        waitFor(shows(main, "客服小李\n请问怎么报名"));
        SessionListView sessions = ((SessionPanel) main.findViewById(R.id.session_panel)).mSessionList;
        // Tapping the first conversation starts the chat again with the same agent id.
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        assertEquals("kefu1", nextStarted(main).getStringExtra("INTENT_DATA"));
    }
}
