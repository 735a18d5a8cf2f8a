package com.lc.kaozhengtong;

import com.lc.kaozhengtong.activity.SplashActivity;
import com.lc.kaozhengtong.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void launcherStartsAsTheManifestSays() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        SplashActivity splash = start(SplashActivity.class);
        android.view.ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildCount() == 1);
    }
}
