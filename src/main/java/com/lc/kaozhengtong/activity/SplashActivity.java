/*
 * Shows a full-screen splash for three seconds, then routes on, after first requiring agreement
 * acceptance on first launch. When the handler fires with the agreement flag unset, it builds a
 * TipsDialog and requests the agreement text, and shows the dialog once that request succeeds.
 * Accepting stores the flag and calls goNext, while declining closes the splash. A failed request
 * calls goNext without storing the flag, so the dialog is offered again on the next launch. goNext
 * opens the project-classify screen when no category id is stored, otherwise the main screen.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.AgreementBean;
import com.lc.kaozhengtong.conn.AgreementPost;
import com.lc.kaozhengtong.dialog.TipsDialog;
import com.fenrilio.helper.http.AsyCallBack;

public class SplashActivity extends BaseActivity {

    private TipsDialog tipsDialog;
    /**
     * Runs once, 3 seconds after onCreate, unless the screen is destroyed first. Until the
     * agreement is accepted, the dialog is built here but shown only after its text loads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 第一次启动展示弹窗
            if (!BaseApplication.mPreferences.getAgreement()) {
                tipsDialog = new TipsDialog(SplashActivity.this) {
                    @Override
                    public void onSubmit() {
                        BaseApplication.mPreferences.setAgreement();
                        // The flag is stored before leaving so that later launches take the else
                        // branch and skip the dialog.
                        goNext();
                    }

                    @Override
                    public void oncancel() {
                        SplashActivity.this.finish();
                    }
                };
                getAgreement();
            } else {
                goNext();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // handleMessage never reads the message code 1; only the delay matters.
        mHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getAgreement() {
        new AgreementPost(new AsyCallBack<AgreementBean>() {

            @Override
            public void onSuccess(String toast, int type, Object o, AgreementBean agreementBean) throws Exception {
                super.onSuccess(toast, type, o, agreementBean);
                // tipsDialog was assigned in handleMessage just before getAgreement was called, so
                // it is non-null here.
                tipsDialog.setAgreementBean(agreementBean);
                tipsDialog.show();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                goNext();
            }
        }).execute();
    }

    /**
     * 走向下页
     */
    private void goNext() {

        // An empty or null stored category id means no category has been chosen yet. Both branches
        // close the app's open activities first, so the new screen does not sit on top of the
        // splash.
        if (TextUtils.isEmpty(BaseApplication.mPreferences.getCatId())) {
            BaseApplication.INSTANCE.finishAllActivity();
            startActivity(new Intent(this, ProjectClassifyActivity.class)
                    .putExtra("type", ProjectClassifyActivity.TYPE_FIRST));
        } else {
            BaseApplication.INSTANCE.finishAllActivity();
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
