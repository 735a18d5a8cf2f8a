/*
 * Plays a stream URL in a VideoView and shows the teacher's name and round avatar, all taken from
 * intent extras. A click requests the teacher's info, the result opens a LiveTeacherDialog, and
 * that dialog's callback sends a collect request for the course with type 1. Every request field
 * is filled in onCreate, so both posts can run at any time after it; playback stops in onDestroy.
 */
package com.lc.kaozhengtong.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.conn.CollectPost;
import com.lc.kaozhengtong.conn.MyInfoPost;
import com.lc.kaozhengtong.dialog.LiveTeacherDialog;
import com.lc.kaozhengtong.util.GlideBindAdapter;

/**
 * Watches a lesson on air: its stream plays under the teacher, whose card can follow the live.
 */
public class LivePlayerActivity extends BaseActivity implements View.OnClickListener {

    @BoundView(R.id.live_play_video)
    VideoView live_play_video;
    @BoundView(isClick = true, value = R.id.live_play_iv_avatar)
    ImageView live_play_iv_avatar;
    @BoundView(R.id.live_play_tv_name)
    TextView live_play_tv_name;

    /**
     * The collect result is reported only as a toast; nothing on screen changes either way.
     */
    private CollectPost collectPost = new CollectPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show(toast);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    private MyInfoPost myInfoPost = new MyInfoPost(new AsyCallBack<MineBean>() {
        @Override
        public void onSuccess(String toast, int type, MineBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            // The dialog receives the fetched info, and its call() is what sends the collect
            // request, so collecting always follows a successful info request.
            new LiveTeacherDialog(LivePlayerActivity.this, new LiveTeacherDialog.CallSelf() {
                @Override
                public void call() {
                    collectPost.execute();
                }
            }, bean).show();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    public static void start(Context context, String videoUrl, String sectionId, String teacherName,
                             String teacherAvatar, String teacherId, String courseId) {
        // Every value travels as a string extra keyed by its parameter name, and onCreate reads
        // them back by those same keys.
        context.startActivity(new Intent(context, LivePlayerActivity.class)
                .putExtra("videoUrl", videoUrl)
                .putExtra("sectionId", sectionId)
                .putExtra("teacherName", teacherName)
                .putExtra("teacherAvatar", teacherAvatar)
                .putExtra("teacherId", teacherId)
                .putExtra("courseId", courseId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        setBack();
        Intent intent = getIntent();
        // The teacher name serves both as the screen title and as the label beside the avatar.
        setTitleName(intent.getStringExtra("teacherName"));
        live_play_tv_name.setText(intent.getStringExtra("teacherName"));
        GlideBindAdapter.loadCircleImage(live_play_iv_avatar, R.mipmap.default_avatar_round, intent.getStringExtra("teacherAvatar"));
        // Request fields are filled once here; onClick and the dialog callback only call execute
        // and rely on these values.
        myInfoPost.id = intent.getStringExtra("teacherId");
        collectPost.classorcourseid = intent.getStringExtra("courseId");
        collectPost.type = 1;
        // start() is called right after setting the path without waiting for a prepared callback;
        // VideoView remembers the request and begins once the stream is ready.
        live_play_video.setVideoPath(intent.getStringExtra("videoUrl"));
        live_play_video.start();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not checked, so every click delivered here fetches the info again
        // and opens another dialog.
        myInfoPost.execute();
    }

    @Override
    protected void onDestroy() {
        // Playback stops before super.onDestroy so the player is released while the view still
        // exists.
        live_play_video.stopPlayback();
        super.onDestroy();
    }
}
