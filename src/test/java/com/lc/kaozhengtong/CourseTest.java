/*
 * Drives the course and class screens under Robolectric against the local server and checks what
 * each one shows and opens: list filtering, the catalog page's buy button, the gates before a
 * recorded or live lesson plays, and collecting. Each test starts an activity and waits on a shows
 * condition, because the text arrives after a network load. It then taps by visible text and reads
 * the intent the activity started next. Category 11 is saved before every test. paid() puts an
 * order straight into the server's orders, so a course counts as bought without any payment step.
 */
package com.lc.kaozhengtong;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.lc.kaozhengtong.activity.ClassActivity;
import com.lc.kaozhengtong.activity.ClassCatalogActivity;
import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.activity.LiveCourseActivity;
import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.VideoCourseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.live.activity.LivePlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Course and class lists, their pages, lessons and collecting.
 */
public class CourseTest extends AppTestCase {

    @Before
    public void category() {
        // Runs before each test, so every screen started afterwards finds category 11 already
        // saved in preferences.
        BaseApplication.mPreferences.saveCatId("11");
    }

    /** WeChat can't pay here, so a test marks the purchase itself. */
    static void paid(String memberId, int type, String id) throws Exception {
        // Builds the order row from the arguments. For id 101 the row gets id t101, order number
        // T101 and status 2. After this call the catalog page for that course shows 已购买, as the
        // tests below assert.
        server.orders().add(new JSONObject().put("id", "t" + id).put("order_number", "T" + id).put("member_id", memberId)
                .put("type", type).put("classorcourse_id", id).put("status", 2));
    }

    @Test
    public void browseLiveVideoAndClassLists() throws Exception {
        // The live list shows each course with its teacher label, and a tap passes the course id
        // (103 here) as the id extra.
        LiveCourseActivity live = start(LiveCourseActivity.class);
        waitFor(shows(live, "初级会计直播冲刺班"));
        assertTrue(shows(live, "主讲:王老师").call());
        tap(live, "初级会计直播冲刺班");
        assertEquals("103", nextStarted(live).getStringExtra("id"));

        // The type extra picks the list. With 96 the free course is listed and the priced course
        // is not. With 95 the priced course appears with its price.
        VideoCourseActivity free = start(VideoCourseActivity.class, new Intent().putExtra("type", 96));
        waitFor(shows(free, "经济法基础免费课"));
        assertFalse(shows(free, "初级会计实务精讲").call());
        VideoCourseActivity pay = start(VideoCourseActivity.class, new Intent().putExtra("type", 95));
        waitFor(shows(pay, "初级会计实务精讲"));
        assertTrue(shows(pay, "￥199.00").call());
        tap(pay, "初级会计实务精讲");
        Intent detail = nextStarted(pay);
        // Tapping a course opens its catalog page, not a player, with id 101.
        assertEquals(CourseCatalogActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));

