/*
 * Shows a partnership-application form and submits it. onCreate inflates the layout, binds the
 * fields and button, and sets up the back control and title. A button click runs sendMsg, which
 * checks the inputs in a fixed order and stops at the first problem with a toast. Otherwise it
 * copies the trimmed values into the shared JoinUsPost request and executes it. The callback
 * toasts the returned message, then closes the screen on success or stays open on failure.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.conn.JoinUsPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class CooperationActivity extends BaseActivity {

    EditText cooperation_company_et;
    EditText cooperation_name_et;
    EditText cooperation_tel_et;
    EditText cooperation_remarks_et;
    Button cooperation_but;
    /**
     * Created once with the activity and reused for every submission; each send overwrites all
     * four request fields before executing.
     */
    private JoinUsPost joinUsPost = new JoinUsPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String info) throws Exception {
            super.onSuccess(toast, type, info);
            UtilToast.show(toast);
            finish();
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
        // ButterKnife.bind needs the inflated layout, so it has to follow setContentView.
        setContentView(R.layout.activity_cooperation);
        ButterKnife.bind(this);
        setBack();
        setTitleName("合作加盟");
    }

    public void onViewClicked(View view) {
        sendMsg();
    }

    private void sendMsg() {
        if (TextUtils.isEmpty(getText(cooperation_company_et))) {
            UtilToast.show("请填写企业名称");
            return;
        }
        if (TextUtils.isEmpty(getText(cooperation_name_et))) {
            UtilToast.show("请填写联系人姓名");
            return;
        }
        // The emptiness check comes before the format check, so a blank number gets its own
        // prompt.
        if (TextUtils.isEmpty(getText(cooperation_tel_et))) {
            UtilToast.show("请填写联系人电话");
            return;
        }
        if (!isPhoneNum(getText(cooperation_tel_et))) {
            UtilToast.show("请填写正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(getText(cooperation_remarks_et))) {
            UtilToast.show("请留下您的想法");
            return;
        }
        joinUsPost.company_name = getText(cooperation_company_et);
        joinUsPost.contact_name = getText(cooperation_name_et);
        joinUsPost.contact_tel = getText(cooperation_tel_et);
        joinUsPost.remark = getText(cooperation_remarks_et);
        joinUsPost.execute();
    }

    /**
     * Trimming turns input of only spaces, such as "   ", into "", so it fails the emptiness
     * checks.
     */
    private String getText(EditText mEditText) {
        return mEditText.getText().toString().trim();
    }
}
