/*
 * Walks the résumé screens under Robolectric: building a résumé through the four-step wizard,
 * editing an existing one, and browsing other members' résumés with filters, then checks the
 * résumé stored for the member on the test server. Screens asked for a result are not launched by
 * Robolectric, so result() starts the requested screen itself, lets the test drive it, and passes
 * its result code and intent back to the caller. confirm, pickDate and pickOption act on the
 * latest dialog, so each must follow the tap that opens it. Some steps point the
 * kaozhengtong.server property at an unreachable address and back to check network failures.
 */
package com.lc.kaozhengtong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.AddressActivity;
import com.lc.kaozhengtong.activity.BuyActivity;
import com.lc.kaozhengtong.activity.LookForJobActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.activity.MineResumeActivity;
import com.lc.kaozhengtong.activity.MoreResumesActivity;
import com.lc.kaozhengtong.activity.PositionTypeActivity;
import com.lc.kaozhengtong.activity.ResumeBasicInfoActivity;
import com.lc.kaozhengtong.activity.ResumeCareerObjectiveActivity;
import com.lc.kaozhengtong.activity.ResumeEducationExperienceActivity;
import com.lc.kaozhengtong.activity.ResumeWorkExperienceActivity;
import com.lc.kaozhengtong.activity.SelfEvaluationActivity;
import com.lc.kaozhengtong.base.BaseApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing and editing a résumé, and looking through other people's.
 */
public class ResumeTest extends AppTestCase {

