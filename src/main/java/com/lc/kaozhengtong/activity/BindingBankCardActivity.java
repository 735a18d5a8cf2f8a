/*
 * Collects a cardholder name and card number, sends them to the server, and returns the bound card
 * details to the caller after showing a confirmation dialog for two seconds. onClick rejects empty
 * or whitespace-only fields. A successful response stores its bean, shows the dialog and posts a
 * delayed message to mHandler. The handler closes the dialog and finishes with RESULT_OK, carrying
 * the bean's "bind_bank_card" and "bind_name". onDestroy removes pending messages, so no result is
 * delivered after the screen is gone.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.conn.BindBankPost;
import com.lc.kaozhengtong.dialog.BindingBankCardDialog;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class BindingBankCardActivity extends BaseActivity implements View.OnClickListener {
    @BoundView(isClick = true, value = R.id.binding_btn)
    Button binding_btn;

    @BoundView(R.id.binding_im)
    ImageView binding_im;
    @BoundView(R.id.binding_et_name)
    EditText binding_et_name;
    @BoundView(R.id.binding_et_bank)
    EditText binding_et_bank;

    BindingBankCardDialog bindingBankCardDialog;
    /**
     * Runs once, after the delay sent from onSuccess, unless the screen is destroyed first. It
     * dismisses the dialog and returns the values from the bean stored by that response.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (bindingBankCardDialog != null) {
                bindingBankCardDialog.dismiss();
            }
            Intent intent = new Intent();
            intent.putExtra("bind_bank_card", bean.getBind_bank_card());
            intent.putExtra("bind_name", bean.getBankName());
            setResult(RESULT_OK, intent);
            finish();
        }
    };
    /**
     * Replaced by the response bean before the delayed message is posted, so handleMessage reads
     * the server's values rather than this empty one.
     */
    private MineBean bean = new MineBean();
    private BindBankPost bindBankPost = new BindBankPost(new AsyCallBack<MineBean>() {
        @Override
        public void onSuccess(String toast, int what, MineBean mineBean) throws Exception {
            super.onSuccess(toast, what, mineBean);
            bean = mineBean;
            bindingBankCardDialog = new BindingBankCardDialog(BindingBankCardActivity.this);
            bindingBankCardDialog.show();
            // Waits 2000 ms before finishing. handleMessage doesn't inspect the message value 0.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            // On failure only a toast appears, and the screen stays open for another attempt.
            UtilToast.show(toast);
        }
    });

    private void DismissDialog() {
        // The null check covers leaving before any successful response has created the dialog.
        if (bindingBankCardDialog != null) {
            bindingBankCardDialog.dismiss();
        }
    }

    /**
     * Leaving during the confirmation drops the pending result and closes the dialog with the
     * screen.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        DismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_bank_card);
        setBack();
        setTitleName("绑定银行卡");
        GlideBindAdapter.loadRectResImage(binding_im, R.mipmap.default_square, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.binding_btn:
                // Trimming makes whitespace-only input count as empty. The name is checked first,
                // so only one message shows at a time.
                if (TextUtils.isEmpty(binding_et_name.getText().toString().trim())) {
                    UtilToast.show("请填写持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding_et_bank.getText().toString().trim())) {
                    UtilToast.show("请输入银行卡号");
                    return;
                }
                // The same trimmed values that passed validation are assigned to the request
                // before it runs.
                bindBankPost.bank_carder = binding_et_name.getText().toString().trim();
                bindBankPost.bind_bank_card = binding_et_bank.getText().toString().trim();
                bindBankPost.execute();
                break;
        }
    }
}
