/*
 * Edits either the nickname or the signature, chosen by the "type" extra. save checks the text and
 * sends it through upSignaturePost. On success, a signature edit returns the text with RESULT_OK
 * and closes immediately. A name edit sets the same result and posts a message to mHandler, whose
 * handler pushes the nickname to the IM profile after an IM login check. The activity is its own
 * TIMCallBack, so the IM update's success or error closes the screen, and a failed login check
 * closes it as well.
 */
package com.lc.kaozhengtong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.conn.UpSignaturePost;
import com.lc.kaozhengtong.live.manger.IMLoginManager;
import com.lc.kaozhengtong.live.manger.IMManager;
import com.lc.kaozhengtong.util.EditUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.HashMap;

public class PersonalUpdateNameActivity extends BaseActivity implements TIMCallBack {
    EditText personalInfoUserNameEt;
    ImageView updateNameImg;
    Button mineSetBut;
    TextView personalInfoUserNameTv;

    private Intent intent;
    private String TAG = "PersonalUpdateNameActivity";
    /**
     * Selects the field being edited. onCreate replaces this default with the intent's "type"
     * extra, and the setup, save and success branches compare it against "name" or "signature".
     */
    private String type = "name";


    /**
     * Messages with what 1 come only from the upload's success path. msg.obj is just logged; the
     * update itself reads the name field. Posting to the handler moves the IM step to a later pass
     * of the message loop of the thread that created the activity.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.e(TAG,"handler obj:"+msg.obj.toString());
                TXUpateNickName(name);
            }
        }
    };

    /**
     * These static fields are assigned in onCreate and read by TXUpateNickName and upDateNickName,
     * so those two must not run before onCreate.
     */
    static IMManager imManager;
    static TIMFriendshipManager timFriendshipManager;

    /**
     * Set to the trimmed nickname when the upload succeeds, and read by the handler when it starts
     * the IM update.
     */
    private String name = "";

    private void TXUpateNickName(String name){
        // The main-process check only picks which log line is written; the login check that
        // follows runs either way.
        if (SessionWrapper.isMainProcess(this)) {
            Log.e(TAG," main");
        }else {
            Log.e(TAG,"Un main");
        }
        // A successful login check leads to upDateNickName. A failed one closes the screen without
        // changing the IM nickname, and the RESULT_OK already set is still delivered to the
        // caller.
        imManager.checkLoginState(new IMLoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "TX isLogin");
                upDateNickName(name);
            }

            @Override
            public void onFailure(int i, String s) {
                finish();
                Log.e(TAG, "TX isLogin onFailure");
            }
        });
    }

    private void upDateNickName(String nickname){
        HashMap<String, Object> profileParam = new HashMap<>();
        profileParam.put("Tag_Profile_IM_Nick",nickname);
        // Passing this as the callback makes onError and onSuccess below the place where the
        // screen closes.
        timFriendshipManager.modifySelfProfile(profileParam,this);
    }

    /**
     * Both modes share this post object; save fills nickname or sign_name before execute,
     * depending on type.
     */
    private UpSignaturePost upSignaturePost = new UpSignaturePost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String head_pic) throws Exception {
            super.onSuccess(toast, type, head_pic);
            UtilToast.show(toast);
            Intent intent = new Intent();
            // Example: with type "name" and the text " abcd ", "abcd" is returned under "name",
            // stored in name and sent with what 1. Here finish waits for the IM step, whereas a
            // signature edit finishes immediately.
            if (PersonalUpdateNameActivity.this.type.equals("name")) {
                intent.putExtra("name", personalInfoUserNameEt.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                name = personalInfoUserNameEt.getText().toString().trim();
                Message message = new Message();
                message.obj = name;
                message.what = 1;
                mHandler.sendMessage(message);
            }else if (PersonalUpdateNameActivity.this.type.equals("signature")) {
                intent.putExtra("signature", personalInfoUserNameEt.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_update_user_name);
        ButterKnife.bind(this);
        setBack();
        setTitleName("修改昵称");
        intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
        // The title, hint and visibility of the rule label follow type. INVISIBLE hides the label
        // for signatures while keeping its space in the layout.
        if (type.equals("name")) {
            setTitleName("修改昵称");
            personalInfoUserNameTv.setVisibility(View.VISIBLE);
            personalInfoUserNameEt.setHint("请输入昵称");
        }else if (type.equals("signature")) {
            setTitleName("修改签名");
            personalInfoUserNameTv.setVisibility(View.INVISIBLE);
            personalInfoUserNameEt.setHint("请输入签名");
        }
        personalInfoUserNameTv.setText("4-20个字符，可由中英文、数字组成");
        EditUtils.setEditTextInhibitInputSpace(personalInfoUserNameEt);
        // Stores the two singletons in the static fields that the IM update path relies on.
        imManager = IMManager.getInstance();
        timFriendshipManager = TIMFriendshipManager.getInstance();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_name_img:
                personalInfoUserNameEt.setText("");
                break;
            case R.id.mine_set_but:
                save();
                break;
        }
    }

    /**
     * A nickname must be non-empty after trimming and 4 to 20 characters long, and it is rejected
     * when stringFilter returns true. Each failing check shows a toast and returns before any
     * upload. A signature only has to be non-empty.
     */
    private void save(){
        if (type.equals("name")) {
            if (TextUtils.isEmpty(personalInfoUserNameEt.getText().toString().trim())){
                UtilToast.show("请输入昵称");
                return;
            }
            // length counts UTF-16 chars, so "张三李四" counts as 4 and passes, while "abc" counts as
            // 3 and is rejected.
            if (personalInfoUserNameEt.getText().toString().trim().length() < 4 || personalInfoUserNameEt.getText().toString().trim().length() > 20) {
                UtilToast.show("昵称为4-20个字符");
                return;
            }
            if (stringFilter(personalInfoUserNameEt.getText().toString().trim())) {
                UtilToast.show("昵称由中英文、数字组成");
                return;
            }
            upSignaturePost.nickname = personalInfoUserNameEt.getText().toString().trim();
            upSignaturePost.execute();
        }else if (type.equals("signature")) {
            if (TextUtils.isEmpty(personalInfoUserNameEt.getText().toString().trim())){
                UtilToast.show("请输入签名");
                return;
            }
            upSignaturePost.sign_name = personalInfoUserNameEt.getText().toString().trim();
            upSignaturePost.execute();
        }
    }

    @Override
    public void onError(int code, String desc) {
        // Either outcome of the IM update closes the screen. The server change has already
        // succeeded by then, so the caller still receives RESULT_OK with the new name.
        finish();
        Log.e(TAG, "modifySelfProfile failed: "+ code + " desc" + desc);
    }

    @Override
    public void onSuccess() {
        Log.e(TAG, "modifySelfProfile success");
        finish();
    }
}
