/*
 * Shows the user's invite code and an invite image, and lets the user share an invite link to
 * WeChat or open the list of invited friends. onCreate sets up a WeChat share helper whose
 * callbacks only show toasts and log. It shows the stored user id as the invite code and starts a
 * request whose result fills bean and loads the image into avatar. The helper is registered in
 * onStart and unregistered in onDestroy. Clicks bound by the view binder arrive in onViewClicked,
 * where the share icon opens a dialog whose two choices share the current bean's url, title and
 * description.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.InviteBean;
import com.lc.kaozhengtong.conn.InviteIvPost;
import com.lc.kaozhengtong.dialog.QrCodeShareDialog;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.lc.kaozhengtong.util.share.OnResponseListener;
import com.lc.kaozhengtong.util.share.WXShare;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

/**
 * 邀请好友
 */
public class InviteFriendQrCodeActivity extends BaseActivity {

    ImageView base_title_right_iv;
    ImageView avatar;
    TextView inviteFriendCode;

    TextView friendList;

    private WXShare wxShare;

    /**
     * Starts as an empty bean so a share chosen before the request returns still has an object to
     * read; onSuccess replaces it.
     */
    InviteBean bean = new InviteBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend_qr_code);
        ButterKnife.bind(this);

        setBack();
        setTitleName("邀请好友");

        setTitleRightIv(R.mipmap.fenxiang);

        wxShare = new WXShare(BaseApplication.getApplication());

        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                UtilToast.show("分享成功");
                Log.e("------", "成功");
            }

            @Override
            public void onCancel() {
                UtilToast.show("已取消分享");
                Log.e("------", "onCancel");
            }

            @Override
            public void onFail(String s) {
                UtilToast.show("分享失败");
                Log.e("------", "onFail");
            }
        });

        // The code shown to the user is the stored user id itself.
        inviteFriendCode.setText("邀请码 : " + BaseApplication.mPreferences.getUserId());

        // Sent once per creation; the result arrives in inviteIvPost's callback below, which may
        // run after the user has already opened the share dialog.
        inviteIvPost.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册
        wxShare.register();
    }

    @Override
    protected void onDestroy() {
        //解除注册
        wxShare.unregister();
        super.onDestroy();
    }


    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The share icon builds a new dialog on each click, overriding its two choice methods
            // inline.
            case R.id.base_title_right_iv:
                new QrCodeShareDialog(this) {
                    @Override
                    public void onWX() {
                        // Each choice first checks that the WeChat client is installed and stops
                        // with a toast if it is not.
                        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
                            UtilToast.show("您还未安装微信客户端");
                            return;
                        }
                        // The first argument picks the share target: 0 from the onWX choice here,
                        // 1 from onFriendGroup below.
                        wxShare.share(0, bean.getUrl(), bean.getTitle(), bean.getDescribe());
                    }

                    @Override
                    public void onFriendGroup() {
                        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
                            UtilToast.show("您还未安装微信客户端");
                            return;
                        }
                        wxShare.share(1, bean.getUrl(), bean.getTitle(), bean.getDescribe());
                    }
                }.show();
                break;
            case R.id.friend_list:
                // The friend-list entry opens InviteFriendActivity, which loads the invited
                // friends page by page.
                startActivity(new Intent(this, InviteFriendActivity.class));
                break;
        }
    }

    private InviteIvPost inviteIvPost = new InviteIvPost(new AsyCallBack<InviteBean>() {
        @Override
        public void onSuccess(String toast, int type, InviteBean inviteBean) throws Exception {
            super.onSuccess(toast, type, inviteBean);

            // Keeping the response lets later share choices use its url, title and description.
            bean = inviteBean;
            // getData supplies the image source for avatar, passed along with the default_square
            // resource.
            GlideBindAdapter.loadRectResImage(avatar, R.mipmap.default_square, inviteBean.getData());
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // On failure bean is left unchanged, so a share still uses the empty initial bean.
            UtilToast.show(toast);
        }
    });
}
