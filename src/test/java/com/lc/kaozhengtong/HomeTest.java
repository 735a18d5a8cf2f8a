/*
 * Drives the home page, news list, online registration, search history and cooperation form, and
 * checks what each screen shows or opens. Category 11 and its name are saved before every test.
 * Tests that need a logged-in user save user 1001 first. Navigation is checked either through the
 * component and extras of the next started intent, or through next(), which gives the started
 * class name.
 */
package com.lc.kaozhengtong;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.AdvisoryActivity;
import com.lc.kaozhengtong.activity.ApplyForActivity;
import com.lc.kaozhengtong.activity.ClassActivity;
import com.lc.kaozhengtong.activity.ClassCatalogActivity;
import com.lc.kaozhengtong.activity.CooperationActivity;
import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.activity.LiveCourseActivity;
import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.activity.SearchActivity;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home page, news, online registration, search and cooperation.
 */
public class HomeTest extends AppTestCase {

    @Before
    public void category() {
        // The category name is saved as well as its id, because the home page shows the name.
        BaseApplication.mPreferences.saveCatId("11");
        BaseApplication.mPreferences.saveCatName("初级会计");
    }

    @Test
    public void homePageShowsTheCategoryAndOpensItsPages() throws Exception {
        BaseApplication.mPreferences.saveUserId("1001");
        final MainActivity main = start(MainActivity.class);
        waitFor(shows(main, "初级会计实务精讲"));
        ViewPager banner = main.findViewById(R.id.loop_viewpager);
        // The banner holds two pages. Tapping the ad on its first child opens WebActivity titled
        // after that ad.
        assertEquals(2, banner.getAdapter().getCount());
        tap(banner.getChildAt(0), "广告");
        Intent page = nextStarted(main);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("初级会计备考指南", page.getStringExtra("title"));

        tap(main, "初级会计实务精讲");
        Intent course = nextStarted(main);
        assertEquals(CourseCatalogActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("id"));
        tap(main, "初级会计全程班");
        Intent classPage = nextStarted(main);
        assertEquals(ClassCatalogActivity.class.getName(), classPage.getComponent().getClassName());
        assertEquals("501", classPage.getStringExtra("id"));
        // 更多 opens the full class list and 直播课程 opens the live list. Both are checked only by the
        // class started.
        tap(main, "更多");
        assertEquals(ClassActivity.class.getName(), next(main));
        tap(main, "直播课程");
        assertEquals(LiveCourseActivity.class.getName(), next(main));
    }

    @Test
    public void featureGridIsBehindTheLoginGate() throws Exception {
        // No user id is saved, so this feature-grid entry leads to the login page.
        MainActivity main = start(MainActivity.class);
        waitFor(shows(main, "初级会计实务精讲"));
        tap(main, "找工作");
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void readNews() throws Exception {
        AdvisoryActivity news = start(AdvisoryActivity.class);
        waitFor(shows(news, "初级会计考试大纲变化解读"));
        // News filed under 教师资格证 is left out while category 11 is saved.
        assertFalse(shows(news, "教师资格证笔试成绩发布").call());
        tap(news, "初级会计考试大纲变化解读");
        Intent page = nextStarted(news);
        assertEquals("头条资讯", page.getStringExtra("title"));
        // Every news item opens the web page under the same 头条资讯 title. The url ends with that
        // item's page path.
        assertTrue(page.getStringExtra("url").endsWith("/public/page/news2"));
    }

    @Test
    public void onlineRegistration() throws Exception {
        BaseApplication.mPreferences.saveUserId("1001");
        // MainActivity is started first because 全国统考 finishes the registration screen and shows
        // the session panel on the main screen.
        MainActivity main = start(MainActivity.class);
        ApplyForActivity apply = start(ApplyForActivity.class);
        waitFor(shows(apply, "在线报考 初级会计考试报名入口"));
        tap(apply, "在线报考 初级会计考试报名入口");
        Intent page = nextStarted(apply);
        assertEquals("初级会计考试报名入口", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/public/page/enroll1"));
        tap(apply, "省级考试");
        assertEquals(ClassActivity.class.getName(), next(apply));
        tap(apply, "全国统考");
        assertTrue(main.findViewById(R.id.session_panel).isShown());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void searchKeepsTheNewestTenWords() throws Exception {
        final SearchActivity search = start(SearchActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four popular tags load asynchronously. Tapping one shows its text as a toast.
                return ((TagFlowLayout) search.findViewById(R.id.popular_tag)).getChildCount() == 4;
            }
        });
        tap(search, "教师资格证");
        assertEquals("教师资格证", ShadowToast.getTextOfLatestToast());

        tap(search, "搜索");
        // Searching with an empty box stores nothing, so the history stays an empty JSON array.
        assertEquals("[]", BaseApplication.mPreferences.getHistorySearch(search));
        // Eleven searches overflow the history. Only ten are kept, newest first, so 词11 is at
        // index 0 and 词1 is dropped. The tag layout mirrors the stored list.
        for (int i = 1; i <= 11; i++) {
            type(search, R.id.search_et, "词" + i);
            tap(search, "搜索");
        }
        JSONArray saved = new JSONArray(BaseApplication.mPreferences.getHistorySearch(search));
        assertEquals(10, saved.length());
        assertEquals("词11", saved.getString(0));
        TagFlowLayout history = search.findViewById(R.id.his_tag);
        assertEquals(10, history.getChildCount());
        assertEquals("词11", ((TextView) history.getChildAt(0)).getText().toString());

        // 删除 clears the stored history and the history tags together.
        tap(search, "删除");
        assertEquals("[]", BaseApplication.mPreferences.getHistorySearch(search));
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void applyForCooperation() throws Exception {
        BaseApplication.mPreferences.saveUserId("1001");
        CooperationActivity cooperation = start(CooperationActivity.class);
        // Each submit stops at the first failing check, in this order: company name, phone number,
        // then remarks. The 5-digit 12345 fails the phone check and the 11-digit number passes it.
        tap(cooperation, "提交");
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        type(cooperation, R.id.cooperation_company_et, "某培训学校");
        type(cooperation, R.id.cooperation_name_et, "张三");
        type(cooperation, R.id.cooperation_tel_et, "12345");
        tap(cooperation, "提交");
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(cooperation, R.id.cooperation_tel_et, "13912345678");
        tap(cooperation, "提交");
        assertEquals("请留下您的想法", ShadowToast.getTextOfLatestToast());
        type(cooperation, R.id.cooperation_remarks_et, "希望合作");
        tap(cooperation, "提交");
        waitForToast("提交成功，我们会尽快与您联系");
        assertTrue(cooperation.isFinishing());
        // The server records the submission with the saved user id as member_id and the typed
        // company name.
        assertEquals("1001", server.cooperation().get(0).getString("member_id"));
        assertEquals("某培训学校", server.cooperation().get(0).getString("company_name"));
    }
}
