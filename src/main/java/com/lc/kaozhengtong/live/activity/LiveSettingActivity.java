/*
 * Shows one live-room setting list (muted records, admins or blacklist) chosen by the int extra
 * "live_setting_type". onCreate reads the type, titles the page from it and hands the same type to
 * LiveSettingAdapter together with the row list.
 */
package com.lc.kaozhengtong.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.LiveSettingAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.fenrilio.helper.bound.BoundView;

import java.util.ArrayList;
import java.util.List;

public class LiveSettingActivity extends BaseActivity {
    /**
     * Callers put one of these in the extra; 0, the default when the extra is missing, matches
     * none of them.
     */
    public static final int TYPE_SILENCE = 0X7C;//禁言
    public static final int TYPE_MANAGE = 0x7D;//管理
    public static final int TYPE_BLACK_LIST = 0x7E;//黑名单
    @BoundView(R.id.live_setting_rv)
    RecyclerView live_setting_rv;
    private Intent intent;
    private int type = 0;
    private List<String> list = new ArrayList<>();
    private LiveSettingAdapter liveSettingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_setting);
        setBack();
        intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, which falls to the default branch and leaves the title
            // unchanged.
            type = intent.getIntExtra("live_setting_type", 0);
        }
        live_setting_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        switch (type) {
            case TYPE_SILENCE:
                setTitleName("静言记录");
                break;
            case TYPE_MANAGE:
                setTitleName("管理员设置");
                break;
            case TYPE_BLACK_LIST:
                setTitleName("黑名单");
                break;
            default:
                break;
        }
        for (int i = 0; i < 3; i++) {
            list.add("a");
        }
        // The adapter receives the same type, so its rows can differ per setting.
        liveSettingAdapter = new LiveSettingAdapter(this, list, type);
        live_setting_rv.setAdapter(liveSettingAdapter);
    }
}
