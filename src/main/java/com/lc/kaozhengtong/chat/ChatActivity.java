/*
 * Either starter opens this screen with the id under INTENT_DATA; onCreate then passes all intent
 * extras as the arguments of a new fragment, and that fragment replaces whatever is in
 * chat_content.
 */
package com.lc.kaozhengtong.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;

/**
 * Hosts PersonalChatFragment on the conversation named in INTENT_DATA.
 */
public class ChatActivity extends BaseActivity {

    public static void startC2CChat(Activity activity, String peer) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("INTENT_DATA", peer));
    }

    public static void startGroupChat(Activity activity, String groupId) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("INTENT_DATA", groupId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        PersonalChatFragment fragment = new PersonalChatFragment();
        // The extras bundle becomes the fragment's arguments, which is how INTENT_DATA reaches it;
        // this must happen before the transaction commits.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_content, fragment).commit();
    }
}
