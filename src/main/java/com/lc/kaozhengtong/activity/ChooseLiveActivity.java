/*
 * Loads the lessons with ChooseLiveListPost into ChooseLiveAdapter. A click stores the lesson id
 * in groupId, sends it as streamName through the shared PushUrlPost, and shows progress. When the
 * push URL comes back, LivePublisherActivity opens with the "pushUrl" and "groupId" extras.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.ChooseLiveAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ChooseLiveBean;
import com.lc.kaozhengtong.conn.ChooseLiveListPost;
import com.lc.kaozhengtong.conn.PushUrlPost;
import com.lc.kaozhengtong.live.activity.LivePublisherActivity;

import java.util.List;

/**
 * Lists the teacher's lessons; the one chosen gets its push URL, and the broadcast opens.
 */
public class ChooseLiveActivity extends BaseActivity {

    @BoundView(R.id.choose_live_rv)
    RecyclerView choose_live_rv;

    /**
     * Set only when the load succeeds; click positions index into it.
     */
    private List<ChooseLiveBean> list;
    /**
     * Written on click and read when the reply arrives, so it holds the id of the most recent
     * click.
     */
    private String groupId;

    /**
     * Reused for every click, so streamName is overwritten before each request.
     */
    private PushUrlPost pushUrlPost = new PushUrlPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String pushUrl) throws Exception {
            super.onSuccess(toast, type, pushUrl);
            // The same lesson id serves as the stream name sent and the groupId passed on.
            startActivity(new Intent(ChooseLiveActivity.this, LivePublisherActivity.class)
                    .putExtra("pushUrl", pushUrl)
                    .putExtra("groupId", groupId));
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
        setContentView(R.layout.activity_choose_live);
        setBack();
        setTitleName("选择直播");
        choose_live_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Loads without the progress dialog; on failure the list stays null and no adapter is set,
        // so nothing can be clicked.
        new ChooseLiveListPost(new AsyCallBack<List<ChooseLiveBean>>() {
            @Override
            public void onSuccess(String toast, int type, List<ChooseLiveBean> beans) throws Exception {
                super.onSuccess(toast, type, beans);
                list = beans;
                ChooseLiveAdapter adapter = new ChooseLiveAdapter(ChooseLiveActivity.this, list);
                adapter.setOnChooseLiveItemClickListener(new ChooseLiveAdapter.OnChooseLiveItemClickListener() {
                    @Override
                    public void onClickListener(int position) {
                        groupId = list.get(position).getId();
                        pushUrlPost.streamName = groupId;
                        pushUrlPost.execute(true);
                    }
                });
                choose_live_rv.setAdapter(adapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute();
    }
}
