/*
 * Shows the user's avatar, nickname and signature from a serialized MineBean passed in the
 * launching intent, and lets the user change each one. Tapping the avatar row opens a
 * camera-or-album dialog. photoResult receives the picked image path and uploads the file through
 * upAvatarPost. When the upload succeeds, the local file is drawn into the avatar view and the
 * returned string is written to the IM profile once an IM login check passes. The name and
 * signature rows open PersonalUpdateNameActivity with request codes 1506 and 1507, and
 * onActivityResult copies the returned text into the matching label.
 */
package com.lc.kaozhengtong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BasePictureActivity;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.conn.UpAvatarPost;
import com.lc.kaozhengtong.dialog.HeadPortraitDialog;
import com.lc.kaozhengtong.live.manger.IMLoginManager;
import com.lc.kaozhengtong.live.manger.IMManager;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.io.File;
import java.util.HashMap;

public class PersonalInfoActivity extends BasePictureActivity {
    /**
     * These views are assigned by ButterKnife.bind in onCreate. They are null before that call and
     * again after unbind.
     */
    ImageView avatar;
    RelativeLayout personalInfoImgRl;
    LinearLayout personalInfoUserNameRl;
    LinearLayout personalInfoSignatureRl;
    TextView personal_info_user_name;
    TextView personal_info_signature;

    private Intent intent;
    /**
     * Keeps the path of the most recently picked image, so the upload's success callback can draw
     * the same file that was sent.
     */
    private String avatar_path;
    /**
     * Holds the profile passed under "personInfo". It stays null if the extra is missing, and then
     * init leaves the three views as the layout defines them.
     */
    private MineBean bean;
    private final String TAG = "PersonalInfoActivity";

    /**
     * One post object serves the whole activity; photoResult sets head_pic before each execute. On
     * success, the callback's third argument is the value later sent to the IM profile.
     */
    private UpAvatarPost upAvatarPost = new UpAvatarPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String txavatar) throws Exception {
            super.onSuccess(toast, type, txavatar);
            UtilToast.show(toast);
            // Draws from the local path rather than a server address, so the new picture appears
            // without waiting for another download.
            GlideBindAdapter.loadCircleCornersAllImage(avatar, R.mipmap.default_avatar, avatar_path,10);
            TXUpateAvatar(txavatar);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    /**
     * Defers the IM profile change until the login check reports success. At that point the login
     * callback is removed and upDateAvatar runs. On failure only a log line is written, so the IM
     * avatar keeps its old value even though the server upload has already succeeded.
     */
    private void TXUpateAvatar(String avatar){
        IMManager.getInstance().checkLoginState(new IMLoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "TX isLogin");
                IMLoginManager.getInstance().removeLoginCallback();
                upDateAvatar(avatar);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "TX isLogin onFailure");
            }
        });
    }

    private void upDateAvatar(String avatar){
        HashMap<String, Object> profileParam = new HashMap<>();
        // The profile field keyed by Tag_Profile_IM_Image receives the string returned by the
        // upload, not the local file path.
        profileParam.put("Tag_Profile_IM_Image",avatar);
        // Both outcomes are only logged; the user sees no toast for this step.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "modifySelfProfile failed: "+ code + " desc" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "modifySelfProfile success");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must follow setContentView so the ids resolve in the inflated layout. It must
        // also precede init, which writes to the bound views.
        ButterKnife.bind(this);
        setBack();
        setTitleName("个人资料");
        intent = getIntent();
        if (intent != null) {
            bean = (MineBean) intent.getSerializableExtra("personInfo");
        }
        init();
    }

    private void init() {
        if (bean != null) {
            GlideBindAdapter.loadCircleCornersAllImage(avatar, R.mipmap.default_avatar, bean.getHead_pic(),10);
            personal_info_user_name.setText(bean.getNickname());
            personal_info_signature.setText(bean.getSign_name());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_img_rl:
                // 显示图像选择对话框
                setCrop();
                // setCrop runs before the dialog, so the crop setting is already in place when
                // either the camera or the album flow starts. The dialog's two buttons are routed
                // to showCamera and showAlbum.
                new HeadPortraitDialog(this){
                    @Override
                    protected void onCamera() {
                        showCamera();
                    }

                    @Override
                    protected void onAlbum() {
                        showAlbum();
                    }
                }.show();
                break;
            case R.id.personal_info_user_name_rl:
                // The "type" extra tells the edit screen which field to change. Request code 1506
                // lets onActivityResult know the name label is the one to update.
                startActivityForResult(new Intent(PersonalInfoActivity.this,
                        PersonalUpdateNameActivity.class).putExtra("type","name"), 1506);
                break;
            case R.id.personal_info_signature_rl:
                startActivityForResult(new Intent(PersonalInfoActivity.this,
                        PersonalUpdateNameActivity.class).putExtra("type","signature"), 1507);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes a label; any other result code leaves both labels as they were.
        // For example, a name edit that returns RESULT_OK with a "name" extra takes the 1506
        // branch and replaces the nickname text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1506) {
                String name = data.getStringExtra("name");
                personal_info_user_name.setText(name);
            } else if (requestCode == 1507) {
                String signature = data.getStringExtra("signature");
                personal_info_signature.setText(signature);
            }
        }
    }

    @Override
    public void photoResult(String imagePath) {
        // A null or empty path skips the upload entirely, so nothing changes.
        if (!TextUtils.isEmpty(imagePath)) {
            avatar_path = imagePath;
            // The same post object is reused, so each new pick overwrites head_pic before execute.
            upAvatarPost.head_pic = new File(avatar_path);
            upAvatarPost.execute();
        }
    }
}
