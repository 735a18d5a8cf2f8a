/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's conversations, newest message shown, reloaded on every new message.
 */
public class SessionPanel extends LinearLayout implements TIMMessageListener {

    public PageTitleBar mTitleBar;
    public SessionListView mSessionList;
    private final List<SessionInfo> sessions = new ArrayList<>();
    private ArrayAdapter<SessionInfo> adapter;
    private SessionClickListener sessionClick;

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setUserPeer(String userPeer) {
    }

    public void initDefault() {
        mTitleBar = new PageTitleBar(getContext());
        mTitleBar.setTitle("会话", PageTitleBar.POSITION.CENTER);
        mSessionList = new SessionListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, sessions);
        mSessionList.setAdapter(adapter);
        mSessionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sessionClick != null) {
                    sessionClick.onSessionClick(sessions.get(position));
                }
            }
        });
        addView(mTitleBar);
        addView(mSessionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TIMManager.getInstance().addMessageListener(this);
        load();
    }

    public void setSessionClick(SessionClickListener sessionClick) {
        this.sessionClick = sessionClick;
    }

    private void load() {
        sessions.clear();
        TIMManager manager = TIMManager.getInstance();
        for (TIMConversation conversation : manager.getConversations()) {
            List<TIMMessage> messages = manager.getMessages(conversation.getType(), conversation.getPeer());
            TIMMessage last = messages.get(messages.size() - 1);
            // A last message that is not text shows as an empty line here, whereas TUIKit's
            // conversation list shows a short label for pictures, voice and other kinds.
            String text = last.getElement(0) instanceof TIMTextElem ? ((TIMTextElem) last.getElement(0)).getText() : "";
            String title = conversation.getPeer();
            if (conversation.getType() == TIMConversationType.C2C) {
                TIMUserProfile peerProfile = manager.getProfile(conversation.getPeer());
                if (!peerProfile.getNickName().isEmpty()) {
                    title = peerProfile.getNickName();
                }
            }
            sessions.add(0, new SessionInfo(conversation.getPeer(), conversation.getType() == TIMConversationType.Group, title, text));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        load();
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TIMManager.getInstance().removeMessageListener(this);
    }
}
