/*
 * Lets the user fill in one work-experience entry of a resume: company, start month, end month,
 * position and description. onCreate reads the bean, type and id extras, sets the button label
 * and, in edit mode, fills the form; onViewClicked routes taps to the two month pickers, the
 * description editor and next(). next() validates the form, copies it into the ResumeBean and then
 * either passes the bean on to the education step, sends an update of an existing entry, or sends
 * a new entry. Both requests close the screen with RESULT_OK on success.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.conn.AddCVPost;
import com.lc.kaozhengtong.conn.UpDateCVPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ResumeWorkExperienceActivity 简历工作经验
 */

public class ResumeWorkExperienceActivity extends BaseActivity {

    Button resumeWorkExperienceBut;

    RelativeLayout resumeDescription;

    RelativeLayout startTimeRl;

    RelativeLayout endTimeRl;

    TextView startTimeTv;

    TextView endTimeTv;

    EditText company_name_et;

    EditText work_position;

    TextView work_description;

    private List<String> monthList = new ArrayList<>();
    private List<String> optionYears = new ArrayList<>();
    private List<List<String>> optionMonths = new ArrayList<>();
    private List<String> optionYears2 = new ArrayList<>();
    private List<String> monthList2 = new ArrayList<>();
    private List<List<String>> optionMonths2 = new ArrayList<>();
    private ResumeBean bean = new ResumeBean();
    private Intent intent;
    /**
     * Mode code taken from the intent. 65 continues the multi-step resume flow, 66 edits an
     * existing entry identified by id, and 67 adds a new entry. 65 is also the default when the
     * extra is absent.
     */
    private int type = 65;

    /**
     * Request code that identifies the description editor's result in onActivityResult.
     */
    private final int WORK_DESCRIBE = 695;

    /**
     * Server id of the entry being edited. next() only reads it in mode 66.
     */
    private String id;

