/*
 * Shows the message tab: a customer-service contact list fetched through MemberKeFuListPost, three
 * fixed service rows, and a Tencent session panel of the current user's chats. Views come from two
 * binders: BoundView annotations cover the title, the contact list and the session panel, while
 * ButterKnife covers the avatars and rows, bound in onCreateView and released in onDestroyView.
 * onActivityCreated sets the title and calls init, which configures the list and the panel and
 * then starts the contact request. On success, keFuBeanList is replaced and setView attaches a new
 * adapter.
 */
package com.lc.kaozhengtong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.MessageKeFuAdapter;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.KeFuBean;
import com.lc.kaozhengtong.chat.ChatActivity;
import com.lc.kaozhengtong.conn.MemberKeFuListPost;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionListView;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends AppV4Fragment {

    /**
     * These fields have no BoundView; MessageFragment$$ViewBinder fills them when ButterKnife.bind
     * runs in onCreateView, and nulls them in onDestroyView.
     */
    ImageView avatar;
    ImageView avatar2;
    ImageView avatar3;
    RecyclerView messageRv;
    RelativeLayout message_kefu_rl;
    RelativeLayout message_kefu_rl2;
    RelativeLayout message_kefu_rl3;

    @BoundView(R.id.base_title_tv)
    TextView base_title_tv;
    @BoundView(R.id.message_rv_kefu)
    RecyclerView message_rv_kefu;
    /**
     * A new adapter is built on every successful response instead of updating the old one in
     * place.
     */
    private MessageKeFuAdapter messageAdapter;

    @BoundView(R.id.session_panel)
    SessionPanel sessionPanel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Starts empty and is replaced, not appended to, by each successful response.
     */
    private List<KeFuBean> keFuBeanList = new ArrayList<>();
    /**
     * The request object is created once with the fragment, and each call to init runs execute on
     * it with this same callback.
     */
    private MemberKeFuListPost memberKeFuListPost = new MemberKeFuListPost(new AsyCallBack<List<KeFuBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<KeFuBean> list) throws Exception {
            super.onSuccess(toast, type, list);
            // Empties the previous list object, then points the field at the new list, which
            // setView wraps in a fresh adapter.
            keFuBeanList.clear();
            keFuBeanList = list;
            setView();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // The request's failure message is shown as it is, and the current list and adapter
            // are left unchanged.
            UtilToast.show(toast);
        }
    });

    /**
     * This depends on init having set a layout manager first, since a RecyclerView that has an
     * adapter but no layout manager lays out nothing.
     */
    private void setView() {
        messageAdapter = new MessageKeFuAdapter(getActivity(), keFuBeanList);
        message_rv_kefu.setAdapter(messageAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) //在onActivityCreated中做数据处理
    {
        super.onActivityCreated(savedInstanceState);
        base_title_tv.setVisibility(View.VISIBLE);
        base_title_tv.setText("消息");
        init();
    }

    /**
     * The layout manager is set before the request starts, so setView finds the list ready. The
     * avatar fields used here are already bound because onCreateView runs before
     * onActivityCreated.
     */
    private void init() {
        message_rv_kefu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        GlideBindAdapter.loadRectResImage(avatar,R.mipmap.default_avatar,"");
        GlideBindAdapter.loadRectResImage(avatar2,R.mipmap.default_avatar,"");
        GlideBindAdapter.loadRectResImage(avatar3,R.mipmap.default_avatar,"");
        // The peer id is the user id kept in the application-wide preferences held by
        // BaseApplication.
        sessionPanel.setUserPeer(BaseApplication.mPreferences.getUserId());
        sessionPanel.initDefault();
        sessionPanel.setSessionClick(new SessionClickListener() {
            @Override
            public void onSessionClick(final SessionInfo info) {
                // Group and one-to-one sessions open different chat entry points, and both receive
                // the same peer value from the session.
                if (info.isGroup()) {
                    ChatActivity.startGroupChat(getActivity(), info.getPeer());
                } else {

                    ChatActivity.startC2CChat(getActivity(), info.getPeer());

                }
            }
        });
        sessionPanel.mSessionList.setItemLongClickListener(new SessionListView.ItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position, float x, float y) {

            }
        });
        // The panel's own title bar is hidden because base_title_tv already shows the tab title.
        sessionPanel.mTitleBar.setVisibility(View.GONE);
        memberKeFuListPost.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come after super.onCreateView, because ButterKnife searches the view that
        // call returns for the ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife fields, matching the bind done in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * These three ids must match the listeners set up in MessageFragment$$ViewBinder; each tap
     * only shows a toast.
     */
    @OnClick({//绑定ID 方式
            R.id.message_kefu_rl,
            R.id.message_kefu_rl2,
            R.id.message_kefu_rl3,
                })
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.message_kefu_rl: {
                UtilToast.show("客服1");
            }
            break;
            case R.id.message_kefu_rl2: {
                UtilToast.show("客服2");
            }
            break;
            case R.id.message_kefu_rl3: {
                UtilToast.show("客服3");
            }
            break;
        }
    }

}
