package com.lc.kaozhengtong.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenrilio.helper.bound.BoundView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.util.GlideBindAdapter;

/**
 * Watches a lesson on air: its stream plays under the teacher's name and picture.
 */
public class LivePlayerActivity extends BaseActivity {

    @BoundView(R.id.live_play_video)
    VideoView live_play_video;
    @BoundView(R.id.live_play_iv_avatar)
    ImageView live_play_iv_avatar;
    @BoundView(R.id.live_play_tv_name)
    TextView live_play_tv_name;

    public static void start(Context context, String videoUrl, String sectionId, String teacherName,
                             String teacherAvatar, String teacherId, String courseId) {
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
        setTitleName(intent.getStringExtra("teacherName"));
        live_play_tv_name.setText(intent.getStringExtra("teacherName"));
        GlideBindAdapter.loadCircleImage(live_play_iv_avatar, R.mipmap.default_avatar_round, intent.getStringExtra("teacherAvatar"));
        live_play_video.setVideoPath(intent.getStringExtra("videoUrl"));
        live_play_video.start();
    }

    @Override
    protected void onDestroy() {
        live_play_video.stopPlayback();
        super.onDestroy();
    }
}
