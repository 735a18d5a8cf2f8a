/*
 * Shows a server-fetched list of entries for online applications, plus two entry buttons. The list
 * is fetched once in onCreate, and each success builds a new adapter over the response. One button
 * passes the value 124 to MainActivity through its registered callback and closes this screen. The
 * other opens ClassActivity.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.ApplayAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ApplyBean;
import com.lc.kaozhengtong.conn.ApplyListPost;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ApplyForActivity extends BaseActivity implements View.OnClickListener {
    @BoundView(isClick = true, value = R.id.national_exam)
    ImageView nationalExam;

    @BoundView(isClick = true, value = R.id.provincial_exam)
    ImageView provincialExam;

    @BoundView(R.id.apply_rl)
    RecyclerView apply_rl;

    /**
     * 该报名的列表
     */
    private List<ApplyBean> list = new ArrayList<>();
    private ApplayAdapter applayAdapter;

    private ApplyListPost applyListPost = new ApplyListPost(new AsyCallBack<List<ApplyBean>>() {
        @Override
        public void onSuccess(String toast, int what, List<ApplyBean> applyBeans) throws Exception {
            super.onSuccess(toast, what, applyBeans);
            list.clear();
            list = applyBeans;
            // A new adapter is built because list now refers to the response object.
            setView();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);
        }
    });

    private void setView() {
        applayAdapter = new ApplayAdapter(this, list);
        apply_rl.setAdapter(applayAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for);
        setBack();
        setTitleName("在线报考");
        // The layout manager is set before the request starts, so the adapter set in setView can
        // lay out its rows.
        apply_rl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        applyListPost.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.national_exam:
                // Any exception from looking up or casting the MainActivity callback is printed,
                // and the screen stays open because finish comes after the call.
                try {
                    ((MainActivity.MainCallBack) getAppCallBack(MainActivity.class)).onItem(124);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.provincial_exam:
                startActivity(new Intent(this, ClassActivity.class));
                break;
        }
    }
}