        ClassActivity classes = start(ClassActivity.class);
        waitFor(shows(classes, "初级会计考前密训班"));
        // A class opens ClassCatalogActivity, not the course catalog, with its own id 501.
        tap(classes, "初级会计全程班");
        Intent classPage = nextStarted(classes);
        assertEquals(ClassCatalogActivity.class.getName(), classPage.getComponent().getClassName());
        assertEquals("501", classPage.getStringExtra("id"));
    }

    @Test
    public void courseAndClassPagesShowTheBuyButtonsStates() throws Exception {
        // User 1002 has no order yet, so paid course 101 shows a clickable buy button.
        BaseApplication.mPreferences.saveUserId("1002");
        CourseCatalogActivity paidCourse = start(CourseCatalogActivity.class, new Intent().putExtra("id", "101"));
        waitFor(shows(paidCourse, "立即购买"));
        assertTrue(shows(paidCourse, "初级会计实务精讲").call());
        assertTrue(shows(paidCourse, "第一章 会计概述").call());
        assertTrue(paidCourse.findViewById(R.id.purchase_but).isClickable());

        CourseCatalogActivity freeCourse = start(CourseCatalogActivity.class, new Intent().putExtra("id", "102"));
        waitFor(shows(freeCourse, "免费"));
        // Free course 102 shows 免费 on the same button, and the button is not clickable.
        assertFalse(freeCourse.findViewById(R.id.purchase_but).isClickable());

        paid("1002", 2, "101");
        // A new activity is started after paid(), so this page is built after the order exists.
        CourseCatalogActivity bought = start(CourseCatalogActivity.class, new Intent().putExtra("id", "101"));
        waitFor(shows(bought, "已购买"));

        ClassCatalogActivity classPage = start(ClassCatalogActivity.class, new Intent().putExtra("id", "501"));
        waitFor(shows(classPage, "初级会计全程班"));
        assertTrue(shows(classPage, "立即购买").call());
        // The class page hides the collect icon, which course pages show.
        assertFalse(classPage.findViewById(R.id.course_tv_collect).isShown());
    }

    @Test
    public void watchARecordedLessonThroughItsGates() throws Exception {
        // No user id is saved here. Tapping a lesson of free course 102 opens the login page, so
        // the login gate is checked even for free lessons.
        CourseCatalogActivity guest = start(CourseCatalogActivity.class, new Intent().putExtra("id", "102"));
        waitFor(shows(guest, "第一章 总论"));
        // The chapter is tapped first to expand it, so that its lesson titles can be tapped.
        tap(guest, "第一章 总论");
        tap(guest, "1.1 法律基础");
        assertEquals(LoginActivity.class.getName(), next(guest));

        BaseApplication.mPreferences.saveUserId("1002");
        CourseCatalogActivity notBought = start(CourseCatalogActivity.class, new Intent().putExtra("id", "101"));
        waitFor(shows(notBought, "第一章 会计概述"));
        tap(notBought, "第一章 会计概述");
        tap(notBought, "1.1 会计的概念");
        // Logged in but without an order, the lesson does not play and a toast asks the user to
        // buy first.
        assertEquals("您还未购买,请购买后观看!", ShadowToast.getTextOfLatestToast());

        paid("1002", 2, "101");
        CourseCatalogActivity bought = start(CourseCatalogActivity.class, new Intent().putExtra("id", "101"));
        waitFor(shows(bought, "已购买"));
        tap(bought, "第一章 会计概述");
        // Once bought, a lesson with no video gives a toast instead of opening the player.
        tap(bought, "1.2 会计要素");
        assertEquals("视频不存在或还未上传!", ShadowToast.getTextOfLatestToast());
        tap(bought, "1.1 会计的概念");
        ViewGroup player = bought.findViewById(R.id.course_catalog_bd_view);
        assertTrue(player.isShown());
        // The player is the first child of the embedded container, and its path is the server host
        // followed by the lesson's video path.
        assertEquals(server.host() + "/public/video/lesson10111.mp4", shadowOf((VideoView) player.getChildAt(0)).getVideoPath());
    }

    @Test
    public void watchALiveLessonByItsStatus() throws Exception {
        BaseApplication.mPreferences.saveUserId("1002");
        // A live lesson is also gated on purchase, so course 103 is marked paid before the page
        // opens.
        paid("1002", 2, "103");
        CourseCatalogActivity live = start(CourseCatalogActivity.class, new Intent().putExtra("id", "103"));
        waitFor(shows(live, "直播安排"));
        tap(live, "直播安排");
        // The status in parentheses decides each entry's action: not started and ended only show
        // toasts, while live opens LivePlayerActivity.
        tap(live, "押题直播（未开始）");
        assertEquals("还未开播", ShadowToast.getTextOfLatestToast());
        tap(live, "开班直播（已结束）");
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        tap(live, "考点串讲（直播中）");
        Intent player = nextStarted(live);
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1/live/10311", player.getStringExtra("videoUrl"));
        assertEquals("王老师", player.getStringExtra("teacherName"));
        assertEquals("1001", player.getStringExtra("teacherId"));
        assertEquals("103", player.getStringExtra("courseId"));

        // The same intent starts the player, so the name shown comes from the teacherName extra.
        LivePlayerActivity watching = start(LivePlayerActivity.class, player);
        assertEquals("王老师", ((TextView) watching.findViewById(R.id.live_play_tv_name)).getText().toString());
        tap(watching, "主播");
        // Waits until the latest dialog holds the follow row, so that the tap goes to the teacher
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.live_teacher_ll_focus) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关注");
        waitForToast("关注成功");
    }

    @Test
    public void collectACourseAndCancel() throws Exception {
        BaseApplication.mPreferences.saveUserId("1002");
        CourseCatalogActivity detail = start(CourseCatalogActivity.class, new Intent().putExtra("id", "101"));
        waitFor(shows(detail, "立即购买"));
        ImageView collect = detail.findViewById(R.id.course_tv_collect);
        // The icon is checked by the resource its drawable was made from. The uncollected state
        // shows mipmap.collect and the collected state shows mipmap.uncollect, and each click
        // switches between them after its toast.
        assertEquals(R.mipmap.collect, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        waitForToast("收藏成功");
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.uncollect);
        collect.performClick();
        waitForToast("已取消收藏");
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.collect);
    }
}
