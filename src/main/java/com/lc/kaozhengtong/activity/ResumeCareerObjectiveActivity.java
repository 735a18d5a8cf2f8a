/*
 * Collects the job-objective step of a resume (city, position category, position, salary type,
 * expected salary, industry) and submits it in one of two modes set by the int extra "type". With
 * 65, the default, next validates the inputs, copies them into the ResumeBean from earlier steps
 * and sends every bean field through CreateResumePost. With 66 it prefills from the bean and sends
 * only the objective fields plus the resume id through UpDateCVPost. City and category come back
 * from picker activities through onActivityResult, which fills province, city and classifyID for
 * next to read.
 */
package com.lc.kaozhengtong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.conn.CreateResumePost;
import com.lc.kaozhengtong.conn.UpDateCVPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历-求职意向
 */

public class ResumeCareerObjectiveActivity extends BaseActivity {

    Button resumeCareerObjectiveBut; //提交
    RelativeLayout apply_job_rl_address; //工作地点
    TextView apply_job_tv_address;
    RelativeLayout apply_job_rl_position_type; //职位类型
    TextView apply_job_tv_position_type;
    RelativeLayout apply_job_rl_position; //职位
    EditText apply_job_tv_position;
    RelativeLayout apply_job_rl_money_type; //薪资类型
    TextView apply_job_tv_money_type;
    RelativeLayout apply_job_rl_money; //期望薪资
    EditText apply_job_tv_money;
    RelativeLayout apply_job_rl_industry; //行业
    EditText apply_job_tv_industry;

    /**
     * Starts non-null, but onCreate overwrites it with the "bean" extra, which is null when
     * absent; the check at the end of onCreate restores an empty bean before next reads it.
     */
    private ResumeBean bean = new ResumeBean();
    private Intent intent;

