/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one chat: the title bar, the messages, and a field with a send button.
 */
public class C2CChatPanel extends LinearLayout implements TIMMessageListener {

    private PageTitleBar titleBar;
    private EditText input;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TIMConversation conversation;

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        titleBar = new PageTitleBar(getContext());
        ListView messages = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines);
        messages.setAdapter(adapter);
        input = new EditText(getContext());
        input.setHint("请输入消息");
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        LinearLayout bottom = new LinearLayout(getContext());
        bottom.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(send);
        addView(titleBar);
        addView(messages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(bottom);
        TIMManager.getInstance().addMessageListener(this);
    }

    public void setBaseChatId(String chatId) {
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId);
        titleBar.setTitle(chatId, PageTitleBar.POSITION.CENTER);
        load();
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || conversation == null) {
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                input.setText("");
            }
        });
    }

    private void load() {
        lines.clear();
        TIMManager manager = TIMManager.getInstance();
        for (TIMMessage message : manager.getMessages(conversation.getType(), conversation.getPeer())) {
            // Only text messages are listed here, unlike TUIKit's chat panel, which also shows
            // pictures, voice and other kinds of message.
            if (message.getElement(0) instanceof TIMTextElem) {
                String name = manager.getProfile(message.getSender()).getNickName();
                lines.add((TextUtils.isEmpty(name) ? message.getSender() : name) + ": " + ((TIMTextElem) message.getElement(0)).getText());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        if (conversation != null) {
            load();
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TIMManager.getInstance().removeMessageListener(this);
    }
}
