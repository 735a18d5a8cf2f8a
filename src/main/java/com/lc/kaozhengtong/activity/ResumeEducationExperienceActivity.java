/*
 * Collects one education entry of a résumé: school, credential, admission and graduation months,
 * major and any number of certificate names. It checks the entry, then either passes it on or
 * sends it to the server. onCreate reads a ResumeBean, a type code and an id from the launching
 * intent. With type 65 the form starts empty and submitting hands the bean to the career-objective
 * screen; 66 prefills the form and sends an update; any other value prefills it and sends an add.
 * Dates and the credential are set only through pickers, while certificate rows are inflated on
 * demand and read back by position. Both network calls close the screen with RESULT_OK on success.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BasePictureActivity;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.conn.AddCVPost;
import com.lc.kaozhengtong.conn.UpDateCVPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ResumeEducationExperienceActivity extends BasePictureActivity {
    Button resultEducationExperienceBut;
    TextView admissionTimeTv;
    RelativeLayout admissionTimeRl;
    TextView graduationTimeTv;
    RelativeLayout graduationTimeRl;
    private String file_path;
    EditText education_et_school;
    TextView education_tv_credential;
    EditText education_et_speciality;
    EditText education_et_certificate;
    LinearLayout education_ll_add_certificate;
    LinearLayout professional_certificate_ll;
    private Intent intent;
    /**
     * initData fills these lists. monthList holds "1" to "12", optionYears holds every year from
     * 1970 to the current one, and optionMonths holds one entry per year, each the same monthList
     * instance.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> optionYears = new ArrayList<>();
    private List<List<String>> optionMonths = new ArrayList<>();
    private ResumeBean bean = new ResumeBean();
    private String id;
    /**
     * Mode code, 65 unless the intent says otherwise. 65 is the step-by-step create flow, 66
     * updates the record named by id, and any other value adds a new record.
     */
    private int type = 65;

    //修改时提交成功后关闭页面并返回结果
    private UpDateCVPost upDateCVPost = new UpDateCVPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String result, int code, String msg) throws Exception {
            super.onSuccess(result, code, msg);
            UtilToast.show(result);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFail(String result, int code) throws Exception {
            super.onFail(result, code);
            UtilToast.show(result);
        }
    });

    //添加时提交成功后关闭页面并返回结果
    private AddCVPost addCVPost = new AddCVPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String result, int code, String msg) throws Exception {
            super.onSuccess(result, code, msg);
            UtilToast.show(result);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFail(String result, int code) throws Exception {
            super.onFail(result, code);
            UtilToast.show(result);
        }
    });

    /**
     * The nine credential labels in picker order; showEducation uses the picked index directly as
     * an index into this list.
     */
    private List<String> list_education = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_education_experience);
        ButterKnife.bind(this);
        setBack();
        setTitleName("教育经历");
        intent = getIntent();
        if (intent != null) {
            // The bean extra may be absent, which leaves bean null until the check below replaces
            // it with an empty one. The type default matches the field's own default.
            bean = (ResumeBean) getIntent().getSerializableExtra("bean");
            type = getIntent().getIntExtra("type", 65);
            id = getIntent().getStringExtra("id");
        }
        // Only the create flow shows the step icon in the title bar and labels the button as
        // leading to a next page.
        if (type == 65) {
            setTitleRightIv(R.mipmap.resume3);
            resultEducationExperienceBut.setText("下一步");
        } else if (type == 66) {
            resultEducationExperienceBut.setText("确定");
        } else {
            resultEducationExperienceBut.setText("完成");
        }
        if (bean == null) {
            bean = new ResumeBean();
        }
        initData();
        // Create mode shows a blank form with one empty certificate row. The other modes fill the
        // form from the passed bean, and initView adds the rows.
        if (type != 65) {
            initView();
        } else {
            addView();
        }
    }


    private void initView() {
        if (bean == null) {
            return;
        }
        education_et_school.setText(bean.getSchool());
        education_tv_credential.setText(bean.getEducation());
        admissionTimeTv.setText(bean.getStart_school_time());
        graduationTimeTv.setText(bean.getEnd_school_time());
        education_et_speciality.setText(bean.getProfessional());
        // Each pass adds a row and then fetches child i, which is that new row only if the
        // container was empty before the loop. A bean with certificates ["A","B"] yields two rows
        // reading A and B; a bean with none yields one blank row.
        if (bean.getCertificate() != null && bean.getCertificate().size() > 0) {
            for (int i = 0; i < bean.getCertificate().size(); i++) {
                addView();
                EditText education_et_certificate = professional_certificate_ll.getChildAt(i).findViewById(R.id.education_et_certificate);
                education_et_certificate.setText(bean.getCertificate().get(i));
            }
        } else {
            addView();
        }
    }

    private void addView() {
        // Each row is inflated without a parent, scaled by the helper and appended at the end, so
        // next reads the rows in the order they were added.
        View view = getLayoutInflater().inflate(R.layout.item_professional_certificate, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        professional_certificate_ll.addView(view);
    }


    /**
     * The click listeners call this method; ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_education_experience_but:
                next();
                break;
            case R.id.admission_time_rl:
                showPickerView(admissionTimeTv);
                break;
            case R.id.education_tv_credential:
                showEducation(education_tv_credential);
                break;
            case R.id.graduation_time_rl:
                showPickerView(graduationTimeTv);
                break;
            case R.id.education_ll_add_certificate:
                addView();
                break;
        }
    }

    private void next() {
        // The checks run in form order and stop at the first empty field, so each tap shows only
        // one message. Certificates are optional.
        if (TextUtils.isEmpty(education_et_school.getText().toString().trim())) {
            UtilToast.show("请填写学校名称");
            return;
        }
        if (TextUtils.isEmpty(education_tv_credential.getText().toString().trim())) {
            UtilToast.show("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(admissionTimeTv.getText().toString().trim())) {
            UtilToast.show("请选择入学时间");
            return;
        }
        if (TextUtils.isEmpty(graduationTimeTv.getText().toString().trim())) {
            UtilToast.show("请选择毕业时间");
            return;
        }
        if (TextUtils.isEmpty(education_et_speciality.getText().toString().trim())) {
            UtilToast.show("请填写专业");
            return;
        }
        bean.setSchool(education_et_school.getText().toString().trim());
        bean.setEducation(education_tv_credential.getText().toString().trim());
        bean.setStart_school_time(admissionTimeTv.getText().toString().trim());
        bean.setEnd_school_time(graduationTimeTv.getText().toString().trim());
        bean.setProfessional(education_et_speciality.getText().toString().trim());
        // Blank rows are dropped, so three rows reading "A", "" and "B" store [A, B] in the bean.
        List<String> certificates = new ArrayList<>();
        for (int i = 0; i < professional_certificate_ll.getChildCount(); i++) {
            EditText education_et_certificate = professional_certificate_ll.getChildAt(i).findViewById(R.id.education_et_certificate);
            String certificate = education_et_certificate.getText().toString().trim();
            if (!TextUtils.isEmpty(certificate)) {
                certificates.add(certificate);
            }
        }
        bean.setCertificate(certificates);
        Log.e("Education", "bean:" + bean);
        // In create mode the bean moves on to the next page and this screen stays open underneath
        // it. The two server paths instead close the screen from their callbacks.
        if (type == 65) {
            startActivity(new Intent(this, ResumeCareerObjectiveActivity.class).putExtra("bean", bean).putExtra("type", type));
        } else if (type == 66) {
            upDateCVPost.id = id;
            upDateCVPost.table = "cv_education";
            upDateCVPost.school = bean.getSchool();
            upDateCVPost.educational_background = bean.getEducation();
            upDateCVPost.start_school = bean.getStart_school_time();
            upDateCVPost.end_school = bean.getEnd_school_time();
            upDateCVPost.major = bean.getProfessional();
            // List.toString sends the certificates as one bracketed, comma-separated string, such
            // as [A, B], or [] when every row was blank.
            upDateCVPost.certificate_name = bean.getCertificate().toString();
            upDateCVPost.execute();
        } else {
            addCVPost.table = "cv_education";
            addCVPost.school = bean.getSchool();
            addCVPost.educational_background = bean.getEducation();
            addCVPost.start_school = bean.getStart_school_time();
            addCVPost.end_school = bean.getEnd_school_time();
            addCVPost.major = bean.getProfessional();
            addCVPost.certificate_name = bean.getCertificate().toString();
            addCVPost.execute();
        }
    }

    /**
     * Shows a year-and-month wheel that opens on today and covers the current year and the twenty
     * years before it. The choice is written to the given view as yyyy-MM, so March of year Y
     * reads Y-03, and the text turns black.
     */
    public void showPickerView(final TextView view) { // 弹出时间选择器
        hintKb();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String resignation_day = sdf.format(date);
                view.setText(resignation_day);
                view.setTextColor(Color.BLACK);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消").setSubmitText("确定").setTitleText("请选择时间").setOutSideCancelable(false).isCyclic(true)
                .setRange(selectedDate.get(Calendar.YEAR) - 20, selectedDate.get(Calendar.YEAR)).setDate(selectedDate).setLabel("", "", "", "", "", "").build();
        pvTime.show();

    }

    /**
     * A single-column picker over list_education that opens on its first entry. The picked index
     * chooses the label copied into the given view.
     */
    private void showEducation(final TextView view) {
        hintKb();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view1) {
                view.setText(list_education.get(options1));
                view.setTextColor(Color.BLACK);
            }
        }).setTitleText("请选择学历").build();
        pvOptions.setPicker(list_education);
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    /**
     * Runs once per onCreate and only appends, so a fresh activity holds exactly these entries.
     */
    private void initData() {
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        for (int i = 1970; i <= currentYear; i++) {
            //一级
            ArrayList<String> m = new ArrayList<>();
            optionYears.add(String.valueOf(i));
            //二级
            optionMonths.add(monthList);
        }
        list_education.add("初中及以下");
        list_education.add("高中");
        list_education.add("中技");
        list_education.add("中专");
        list_education.add("大专");
        list_education.add("本科");
        list_education.add("硕士");
        list_education.add("MBA");
        list_education.add("博士");
    }

    @Override
    public void photoResult(String path) {
        file_path = path;
    }
}
