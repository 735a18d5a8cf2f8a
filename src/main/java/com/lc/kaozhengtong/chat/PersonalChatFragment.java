/*
 * Shows a one-to-one chat with the user whose id arrives in the fragment arguments under
 * "INTENT_DATA". onCreateView inflates the layout, stores that id and calls initView. initView
 * prepares the C2C chat panel for the id and makes the title bar's left button close the host
 * activity. It then asks the IM friendship manager for the partner's profile so the nickname can
 * become the title. onDestroy stops the UI kit's shared audio player before the base teardown
 * runs.
 */
package com.lc.kaozhengtong.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lc.kaozhengtong.R;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PersonalChatFragment extends BaseFragment {
    private View mBaseView;
    private PageTitleBar chatTitleBar;
    private String chatId;
    private C2CChatPanel chatPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle s) {
        mBaseView = inflater.inflate(R.layout.chat_fragment_personal, container, false);
        // getArguments() must be non-null here, or this line throws; if the key is absent, chatId
        // is null and both the panel and the profile lookup receive null.
        chatId = getArguments().getString("INTENT_DATA");
        initView();
        return mBaseView;
    }


    private void initView() {
        chatPanel = mBaseView.findViewById(R.id.chat_panel);

        // The panel gets its default setup first and only then the conversation id; keep this
        // order when adding panel configuration.
        chatPanel.initDefault();
        chatPanel.setBaseChatId(chatId);

        // 获取顶部标题栏
        chatTitleBar = chatPanel.getTitleBar();
        // The left button finishes the whole host activity rather than popping just this fragment.
        chatTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        getChatInfo();

    }

    /**
     * 获取聊天对象的用户资料并设置标题
     */
    private void getChatInfo() {
        // The lookup takes a list, so the single chat id is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(chatId);
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // On failure only the error code is logged, and the title bar keeps whatever the
                // panel set.
                Log.e("PersonalChatFragment", "getUsersProfile failed: " + i + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                for (TIMUserProfile profile : timUserProfiles) {
                    // The title changes only for a non-empty nickname; if several profiles came
                    // back, the last non-empty one would win.
                    if (!TextUtils.isEmpty(profile.getNickName())) {
                        chatTitleBar.setTitle(profile.getNickName(), PageTitleBar.POSITION.CENTER);
                    }
                    if(!TextUtils.isEmpty(profile.getFaceUrl())){
                        RequestListener listener = new RequestListener() {
                            @Override
                            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                Log.e("PersonalChatFragment", "onException: " + e.toString()+"  model:"+model+" isFirstResource: "+isFirstResource );
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                                Log.e("PersonalChatFragment", "model:"+model+" isFirstResource: "+isFirstResource );
                                return false;
                            }
                        };
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The audio player is a process-wide singleton, so it is stopped here while this
        // fragment's state is still intact.
        UIKitAudioArmMachine.getInstance().stopPlayRecord();
        super.onDestroy();
    }
}