    /**
     * Mode flag that reuses the request-code constants: 65 creates a new resume, 66 edits one; any
     * other value makes next validate and then send nothing.
     */
    private int type = 65;
    private final int CHOOSE_CITY = 65;
    private final int CHOOSE_POSITION = 66;
    /**
     * Empty until a category is picked or loaded from the bean; next checks this ID rather than
     * the shown text, so typing cannot satisfy it.
     */
    private String classifyID= ""; //职业类别ID
    /**
     * province and city come from the bean in edit mode and from the city picker result, and both
     * requests send them.
     */
    private String province; //省
    private String city; //城市
    private String id; //简历ID

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_career_objective);
        ButterKnife.bind(this);

        setBack();
        setTitleName("求职意向");

        // A missing "type" extra falls back to 65, so a caller that passes nothing gets create
        // mode.
        intent = getIntent();
        if (intent != null) {
            bean = (ResumeBean) intent.getSerializableExtra("bean");
            type = intent.getIntExtra("type", CHOOSE_CITY);
            id = intent.getStringExtra("id");
        }

        // Any type other than 65 prefills through initView, which runs before the null fallback
        // below and so guards the bean itself.
        if (type == CHOOSE_CITY) {
            setTitleRightIv(R.mipmap.resume4);
            resumeCareerObjectiveBut.setText("完成");
        } else {
            resumeCareerObjectiveBut.setText("确定");
            initView();
        }
        if (bean == null) {
            bean = new ResumeBean();
        }
    }

    /**
     * 编辑已有简历时初始化控件
     */
    private void initView() {
        if (bean == null) {
            return;
        }
        // Copying cat_id, province and city matters because next validates classifyID and the
        // update sends province and city, so an unchanged edit resubmits the stored values.
        classifyID = bean.getCat_id();
        province = bean.getPlace_province();
        city = bean.getPlace_city();
        apply_job_tv_address.setText(bean.getWork_place());
        apply_job_tv_position.setText(bean.getWork_position());
        apply_job_tv_money_type.setText((bean.getWork_money_type()));
        apply_job_tv_money.setText(bean.getWork_money());
        apply_job_tv_industry.setText(bean.getWork_industry());
        apply_job_tv_position_type.setText(bean.getCat_name());
    }

    /**
     * Single handler for the seven clickable views bound by the ViewBinder; city and category open
     * activities whose results arrive in onActivityResult under the matching request code, while
     * salary type opens an in-place list picker.
     */
    public void onViewClicked(View view) {
        List<String> list;
        switch (view.getId()) {
            case R.id.resume_career_objective_but: //提交
                next();
                break;
            case R.id.apply_job_rl_address: //城市选择
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("title", "选择就职城市").putExtra("type", AddressActivity.TYPE_HOT), CHOOSE_CITY);
                break;
            case R.id.apply_job_rl_position_type: //职位类别
                startActivityForResult(new Intent(this, PositionTypeActivity.class), CHOOSE_POSITION);
                break;
            case R.id.apply_job_rl_money_type: //薪资类型 (时新/日新/月薪/年薪)
                list = new ArrayList<>();
                list.add("时新");
                list.add("日新");
                list.add("月薪");
                list.add("年薪");
                // The picker writes the chosen string into the salary-type view, which next later
                // reads as the value to send.
                showList(list, apply_job_tv_money_type, "薪资类型");
                break;
            case R.id.apply_job_rl_money: //期望薪资 (2000以下/2000-4000/4000-6000/6000以上)
                list = new ArrayList<>();
                list.add("2000以下");
                list.add("2000-4000");
                list.add("4000-6000");
                list.add("6000以上");
                break;
            case R.id.apply_job_rl_industry: //从事行业 (老师/工程师/技术员)
                list = new ArrayList<>();
                list.add("老师");
                list.add("工程师");
                list.add("技术员");
                break;
        }
    }

    /**
     * 校验并提交求职意向
     */
    private void next() {
        // Checks run in form order and stop at the first empty field with a toast; in create mode
        // the address view is filled only from the city picker result, so passing here means
        // province and city were assigned from that result.
        if (TextUtils.isEmpty(apply_job_tv_address.getText().toString().trim())) {
            UtilToast.show("请选择求职地点");
            return;
        }
        if (TextUtils.isEmpty(classifyID)) {
            UtilToast.show("请选择求职类型");
            return;
        }
        if (TextUtils.isEmpty(apply_job_tv_position.getText().toString().trim())) {
            UtilToast.show("请填写职位");
            return;
        }
        if (TextUtils.isEmpty(apply_job_tv_money_type.getText().toString().trim())) {
            UtilToast.show("请选择薪资类型");
            return;
        }
        if (TextUtils.isEmpty(apply_job_tv_money.getText().toString().trim())) {
            UtilToast.show("请选择期望薪资");
            return;
        }
        if (TextUtils.isEmpty(apply_job_tv_industry.getText().toString().trim())) {
            UtilToast.show("请填写行业");
            return;
        }
        // Values are trimmed again when stored, so a salary typed as " 3000 " is saved as "3000".
        bean.setWork_place(apply_job_tv_address.getText().toString().trim());
        bean.setWork_position(apply_job_tv_position.getText().toString().trim());
        bean.setWork_money_type(apply_job_tv_money_type.getText().toString().trim());
        bean.setWork_money(apply_job_tv_money.getText().toString().trim());
        bean.setWork_industry(apply_job_tv_industry.getText().toString().trim());

        // Create mode sends the whole resume gathered by earlier steps; place_province and
        // place_city come from the bean, while address_province and address_city come from this
        // screen's city picker.
        if (type == CHOOSE_CITY) {
            this.createResumePost.name = bean.getReal_name();
            this.createResumePost.sex = bean.getSex() + "";
            this.createResumePost.place_province = bean.getPlace_province();
            this.createResumePost.place_city = bean.getPlace_city();
            this.createResumePost.birthday = bean.getBirth();
            this.createResumePost.start_work = bean.getStart_work_time();
            this.createResumePost.tel = bean.getPhone();
            this.createResumePost.school = bean.getSchool();
            this.createResumePost.educational_background = bean.getEducation(); //学历
            this.createResumePost.start_school = bean.getStart_school_time();
            this.createResumePost.end_school = bean.getEnd_school_time();
            this.createResumePost.major = bean.getProfessional(); //所学专业
            this.createResumePost.certificate_name = bean.getCertificate().toString(); //证书
            this.createResumePost.company = bean.getCompany();
            this.createResumePost.start_time = bean.getStart_company_time();
            this.createResumePost.end_time = bean.getEnd_company_time();
            this.createResumePost.we_position = bean.getPosition(); //职位
            this.createResumePost.descri = bean.getWork_describe(); //工作描述

            this.createResumePost.address_province = province;
            this.createResumePost.address_city = city;
            this.createResumePost.o_position = bean.getWork_position();
            this.createResumePost.salary_type = bean.getWork_money_type();
            this.createResumePost.salary_expectation = bean.getWork_money();
            this.createResumePost.profession = bean.getWork_industry();
            this.createResumePost.cat_id = classifyID;
            this.createResumePost.execute();
        } else if (type == CHOOSE_POSITION) {
            upDateCVPost.id = id;
            upDateCVPost.table = "cv_objective";
            upDateCVPost.address_province = province;
            upDateCVPost.address_city = city;
            upDateCVPost.o_position = bean.getWork_position();
            upDateCVPost.salary_type = bean.getWork_money_type();
            upDateCVPost.salary_expectation = bean.getWork_money();
            upDateCVPost.profession = bean.getWork_industry();
            upDateCVPost.cat_id = classifyID;
            upDateCVPost.execute();
        }

    }

    /**
     * 创建简历回调
     */
    private CreateResumePost createResumePost = new CreateResumePost(new AsyCallBack<String>() {
        // The request object is built when the activity is constructed, before onCreate, so next
        // can fill and execute it directly; on success it shows the server's message, closes the
        // earlier resume-step screens through BaseApplication, then finishes this one.
        @Override
        public void onSuccess(String toast, int type, String data) throws Exception {
            super.onSuccess(toast, type, data);
            UtilToast.show(toast);
            BaseApplication.INSTANCE.finishActivity(ResumeEducationExperienceActivity.class, ResumeWorkExperienceActivity.class, ResumeBasicInfoActivity.class);
            ResumeCareerObjectiveActivity.this.finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    /**
     * 更改简历回调
     */
    private UpDateCVPost upDateCVPost = new UpDateCVPost(new AsyCallBack<String>() {
        // Returning RESULT_OK before finishing lets the launching screen tell a saved change from
        // a back press.
        @Override
        public void onSuccess(String toast, int type, String data) throws Exception {
            super.onSuccess(toast, type, data);
            UtilToast.show(toast);
            ResumeCareerObjectiveActivity.this.setResult(Activity.RESULT_OK);
            ResumeCareerObjectiveActivity.this.finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    /**
     * 选择列表
     */
    private void showList(final List<String> list, final TextView view, String title) {
        hintKb();
        // The picker reports the chosen row as options1, an index into list; choosing the third
        // row gives options1 = 2 and writes list.get(2), 月薪 for the salary-type list. Only the
        // first level is used.
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(ResumeCareerObjectiveActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                view.setText(list.get(options1));
            }
        }).setTitleText(title)
                .setOutSideCancelable(true)
                .build();
        // Preselects the first entry each time; tapping outside cancels without calling the select
        // listener, so the text stays unchanged.
        optionsPickerView.setSelectOptions(0);
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so backing out of a picker keeps the earlier address or
        // category; request code 65 marks the city result and 66 the category.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_CITY) {
            String address = data.getStringExtra("address");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            apply_job_tv_address.setText(address);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_POSITION) {
            String name = data.getStringExtra("selectName");
            // Only the ID is kept for validation and sending; the name is just displayed.
            classifyID = data.getStringExtra("selectID");
            apply_job_tv_position_type.setText(name);
        }
    }
}
