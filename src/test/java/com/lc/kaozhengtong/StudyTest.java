/*
 * Exercises the question bank, the score page and the study centre of the main screen against the
 * test server, with logIn saving user 1002 and category 11 before each test. Tests seed orders
 * through CourseTest.paid or by adding order JSON straight to the server, then read the app's
 * lists, preferences and started intents. A screen the app starts is checked by its intent and,
 * where the test goes on inside it, started by hand with that intent.
 */
package com.lc.kaozhengtong;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.activity.FocusMoreActivity;
import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.activity.ProjectClassifyActivity;
import com.lc.kaozhengtong.activity.PurchasedClassActivity;
import com.lc.kaozhengtong.activity.QuestionBankActivity;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.base.BaseApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question bank, scores, the study centre and its full lists.
 */
public class StudyTest extends AppTestCase {

    @Before
    public void logIn() {
        BaseApplication.mPreferences.saveUserId("1002");
        BaseApplication.mPreferences.saveCatId("11");
    }

    @Test
    public void practiseInTheQuestionBankAndChangeItsCategory() throws Exception {
        // The question bank reads its own category from separate preference keys, not the app's
        // category.
        BaseApplication.mPreferences.saveQuestionCatId("11");
        BaseApplication.mPreferences.saveQuestionCatName("初级会计");
        QuestionBankActivity bank = start(QuestionBankActivity.class);
        final RecyclerView free = bank.findViewById(R.id.question_bank_free);
        final RecyclerView pay = bank.findViewById(R.id.question_bank_pay);
        // Waits until both lists have loaded, with one free and one paid item for category 11.
        waitFor(() -> free.getAdapter() != null && free.getAdapter().getItemCount() == 1 && pay.getAdapter().getItemCount() == 1);
        // Laying out first gives the free list a row for getChildAt to return.
        layout(bank.getWindow().getDecorView());
        free.getChildAt(0).performClick();
        Intent page = nextStarted(bank);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/public/page/question1"));

        tap(bank, "切换分类");
        Intent choose = shadowOf(bank).getNextStartedActivityForResult().intent;
        // Type 50 opens the category screen for picking: it returns a result to the bank rather
        // than going to the main screen.
        assertEquals(50, choose.getIntExtra("type", 0));
        ProjectClassifyActivity classify = start(ProjectClassifyActivity.class, choose);
        waitFor(shows(classify, "教师资格证"));
        tap(classify, "教师资格证");
        assertEquals(Activity.RESULT_OK, shadowOf(classify).getResultCode());
        // The bank started the screen for a result, so the choice is handed back by hand.
        shadowOf(bank).receiveResult(choose, Activity.RESULT_OK, shadowOf(classify).getResultIntent());
        // Category 21 (教师资格证) has a free item but no paid one, so the paid list empties and its
        // heading is hidden.
        waitFor(() -> pay.getAdapter().getItemCount() == 0);
        assertEquals(1, free.getAdapter().getItemCount());
        assertEquals("21", BaseApplication.mPreferences.getQuestionCatId());
        assertEquals("教师资格证", ((TextView) bank.findViewById(R.id.title)).getText().toString());
        assertFalse(bank.findViewById(R.id.question_bank_tv_pay).isShown());
    }

    @Test
    public void checkScoresFromMine() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, "我的");
        tap(main, "成绩查询");
        Intent page = waitForStarted(main);
        assertEquals("成绩查询", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/public/page/score"));
    }

    @Test
    public void studyCentreListsWhatIsBoughtFollowedAndCollected() throws Exception {
        CourseTest.paid("1002", 1, "501");
        CourseTest.paid("1002", 2, "101");
        // An unpaid order (status 1) for course 102 must not appear in the study centre until it
        // is paid further down.
        server.orders().add(new JSONObject().put("member_id", "1002").put("type", 2).put("classorcourse_id", "102").put("status", 1));
        // With an empty user id, tapping the study centre tab starts the login screen instead.
        BaseApplication.mPreferences.saveUserId("");
        MainActivity main = start(MainActivity.class);
        tap(main, "学习中心");
        LoginActivity login = start(LoginActivity.class, nextStarted(main));
        type(login, R.id.login_et_phone, "13800000002");
        type(login, R.id.login_password_edt, "123456");
        tap(login, "登录");
        waitForStarted(login);
        tap(main, "学习中心");
        waitFor(shows(main, "初级会计全程班"));
        assertTrue(shows(main, "初级会计实务精讲").call());
        // Two bought items fill the class and exam list and its more link shows; with nothing
        // followed yet, the follow section and the course more link stay hidden.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.study_center_class_exam)).getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.study_center_exam_tv_more).isShown());
        assertFalse(shows(main, "经济法基础免费课").call());
        assertFalse(main.findViewById(R.id.study_center_focus_ll).isShown());
        assertFalse(main.findViewById(R.id.class_center_tv_more).isShown());
        tap(main, "初级会计实务精讲");
        assertEquals(CourseCatalogActivity.class.getName(), next(main));

        // Course 102 is paid only after the centre has loaded, so it appears once the centre is
        // opened again through learn_center.
        CourseTest.paid("1002", 2, "102");
        CourseCatalogActivity live = start(CourseCatalogActivity.class, new Intent().putExtra("id", "103"));
        waitFor(shows(live, "立即购买"));
        // Collecting course 103 adds the follow that then shows in the study centre's follow list.
        live.findViewById(R.id.course_tv_collect).performClick();
        waitForToast("关注成功");
        click(main, R.id.learn_center);
        final RecyclerView courses = main.findViewById(R.id.class_center_class_rv);
        // Waits until the reloaded course list holds both bought courses.
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertTrue(main.findViewById(R.id.study_center_focus_ll).isShown());
        RecyclerView follows = main.findViewById(R.id.study_center_focus_rv);
        follows.getChildAt(0).performClick();
        assertEquals("103", nextStarted(main).getStringExtra("id"));

        tap(main, "更多");
        Intent more = nextStarted(main);
        assertEquals(PurchasedClassActivity.class.getName(), more.getComponent().getClassName());
        PurchasedClassActivity all = start(PurchasedClassActivity.class, more);
        assertTrue(shows(all, "已购课程").call());
        assertTrue(shows(all, "初级会计实务精讲").call() && shows(all, "经济法基础免费课").call());

        // The follow list screen gets the same bean extra the more link passed to the
        // bought-classes screen and shows one row.
        FocusMoreActivity followed = start(FocusMoreActivity.class, new Intent().putExtra("bean", more.getSerializableExtra("bean")));
        assertEquals(1, ((RecyclerView) followed.findViewById(R.id.purchased_rv)).getAdapter().getItemCount());
    }
}
