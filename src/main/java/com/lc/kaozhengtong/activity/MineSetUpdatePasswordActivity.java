/*
 * Lets a user change their password through three inputs that refuse spaces, three eye icons that
 * show or hide each input, and a submit button. onClick, reached through the ButterKnife binder,
 * sends the button to changeWord and each icon to its own toggle, whose boolean flag tracks the
 * current state. changeWord checks the inputs in order and stops with a toast at the first
 * problem. Only when every check passes does it copy the trimmed values into updatePassWordPost
 * and execute it. The callback shows the server's message, then closes the screen on success or
 * stays open on failure.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.conn.UpdatePassWordPost;
import com.lc.kaozhengtong.util.EditUtils;
import com.lc.kaozhengtong.view.ClearEditText;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class MineSetUpdatePasswordActivity extends BaseActivity {

    ClearEditText updatePasswordOldEt;//初始密码
    RelativeLayout updatePasswordOldRl;
    ClearEditText updatePasswordNewEt;//输入密码
    RelativeLayout updatePasswordNewRl;
    ClearEditText updatePasswordConfirmEt;//确认密码
    RelativeLayout updatePasswordConfirm;
    Button update_pass_word_btn;
    ImageView update_password_old_iv;
    ImageView update_password_new_iv;
    ImageView update_password_confirm_iv;

    /**
     * true means the input's text is hidden; each tap flips the flag, the input's display and the
     * icon together so they stay in step.
     */
    private boolean oldClosed = true;
    private boolean newClosed = true;
    private boolean confireClosed = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set_update_password);
        ButterKnife.bind(this);
        setBack();
        setTitleName("设置密码");
        // Applied after bind, since the input fields are still null before it.
        setEditTextInhibitInputSpace(updatePasswordOldEt);
        setEditTextInhibitInputSpace(updatePasswordNewEt);
        setEditTextInhibitInputSpace(updatePasswordConfirmEt);
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.update_pass_word_btn:
                changeWord();
                break;
            case R.id.update_password_old_iv://原始密码
                // The first tap reveals the text and shows yanjing_2; the next hides it again and
                // shows yanjing_1.
                if (oldClosed){
                    oldClosed = false;
                    EditUtils.setEditDisplay(updatePasswordOldEt);
                    update_password_old_iv.setImageResource(R.mipmap.yanjing_2);
                }else {
                    oldClosed = true;
                    EditUtils.setEditHide(updatePasswordOldEt);
                    update_password_old_iv.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            case R.id.update_password_new_iv://新密码
                if (newClosed){
                    newClosed = false;
                    EditUtils.setEditDisplay(updatePasswordNewEt);
                    update_password_new_iv.setImageResource(R.mipmap.yanjing_2);
                }else {
                    newClosed = true;
                    EditUtils.setEditHide(updatePasswordNewEt);
                    update_password_new_iv.setImageResource(R.mipmap.yanjing_1);
                }
                break;
            case R.id.update_password_confirm_iv://确认密码
                if (confireClosed){
                    confireClosed = false;
                    EditUtils.setEditDisplay(updatePasswordConfirmEt);
                    update_password_confirm_iv.setImageResource(R.mipmap.yanjing_2);
                }else {
                    confireClosed = true;
                    EditUtils.setEditHide(updatePasswordConfirmEt);
                    update_password_confirm_iv.setImageResource(R.mipmap.yanjing_1);
                }
                break;
        }
    }

    //修改密码
    private UpdatePassWordPost updatePassWordPost = new UpdatePassWordPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String updatePassWordBean) throws Exception {
            super.onSuccess(toast, type, updatePassWordBean);
            UtilToast.show(toast);
            // Closes only on success, so after a failure the inputs stay filled for another
            // attempt.
            finish();
        }

        @Override
        public void onFail(String toast, int errorCode) throws Exception {
            super.onFail(toast, errorCode);
            UtilToast.show(toast);
        }
    });

    /**
     * Checks run in this order, so the first failing rule picks the toast: old password empty, new
     * empty, new length outside 6–16 after trimming, confirmation empty, confirmation different
     * from new. For example, a new password "abc12" (5 characters) stops at the length check even
     * when the confirmation is empty.
     */
    private void changeWord() {
        if (TextUtils.isEmpty(updatePasswordOldEt.getText().toString().trim())){
            UtilToast.show("请输入原始密码");
            return;
        }else if (TextUtils.isEmpty(updatePasswordNewEt.getText().toString().trim())) {
            UtilToast.show("请设置新密码");
            return;
        }else if (updatePasswordNewEt.getText().toString().trim().length() < 6 || updatePasswordNewEt.getText().toString().trim().length() > 16){
            UtilToast.show("请设置6-16位新密码");
            return;
        }else if (TextUtils.isEmpty(updatePasswordConfirmEt.getText().toString().trim())){
            UtilToast.show("请确认密码");
            return;
        }else if (!updatePasswordConfirmEt.getText().toString().trim().equals(updatePasswordNewEt.getText().toString().trim())){
            UtilToast.show("两次密码输入不一致");
            return;
        }

        // The trimmed values are sent, matching what was validated; confirm_password is sent as
        // well, although it already equals password at this point.
        updatePassWordPost.old_password = updatePasswordOldEt.getText().toString().trim();
        updatePassWordPost.password = updatePasswordNewEt.getText().toString().trim();
        updatePassWordPost.confirm_password = updatePasswordConfirmEt.getText().toString().trim();
        updatePassWordPost.execute();
    }
}
