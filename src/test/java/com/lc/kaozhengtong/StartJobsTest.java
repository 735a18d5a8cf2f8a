/*
 * Checks the splash screen's first launch: after a delay it shows an agreement dialog, agreeing
 * records that and opens category selection, refusing closes the splash, and a later launch with
 * agreement and category saved goes straight to the main screen. launchAndWaitForDialog advances
 * the main looper's clock three seconds past the splash delay and then waits for the dialog, so it
 * must follow the splash start. A failed agreement request skips the dialog and goes on to
 * category selection.
 */
package com.lc.kaozhengtong;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.activity.ProjectClassifyActivity;
import com.lc.kaozhengtong.activity.SplashActivity;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first launch asks for the agreement, then for the exam category.
 */
public class StartJobsTest extends AppTestCase {

    private Dialog launchAndWaitForDialog(SplashActivity splash) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getLatestDialog is null until a dialog has been shown, and a created dialog may
                // not yet be showing, so both are checked.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAgreementThenCategory() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = launchAndWaitForDialog(splash);

        TextView text = dialog.findViewById(R.id.tv_name);
        Spanned spanned = (Spanned) text.getText();
        // Gets the ClickableSpan covering the start of 《用户协议》 and invokes it directly, so the test
        // does not depend on where the text is drawn.
        int at = spanned.toString().indexOf("《用户协议》");
        spanned.getSpans(at, at, ClickableSpan.class)[0].onClick(text);
        Intent agreement = nextStarted(splash);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").endsWith("/public/page/agreement"));

        tap(dialog.getWindow().getDecorView(), "同意");
        assertTrue(BaseApplication.mPreferences.getAgreement());
        Intent next = nextStarted(splash);
        assertEquals(ProjectClassifyActivity.class.getName(), next.getComponent().getClassName());
        // The category screen is opened here with type 49, while the question bank in StudyTest
        // uses 50 and gets a result back instead.
        assertEquals(49, next.getIntExtra("type", 0));

        final ProjectClassifyActivity classify = start(ProjectClassifyActivity.class, next);
        // The adapter is set once categories load, so tapping earlier would find no row.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.support.v7.widget.RecyclerView) classify.findViewById(R.id.pg_rv)).getAdapter() != null;
            }
        });
        tap(classify, "中级会计");
        // Choosing 中级会计 saves its id 12 and its name as the current category.
        assertEquals("12", BaseApplication.mPreferences.getCatId());
        assertEquals("中级会计", BaseApplication.mPreferences.getCatName());
        assertEquals(MainActivity.class.getName(), nextStarted(classify).getComponent().getClassName());
    }

    @Test
    public void disagreeClosesAndLaterLaunchesSkipTheDialog() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = launchAndWaitForDialog(splash);
        tap(dialog.getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        assertTrue(!BaseApplication.mPreferences.getAgreement());

        // With agreement and a category saved, the next launch skips the dialog;
        // ShadowDialog.reset clears the earlier dialog so assertNull checks only this launch.
        BaseApplication.mPreferences.setAgreement();
        BaseApplication.mPreferences.saveCatId("11");
        ShadowDialog.reset();
        SplashActivity again = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        // A splash left with Back and destroyed before its delay ends must start nothing once the
        // delay has passed.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(left.get()));
    }

    @Test
    public void failedAgreementRequestGoesOnWithoutAsking() throws Exception {
        // With the server unreachable the agreement request fails, and the splash goes on to the
        // category screen without asking or recording agreement.
        System.setProperty("kaozhengtong.server", UNREACHABLE_SERVER);
        final SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = waitForStarted(splash);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ProjectClassifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!BaseApplication.mPreferences.getAgreement());
    }
}
