/*
 * Shows the about screen, whose one bound text view holds the app name and the installed version
 * name.
 */
package com.lc.kaozhengtong.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrilio.helper.bound.BoundView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    @BoundView(R.id.about_tv_version)
    TextView about_tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setBack();
        setTitleName("关于我们");
        try {
            // Text is app name + " V" + versionName. If the package lookup throws, only the app
            // name is shown.
            about_tv_version.setText(getString(R.string.app_name) + " V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            about_tv_version.setText(R.string.app_name);
        }
    }
}
