/*
 * Drives the main screen's bottom tabs and checks each tab icon by the resource its drawable came
 * from: shouye_1 and fenlei_1 for the selected tab, shouye_2 for home when it is not selected.
 * With no user saved, the 消息 tab opens login and selects nothing. The category tab picks a new
 * category and returns home with its name. Pressing back twice leaves the app.
 */
package com.lc.kaozhengtong;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.base.BaseApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs, the login gate on three of them, the category tab and leaving.
 */
public class MainScreenTest extends AppTestCase {

    /**
     * Each tab is a LinearLayout whose first child is the icon. The result is the mipmap id that
     * the icon's drawable was created from.
     */
    private static int image(MainActivity main, int tab) {
        ImageView icon = (ImageView) ((LinearLayout) main.findViewById(tab)).getChildAt(0);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwapTheirImagesAndGateTheLoggedInTabs() throws Exception {
        BaseApplication.mPreferences.saveCatId("11");
        BaseApplication.mPreferences.saveCatName("初级会计");
        MainActivity main = start(MainActivity.class);
        assertEquals(R.mipmap.shouye_1, image(main, R.id.home));
        assertEquals("初级会计", ((TextView) main.findViewById(R.id.course_classify)).getText().toString());

        tap(main, "消息");
        // No user id is saved, so 消息 starts the login page and home keeps its selected icon.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(R.mipmap.shouye_1, image(main, R.id.home));

        tap(main, "考试分类");
        // Choosing the category tab sets home to its unselected icon and the category tab to its
        // selected one, and shows the category list.
        assertEquals(R.mipmap.shouye_2, image(main, R.id.home));
        assertEquals(R.mipmap.fenlei_1, image(main, R.id.exam_sort));
        assertTrue(main.findViewById(R.id.exam_first_pull_lv).isShown());

        // The first back press only shows a toast. The second one finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出app", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void categoryTabChangesTheCategoryAndHomeReloadsWithIt() throws Exception {
        BaseApplication.mPreferences.saveCatId("11");
        BaseApplication.mPreferences.saveCatName("初级会计");
        final MainActivity main = start(MainActivity.class);
        tap(main, "考试分类");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the category list has an adapter, so its items exist before the tap.
                return main.findViewById(R.id.exam_first_pull_lv).isShown()
                        && ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.exam_first_pull_lv))
                        .getRefreshableView().getAdapter() != null;
            }
        });
        tap(main, "教师资格证");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.course_classify).isShown();
            }
        });
        // Choosing 教师资格证 saves category id 21, brings back the home page with the new name and
        // selects home again.
        assertEquals("21", BaseApplication.mPreferences.getCatId());
        assertEquals("教师资格证", ((TextView) main.findViewById(R.id.course_classify)).getText().toString());
        assertEquals(R.mipmap.shouye_1, image(main, R.id.home));
    }
}
