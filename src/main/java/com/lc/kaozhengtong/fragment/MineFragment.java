/*
 * Shows the signed-in user's profile and a menu of rows, reloading the profile from the server
 * each time the fragment resumes or the user pulls down. onCreateView inflates fragment_mine
 * through the base class and binds the widget fields, and onActivityCreated then configures
 * pull-to-refresh. onResume and onRefresh both send MyInfoPost with the stored user id; its
 * success callback stores the returned MineBean and repaints the header. Row taps go through
 * onViewClicked, which opens a screen, asks before creating a resume, or fetches a score-query
 * link and opens it in WebActivity. onDestroyView unbinds the fields, after which late replies
 * find them null.
 */
package com.lc.kaozhengtong.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.ChooseLiveActivity;
import com.lc.kaozhengtong.activity.InviteFriendQrCodeActivity;
import com.lc.kaozhengtong.activity.MineResumeActivity;
import com.lc.kaozhengtong.activity.MineSetActivity;
import com.lc.kaozhengtong.activity.MineWalletActivity;
import com.lc.kaozhengtong.activity.OrderFormActivity;
import com.lc.kaozhengtong.activity.PersonalInfoActivity;
import com.lc.kaozhengtong.activity.ResumeBasicInfoActivity;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.conn.CheckScorePost;
import com.lc.kaozhengtong.conn.MyInfoPost;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

/**
 * 个人中心
 */

public class MineFragment extends AppV4Fragment {
    ImageView avatar;
    TextView userName;
    ImageView orderImg;
    TextView orderTv;
    ImageView resumeImg;
    TextView resumeTv;
    RelativeLayout resumeRl;
    ImageView liveBroadcastImg;
    TextView liveBroadcastTv;
    RelativeLayout liveBroadcastRl;
    ImageView walletImg;
    TextView walletTv;
    RelativeLayout walletRl;
    ImageView makeMoneyImg;
    TextView makeMoneyTv;
    ImageView imageView;
    RelativeLayout makeMoneyRl;
    ImageView resultInquiryImg;
    TextView resultInquiryTv;
    RelativeLayout resultInquiryRl;
    ImageView setImg;
    TextView setTv;
    RelativeLayout setRl;
    RelativeLayout orderRl;
    RelativeLayout minePersonalInfo;
    TextView mine_sing;
    PullToRefreshScrollView fg_mine_scl;
    /**
     * bean starts as an empty MineBean, so a tap before the first reply passes default values to
     * the personal-info and wallet screens and to the resume check.
     */
    MineBean bean = new MineBean();
    /**
     * One request object serves both resume-time and pull-triggered loads; its id field is set
     * just before each execute.
     */
    private MyInfoPost myInfoPost = new MyInfoPost(new AsyCallBack<MineBean>() {
        @Override
        public void onSuccess(String toast, int type, MineBean o) throws Exception {
            super.onSuccess(toast, type, o);
            // Once onDestroyView has unbound the views, the reply is dropped; the next onResume
            // loads the profile again.
            if (fg_mine_scl == null) {
                return;
            }
            // Called on every success, including loads started by onResume rather than by a pull.
            fg_mine_scl.onRefreshComplete();
            bean = o;

            setView();

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            // Same guard as in onSuccess, because a failure can also arrive after the views are
            // unbound; the toast is shown before the check either way.
            if (fg_mine_scl != null) {
                fg_mine_scl.onRefreshComplete();
            }
        }
    });

    /**
     * 设置视图
     */
    private void setView() {
        GlideBindAdapter.loadCircleCornersAllImage(avatar, R.mipmap.default_avatar, bean.getHead_pic(), 10);
        userName.setText(bean.getNickname());
        mine_sing.setText(bean.getSign_name());
        // Overwrites the stored nickname and avatar URL in preferences on every successful load.
        BaseApplication.mPreferences.saveUserName(bean.getNickname());
        BaseApplication.mPreferences.saveUserAvatar(bean.getHead_pic());
        // The live-broadcast row is shown only when is_teacher equals exactly 2; any other value
        // hides it.
        if (bean.getIs_teacher() == 2) {
            liveBroadcastRl.setVisibility(View.VISIBLE);
        } else {
            liveBroadcastRl.setVisibility(View.GONE);
        }

    }


    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped row; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.live_broadcast_rl:
                startActivity(new Intent(getActivity(), ChooseLiveActivity.class));
                break;
            case R.id.make_money_rl:
                startActivity(new Intent(getContext(), InviteFriendQrCodeActivity.class));
                break;
            case R.id.mine_personal_info:
                Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                intent.putExtra("personInfo", bean);
                startActivity(intent);
                break;
            case R.id.order_rl:
                startActivity(new Intent(getActivity(), OrderFormActivity.class));
                break;
            case R.id.resume_rl:
                // An is_create_cv value of 1 means no resume exists yet, as the dialog text says,
                // and offers to open ResumeBasicInfoActivity; any other value opens
                // MineResumeActivity directly.
                if (bean.getIs_create_cv() == 1) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("您还没有简历,快去创建吧!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getActivity(), ResumeBasicInfoActivity.class);
                                    intent.putExtra("type", 0X41);
                                    startActivity(intent);

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create()
                            .show();

                } else {
                    startActivity(new Intent(getActivity(), MineResumeActivity.class));
                }

                break;
            case R.id.result_inquiry_rl:
                // Opens nothing by itself: the page opens only when CheckScorePost succeeds, using
                // the URL it returns, and a failure shows a toast instead.
                checkScorePost.execute();
                break;
            case R.id.set_rl:
                startActivity(new Intent(getActivity(), MineSetActivity.class));
                break;
            case R.id.wallet_rl:

                Intent walletI = new Intent(getActivity(), MineWalletActivity.class);

                // Hands over the whole loaded profile object, not just an id.
                walletI.putExtra("bean", bean);

                startActivity(walletI);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation, since the binder resolves every id inside the returned
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // PULL_FROM_START lets only a downward pull at the top trigger a refresh.
        fg_mine_scl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        fg_mine_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reads the user id again on every pull, so a change in the stored id is picked up
                // without recreating the fragment.
                myInfoPost.id = BaseApplication.mPreferences.getUserId();
                myInfoPost.execute();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not just the first, refetches the header each time the user
        // comes back to this fragment, including from a screen it opened.
        myInfoPost.id = BaseApplication.mPreferences.getUserId();
        myInfoPost.execute();
    }

    private CheckScorePost checkScorePost = new CheckScorePost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String o) throws Exception {
            super.onSuccess(toast, type, o);
            // o is the URL from the response; the title extra reads 成绩查询 (score query).
            startActivity(new Intent(getContext(), WebActivity.class)
                    .putExtra("title", "成绩查询")
                    .putExtra("url", o)
            );
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);

        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so no widget references outlive the destroyed view; the fragment
        // itself may remain and be given a new view later, which binds again in onCreateView.
        ButterKnife.unbind(this);
    }
}
