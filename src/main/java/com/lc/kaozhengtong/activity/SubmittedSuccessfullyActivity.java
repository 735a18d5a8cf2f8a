/*
 * Confirmation screen after a submission, with one button leading to the order list and one
 * returning to the main screen.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;

public class SubmittedSuccessfullyActivity extends BaseActivity {

    Button check_order_but;

    Button check_order_but_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_successfully);
        ButterKnife.bind(this);
        setBack();
        setTitleName("提交成功");
    }


    /**
     * The generated binder wires this to both buttons; an id that matches neither case does
     * nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.check_order_but:
                startActivity(new Intent(this, OrderFormActivity.class));
                break;
            case R.id.check_order_but_back://返回首页
                try {
                    // Sends item 124 to the main screen's registered callback, then brings that
                    // screen forward. CLEAR_TOP with SINGLE_TOP reuses an existing instance
                    // instead of stacking another. Any exception, such as a failed cast, is
                    // printed and skips the navigation.
                    MainActivity.MainCallBack mainCallBack = (MainActivity.MainCallBack) this.getAppCallBack(MainActivity.class);
                    mainCallBack.onItem(124);
                    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