    /**
     * Clicks the positive button of the latest dialog, which must be an AlertDialog, then idles
     * the main looper so work posted by the click has run before the test goes on.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the year, then the month, into the date picker's fields, as a user does, and confirms. */
    private static void pickDate(String year, String month) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar now = Calendar.getInstance();
        // The fields are found by the text they open with, the current year and 1-based month
        // (Calendar.MONTH counts from 0, so in July the month field is found by "7"), so the
        // picker must open on today's date.
        TextView yearField = (TextView) find(picker, String.valueOf(now.get(Calendar.YEAR)));
        TextView monthField = (TextView) find(picker, String.valueOf(now.get(Calendar.MONTH) + 1));
        yearField.requestFocus();
        yearField.setText(year);
        monthField.requestFocus();
        monthField.setText(month);
        confirm();
    }

    /**
     * Clicks the item at the 0-based index in the latest list dialog; pickOption(5) is the sixth
     * option.
     */
    private static void pickOption(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
    }

    /** Opens the screen the activity asked a result of, lets act() use it, and hands the result back. */
    private static <T extends Activity> void result(Activity activity, Class<T> type, Act<T> act) throws Exception {
        // Takes the next intent started for a result and checks it targets type before starting
        // that screen.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        T screen = start(type, request);
        act.on(screen);
        // receiveResult delivers to the caller's onActivityResult whatever code and data the
        // screen set before act returned.
        shadowOf(activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Like a consumer, but able to throw checked exceptions, so lambdas can call waitFor and the
     * other helpers.
     */
    interface Act<T> {
        void on(T screen) throws Exception;
    }

    /**
     * Waits for each list to load before tapping, since the cities of 广东省 appear only after the
     * province is chosen; the pick is later checked as place_city 深圳市.
     */
    private static void chooseCity(AddressActivity address) throws Exception {
        waitFor(shows(address, "广东省"));
        tap(address, "广东省");
        waitFor(shows(address, "深圳市"));
        tap(address, "深圳市");
    }

    @Test
    public void createMyResumeWithTheWizard() throws Exception {
        // For user 1001, tapping 我的简历 opens a dialog whose confirmation starts the wizard's first
        // step.
        BaseApplication.mPreferences.saveUserId("1001");
        BaseApplication.mPreferences.saveCatId("11");
        MainActivity main = start(MainActivity.class);
        tap(main, "我的");
        waitFor(shows(main, "王老师"));
        tap(main, "我的简历");
        confirm();
        Intent first = nextStarted(main);
        assertEquals(ResumeBasicInfoActivity.class.getName(), first.getComponent().getClassName());

        ResumeBasicInfoActivity basic = start(ResumeBasicInfoActivity.class, first);
        // Tapping next with the name empty only toasts, so checks run before the wizard moves on.
        tap(basic, "下一步");
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        type(basic, R.id.base_info_tv_name, "王老师");
        tap(basic, "性别");
        // Choosing 男 is what the server later holds as sex "1".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
        tap(basic, "居住地");
        result(basic, AddressActivity.class, ResumeTest::chooseCity);
        tap(basic, "出生年月");
        // Year 1995 and month 6 are stored as "1995-06", the month padded to two digits.
        pickDate("1995", "6");
        click(basic, R.id.job_Start_time_tv);
        pickOption(0);
        type(basic, R.id.base_info_et_phone, "13800000001");
        tap(basic, "下一步");

        ResumeWorkExperienceActivity work = start(ResumeWorkExperienceActivity.class, nextStarted(basic));
        type(work, R.id.company_name_et, "某会计师事务所");
        // Each date dialog is accepted as it opens, keeping the picker's preset date.
        tap(work, "开始时间");
        confirm();
        tap(work, "结束时间");
        confirm();
        type(work, R.id.work_position, "讲师");
        // A missing description blocks the step with a toast; it is filled on a separate screen
        // whose saved text comes back as a result.
        tap(work, "下一步");
        assertEquals("请填写工作描述", ShadowToast.getTextOfLatestToast());
        tap(work, "工作描述");
        result(work, SelfEvaluationActivity.class, screen -> {
            type(screen, R.id.self_evaluation_et, "讲授会计课程");
            tap(screen, "保存");
        });
        tap(work, "下一步");

        ResumeEducationExperienceActivity education = start(ResumeEducationExperienceActivity.class, nextStarted(work));
        type(education, R.id.education_et_school, "某财经大学");
        tap(education, "学历");
        pickOption(5);
        tap(education, "入学时间");
        confirm();
        tap(education, "毕业时间");
        confirm();
        type(education, R.id.education_et_speciality, "会计学");
        // The certificate is held on the server as the text "[注册会计师]", in list form.
        type(education, R.id.education_et_certificate, "注册会计师");
        tap(education, "下一步");

        ResumeCareerObjectiveActivity objective = start(ResumeCareerObjectiveActivity.class, nextStarted(education));
        click(objective, R.id.apply_job_rl_address);
        result(objective, AddressActivity.class, address -> {
            RecyclerView cities = address.findViewById(R.id.address_rv_city);
            waitFor(() -> cities.getAdapter() != null);
            // The server is made unreachable before choosing 浙江省, so the failure toast appears and
            // the city list stays empty; the property is restored before a normal choice.
            System.setProperty("kaozhengtong.server", UNREACHABLE_SERVER);
            tap(address, "浙江省");
            waitForToast("网络连接失败");
            // RecyclerView has no children before a layout pass, so laying out first makes the
            // zero count mean the list really is empty.
            layout(address.getWindow().getDecorView());
            assertEquals(0, cities.getChildCount());
            System.setProperty("kaozhengtong.server", server.apiUrl());
            chooseCity(address);
        });
        click(objective, R.id.apply_job_rl_position_type);
        // Choosing 会计类 then 中级会计 gives the objective cat_id "12".
        result(objective, PositionTypeActivity.class, screen -> {
            waitFor(shows(screen, "会计类"));
            tap(screen, "会计类");
            waitFor(shows(screen, "中级会计"));
            tap(screen, "中级会计");
            tap(screen, "确定");
        });
        type(objective, R.id.apply_job_tv_position, "会计讲师");
        click(objective, R.id.apply_job_rl_money_type);
        // Salary option 2 is held as 月薪 on the server.
        pickOption(2);
        type(objective, R.id.apply_job_tv_money, "9000");
        type(objective, R.id.apply_job_tv_industry, "教育");
        tap(objective, "完成");
        waitForToast("简历创建成功");
        // Completing the last step finishes all four wizard screens.
        assertTrue(objective.isFinishing() && education.isFinishing() && work.isFinishing() && basic.isFinishing());

        JSONObject cv = server.member("1001").getJSONObject("cv");
        JSONObject base = cv.getJSONObject("cv_base");
        assertEquals("王老师", base.getString("name"));
        assertEquals("1", base.getString("sex"));
        assertEquals("深圳市", base.getString("place_city"));
        assertEquals("1995-06", base.getString("birthday"));
        assertEquals("讲授会计课程", cv.getJSONArray("cv_work_experience").getJSONObject(0).getString("descri"));
        assertEquals("[注册会计师]", cv.getJSONArray("cv_education").getJSONObject(0).getString("certificate_name"));
        assertEquals("12", cv.getJSONArray("cv_objective").getJSONObject(0).getString("cat_id"));
        assertEquals("月薪", cv.getJSONArray("cv_objective").getJSONObject(0).getString("salary_type"));
    }

    @Test
    public void viewAndEditMyResume() throws Exception {
        BaseApplication.mPreferences.saveUserId("1002");
        // With the server unreachable the résumé screen only toasts and shows no edit control; the
        // next start uses the test server.
        System.setProperty("kaozhengtong.server", UNREACHABLE_SERVER);
        MineResumeActivity unloaded = start(MineResumeActivity.class);
        waitForToast("网络连接失败");
        assertFalse(shows(unloaded, "编辑基本信息").call());
        System.setProperty("kaozhengtong.server", server.apiUrl());
        final MineResumeActivity resume = start(MineResumeActivity.class);
        waitFor(shows(resume, "~李同学"));
        assertTrue(shows(resume, "广州某会计师事务所").call());
        assertTrue(shows(resume, "广州大学").call());

        tap(resume, "编辑基本信息");
        // Only the name is edited; once the result is handed back the résumé screen shows the new
        // name.
        result(resume, ResumeBasicInfoActivity.class, screen -> {
            type(screen, R.id.base_info_tv_name, "李小同");
            tap(screen, "确定");
            waitForToast("修改成功");
        });
        waitFor(shows(resume, "~李小同"));

        click(resume, R.id.resume_ll_work_add);
        // Adding a work entry nests a result: the description screen returns to the work screen,
        // which then returns to the résumé.
        result(resume, ResumeWorkExperienceActivity.class, screen -> {
            type(screen, R.id.company_name_et, "深圳某公司");
            tap(screen, "开始时间");
            confirm();
            tap(screen, "结束时间");
            confirm();
            type(screen, R.id.work_position, "会计");
            tap(screen, "工作描述");
            result(screen, SelfEvaluationActivity.class, describe -> {
                type(describe, R.id.self_evaluation_et, "做账");
                tap(describe, "保存");
            });
            tap(screen, "完成");
            waitForToast("添加成功");
        });
        waitFor(shows(resume, "深圳某公司"));

        // Lays the résumé out so the education and objective lists have rows for getChildAt to
        // return.
        layout(resume.getWindow().getDecorView());
        RecyclerView education = resume.findViewById(R.id.resume_rv_education);
        tap(education.getChildAt(0), "编辑教育经历");
        result(resume, ResumeEducationExperienceActivity.class, screen -> {
            type(screen, R.id.education_et_speciality, "财务管理");
            tap(screen, "确定");
            waitForToast("修改成功");
        });
        waitFor(shows(resume, "~财务管理"));

        RecyclerView objectives = resume.findViewById(R.id.resume_rv_objective);
        tap(objectives.getChildAt(0), "编辑求职意向");
        result(resume, ResumeCareerObjectiveActivity.class, screen -> {
            type(screen, R.id.apply_job_tv_position, "财务主管");
            tap(screen, "确定");
            waitForToast("修改成功");
        });
        // Checks the server copy: the new name, a second work entry beside the existing one, the
        // new major and position, and the objective's city still 广州市 since it was not edited.
        JSONObject cv = server.member("1002").getJSONObject("cv");
        assertEquals("李小同", cv.getJSONObject("cv_base").getString("name"));
        assertEquals(2, cv.getJSONArray("cv_work_experience").length());
        assertEquals("财务管理", cv.getJSONArray("cv_education").getJSONObject(0).getString("major"));
        assertEquals("财务主管", cv.getJSONArray("cv_objective").getJSONObject(0).getString("o_position"));
        assertEquals("广州市", cv.getJSONArray("cv_objective").getJSONObject(0).getString("address_city"));
    }

    @Test
    public void lookForAJobFilterAndViewAResumeOnceBought() throws Exception {
        BaseApplication.mPreferences.saveUserId("1001");
        LookForJobActivity job = start(LookForJobActivity.class);
        // User 1001 has no résumé views bought yet, so tapping a résumé toasts and starts the
        // purchase screen.
        waitFor(shows(job, "李同学"));
        assertTrue(shows(job, "未购买").call());
        tap(job, "李同学");
        waitForToast("查看简历次数不足，请先购买");
        assertEquals(BuyActivity.class.getName(), next(job));

        // Adds a paid (status 2) résumé-view order, type 3 with package "1", for 1001 straight to
        // the server; the same tap then opens the résumé.
        server.orders().add(new JSONObject().put("member_id", "1001").put("type", 3).put("classorcourse_id", "1").put("status", 2));
        tap(job, "李同学");
        Intent view = waitForStarted(job);
        assertEquals(MineResumeActivity.class.getName(), view.getComponent().getClassName());
        // The résumé screen is started with type 2 here, and in that mode the basic-info image is
        // hidden.
        assertEquals(2, view.getIntExtra("type", 0));
        MineResumeActivity other = start(MineResumeActivity.class, view);
        assertTrue(shows(other, "~李同学").call());
        assertTrue(!other.findViewById(R.id.basic_info_img).isShown());

        tap(job, "更多");
        MoreResumesActivity more = start(MoreResumesActivity.class, nextStarted(job));
        waitFor(shows(more, "李同学"));
        tap(more, "地区");
        // Each filter opens a popup window, looked up as the latest popup right after the tap that
        // opens it.
        View areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> search(areas, "浙江省"));
        tap(areas, "浙江省");
        waitFor(() -> search(areas, "杭州市"));
        tap(areas, "杭州市");
        // Filtering to 杭州市 must hide 李同学, and filtering to 广州市 must show it again.
        waitFor(() -> !shows(more, "~李同学").call());
        // The area filter now reads the chosen city, so it is tapped by that text.
        tap(more, "杭州市");
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> search(again, "广东省"));
        tap(again, "广东省");
        waitFor(() -> search(again, "广州市"));
        tap(again, "广州市");
        waitFor(shows(more, "~李同学"));

        click(more, R.id.more_resumes_ll_one);
        View bought = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(bought, "已购买");
        waitFor(shows(more, "~李同学"));
        click(more, R.id.more_resumes_ll_classify);
        View categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> search(categories, "教育类"));
        tap(categories, "教育类");
        waitFor(() -> search(categories, "教师资格证"));
        tap(categories, "教师资格证");
        // Choosing the 教师资格证 category must hide the résumé again.
        waitFor(() -> !shows(more, "~李同学").call());
    }
}