    //更新工作经验post
    private UpDateCVPost upDateCVPost = new UpDateCVPost(new AsyCallBack<String>() {
        // On success the server's message is shown, RESULT_OK is returned to the caller and this
        // screen closes. On failure only the message is shown, and the form stays filled for
        // another try.
        @Override
        public void onSuccess(String toast, int type, String t) throws Exception {
            super.onSuccess(toast, type, t);

            UtilToast.show(toast);

            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    //添加工作经验post  cv_work_experience
    private AddCVPost addCVPost = new AddCVPost(new AsyCallBack<String>() {
        // Handled the same way as the update request: success closes the screen with RESULT_OK,
        // failure keeps the form as it is.
        @Override
        public void onSuccess(String toast, int type, String t) throws Exception {
            super.onSuccess(toast, type, t);

            UtilToast.show(toast);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_work_experience);
        ButterKnife.bind(this);
        setBack();
        setTitleName("工作经验");
        intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when no bean was passed, and that null overwrites
            // the initial empty bean. The null check at the end of onCreate puts a fresh bean
            // back; initView runs before that check, which is why it guards against null itself.
            bean = (ResumeBean) intent.getSerializableExtra("bean");
            type = intent.getIntExtra("type", 65);
            id = intent.getStringExtra("id");
        }

        // Any type other than 65 or 66 gets the 完成 label, but next() only sends a request for 67.
        if (type == 65) {
            setTitleRightIv(R.mipmap.resume2);
            resumeWorkExperienceBut.setText("下一步");
        } else if (type == 66) {
            resumeWorkExperienceBut.setText("确定");
            // Only edit mode pre-fills the form from the passed bean.
            initView();
        } else {
            resumeWorkExperienceBut.setText("完成");
        }
        initData();
        initData2();
        if (bean == null)
            bean = new ResumeBean();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resume_work_experience_but:
                next();
                break;
            case R.id.resume_description:
                // The current description goes to the editor so it can be shown there. The edited
                // text comes back through onActivityResult under the WORK_DESCRIBE request code.
                startActivityForResult(new Intent(this, SelfEvaluationActivity.class).putExtra("work_describe", bean.getWork_describe()), WORK_DESCRIBE);
                break;
            case R.id.start_time_rl:
                StartTimePickerView(startTimeTv);
                break;
            case R.id.end_time_rl:
                EndTimePickerView(endTimeTv);
                break;
        }
    }

    /**
     * Checks the five inputs in form order and stops at the first empty one with a toast, so each
     * tap shows only one hint. Text is trimmed first, so input made only of whitespace counts as
     * empty.
     */
    private void next() {
        if (TextUtils.isEmpty(company_name_et.getText().toString().trim())) {
            UtilToast.show("请填写公司名称");
            return;
        }

        if (TextUtils.isEmpty(startTimeTv.getText().toString().trim())) {
            UtilToast.show("请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(endTimeTv.getText().toString().trim())) {
            UtilToast.show("请选择结束时间");
            return;
        }

        if (TextUtils.isEmpty(work_position.getText().toString().trim())) {
            UtilToast.show("请填写职位");
            return;
        }

        if (TextUtils.isEmpty(work_description.getText().toString().trim())) {
            UtilToast.show("请填写工作描述");
            return;
        }

        if (bean == null)
            bean = new ResumeBean();
        // The trimmed values are written into the bean before branching. In mode 65 the next
        // screen therefore receives them inside the same bean.
        bean.setCompany(company_name_et.getText().toString().trim());
        bean.setStart_company_time(startTimeTv.getText().toString().trim());
        bean.setEnd_company_time(endTimeTv.getText().toString().trim());
        bean.setPosition(work_position.getText().toString().trim());
        bean.setWork_describe(work_description.getText().toString().trim());
        switch (type) {
            case 65:
                // Mode 65 sends the bean and the type on to the education step and leaves this
                // screen open.
                startActivity(new Intent(this, ResumeEducationExperienceActivity.class).putExtra("bean", bean).putExtra("type", type));
                break;
            case 66:
                // The request object is a long-lived field, so every parameter is reassigned
                // before each execute. The table name tells the server which table the entry
                // belongs to.
                this.upDateCVPost.id = id;
                this.upDateCVPost.table = "cv_work_experience";
                this.upDateCVPost.company = bean.getCompany();
                this.upDateCVPost.start_time = bean.getStart_company_time();
                this.upDateCVPost.end_time = bean.getEnd_company_time();
                this.upDateCVPost.we_position = bean.getPosition();
                this.upDateCVPost.descri = bean.getWork_describe();
                upDateCVPost.execute();
                break;
            case 67:
                // Adding sends no id; the other fields are the same as in the update.
                this.addCVPost.table = "cv_work_experience";
                this.addCVPost.company = bean.getCompany();
                this.addCVPost.start_time = bean.getStart_company_time();
                this.addCVPost.end_time = bean.getEnd_company_time();
                this.addCVPost.we_position = bean.getPosition();
                this.addCVPost.descri = bean.getWork_describe();
                this.addCVPost.execute();
                break;
        }

    }

    /**
     * Copies the bean's stored values into the inputs. A null bean leaves the form blank.
     */
    private void initView() {
        if (bean == null)
            return;
        this.company_name_et.setText(bean.getCompany());
        this.startTimeTv.setText(bean.getStart_company_time());
        this.endTimeTv.setText(bean.getEnd_company_time());
        this.work_position.setText(bean.getPosition());
        this.work_description.setText(bean.getWork_describe());
    }

    /**
     * Fills monthList with the strings "1" to "12". It then adds one year string for each year
     * from 1970 to the current year, and pairs each year with the same monthList instance rather
     * than a copy. If the current year is Y, that makes Y − 1969 entries.
     */
    private void initData() {

        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR); // 获取年份
        int currentMonth = calendar.get(Calendar.MONTH); // 获取月份

        // 设置可选择的年份范围
        int startYear = 1970;
        int endYear = currentYear;


        for (int i = startYear; i <= endYear; i++) {

            ArrayList<String> list = new ArrayList<>();

            optionYears.add(String.valueOf(i));
            optionMonths.add(monthList);
        }
    }

    /**
     * Works like initData with its own lists. The loop runs to the current year plus one but skips
     * that last value, so the years again cover 1970 to the current year.
     */
    private void initData2() {

        for (int i = 1; i <= 12; i++) {
            monthList2.add(String.valueOf(i));
        }

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR); // 获取年份
        int currentMonth = calendar.get(Calendar.MONTH); // 获取月份

        // 设置可选择的年份范围
        int startYear = 1970;
        int endYear = currentYear + 1;


        for (int i = startYear; i <= endYear; i++) {

            ArrayList<String> list = new ArrayList<>();
            if (!(i == endYear)) {
                optionYears2.add(String.valueOf(i));
                optionMonths2.add(monthList2);
            }

        }
    }


    /**
     * Shows a picker with only the year and month columns. The chosen month is written into the
     * given TextView in yyyy-MM form, with the month zero-padded to two digits, and the text turns
     * black.
     */
    public void StartTimePickerView(final TextView view) {
        hintKb();
        //控制可选时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so month 1 here is February. The range runs from that
        // day in 1900 up to the current moment, and the picker opens on now.
        startDate.set(1900, 1, 1);

        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(new SimpleDateFormat("yyyy-MM").format(date));
                view.setTextColor(Color.BLACK);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("请选择时间")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .build();

        pvCustomTime.show();
    }

    /**
     * Works the same as StartTimePickerView but fills the end-month view. Its range likewise ends
     * at the current moment.
     */
    public void EndTimePickerView(final TextView view) {
        hintKb();
        //控制可选时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);

        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(new SimpleDateFormat("yyyy-MM").format(date));
                view.setTextColor(Color.BLACK);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("请选择时间")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .build();

        pvCustomTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves both the bean and the shown description unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case WORK_DESCRIBE:
                // The returned text updates both the bean and the form field. next() later reads
                // the field, so the field's text is what gets sent.
                String work_describe = data.getStringExtra("work_describe");
                bean.setWork_describe(work_describe);
                work_description.setText(work_describe);
                break;
        }
    }

}
