/*
 * Collects the basic resume fields (real name, sex, residence, birth month, year work began,
 * phone) and either passes them to the next resume step or sends them as an update. The int extra
 * "type" picks the mode: 65, the default, labels the button for the next step and later opens
 * ResumeWorkExperienceActivity, while 66 pre-fills the form from a serialized ResumeBean and sends
 * an UpDateCVPost. Taps arrive through onViewClicked: sex comes from SexDialog, the birth month
 * from a date picker, the year from a list of years built in initData, and the residence from
 * AddressActivity through onActivityResult, which also sets the province and city fields. next
 * validates every field before acting.
 */
package com.lc.kaozhengtong.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.conn.UpDateCVPost;
import com.lc.kaozhengtong.dialog.SexDialog;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ResumeBasicInfoActivity extends BaseActivity {
    Button resumeEducationExperienceBut;
    TextView titleName;
    TextView titleSex;
    TextView sexTv;
    RelativeLayout sexRl;
    TextView titlePlaceResidenc;
    TextView placeResidenceTv;
    TextView titleDateBirth;
    TextView dateBirthTv;
    TextView titleJobStartTime;
    TextView titlePhone;
    TextView jobStartTimeTv;
    RelativeLayout dateBirthRl;
    RelativeLayout jobStartTimeRl;
    EditText base_info_tv_name;
    EditText base_info_et_phone;
    RelativeLayout place_residence_rl;

    /**
     * Read only by initView to pre-fill the form; next builds its own local ResumeBean, which
     * hides this field.
     */
    private ResumeBean bean;
    private Intent intent;
    private List<String> monthList = new ArrayList<>();
    private List<String> optionYears = new ArrayList<>();
    private List<List<String>> optionMonths = new ArrayList<>();
    /**
     * Stays -1 until the dialog or initView sets it to 1 or 2; next only checks sexTv's text, so
     * the text and this value must be set together.
     */
    private int sex = -1;
    /**
     * Starts at CHOOSE_CITY so that a missing intent or a missing extra gives the same mode.
     */
    private int type = 65;
    private final int CHOOSE_CITY = 65;
    private String id;
    /**
     * One post object is reused for the life of the activity; next overwrites each of its fields
     * before every execute.
     */
    private UpDateCVPost upDateCVPost= new UpDateCVPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int what, String s) throws Exception {
            super.onSuccess(toast, what, s);
            UtilToast.show(toast);
            // RESULT_OK tells the caller the update succeeded before this screen closes.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_basic_info);
        ButterKnife.bind(this);
        setBack();
        setTitleName("基础信息");
        intent = getIntent();
        if (intent != null){
            // Without a "type" extra, getIntExtra falls back to CHOOSE_CITY, the same value as the
            // field's default.
            type = intent.getIntExtra("type",CHOOSE_CITY);
            id = intent.getStringExtra("id");
            bean = (ResumeBean)intent.getSerializableExtra("bean");
        }
        if (type == CHOOSE_CITY){
            setTitleRightIv(R.mipmap.resume1);
            resumeEducationExperienceBut.setText("下一步");
        }else {
            resumeEducationExperienceBut.setText("确定");
            // Pre-filling happens only outside mode 65, so a bean passed along in mode 65 is
            // ignored.
            initView();
        }
        initData();
    }

    private void initView() {
        // With no bean the form stays empty and sex stays -1.
        if (bean == null){
            return;
        }else {
            base_info_tv_name.setText(bean.getReal_name());
            if (bean.getSex() == 1){
                sex = 1;
                sexTv.setText("男");
            }else {
                sex = 2;
                sexTv.setText("女");
            }
            placeResidenceTv.setText(bean.getAddress());
            // Province and city are kept apart from the address text, because next sends them as
            // separate values.
            province = bean.getPlace_province();
            city = bean.getPlace_city();
            dateBirthTv.setText(bean.getBirth());
            jobStartTimeTv.setText(bean.getStart_work_time());
            base_info_et_phone.setText(bean.getPhone());

        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_rl://性别
                new SexDialog(ResumeBasicInfoActivity.this, new SexDialog.OnSexChooseBackListener() {
                    @Override
                    public void onChoose(int index) {
                        // Only indexes 56 and 57 change the form; any other index leaves both sex
                        // and sexTv unchanged.
                        switch (index) {
                            case 56:
                                sex = 1;
                                sexTv.setText("男");
                                break;
                            case 57:
                                sexTv.setText("女");
                                sex = 2;
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.date_birth_rl://出生年月
                showPickerView(dateBirthTv);
                break;
            case R.id.place_residence_rl://所在地
                // The request code CHOOSE_CITY is what onActivityResult matches to read back the
                // chosen address, province and city.
                startActivityForResult(new Intent(this,AddressActivity.class)
                        .putExtra("title","选择居住地").putExtra("type",58),CHOOSE_CITY);
                 break;
            case R.id.job_Start_time_tv://开始工作年份
                showYearPickerView(jobStartTimeTv);
                break;
            case R.id.resume_education_experience_but:
                next();
                break;
        }
    }

    private void next() {
        // The checks run in screen order, and the first failure shows its toast and stops, so at
        // most one message appears per tap.
        if (TextUtils.isEmpty(base_info_tv_name.getText().toString().trim())) {
            UtilToast.show("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(sexTv.getText().toString().trim())) {
            UtilToast.show("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(placeResidenceTv.getText().toString().trim())) {
            UtilToast.show("请选择居住地");
            return;
        }
        if (TextUtils.isEmpty(dateBirthTv.getText().toString().trim())) {
            UtilToast.show("请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(jobStartTimeTv.getText().toString().trim())) {
            UtilToast.show("请选择开始工作年份");
            return;
        }
        if (TextUtils.isEmpty(base_info_et_phone.getText().toString().trim())) {
            UtilToast.show("请输入手机号码");
            return;
        }
        // The format check through isPhoneNum runs only after the phone passed the empty check.
        if (!isPhoneNum(base_info_et_phone.getText().toString().trim())) {
            UtilToast.show("请输入正确的手机号码");
            return;
        }
        // This local bean hides the field; province and city come from the activity's fields
        // rather than from the address text.
        ResumeBean bean = new ResumeBean();
        bean.setReal_name(base_info_tv_name.getText().toString().trim());
        bean.setSex(sex);
        bean.setAddress(placeResidenceTv.getText().toString().trim());
        bean.setBirth(dateBirthTv.getText().toString().trim());
        bean.setPhone(base_info_et_phone.getText().toString().trim());
        bean.setStart_work_time(jobStartTimeTv.getText().toString().trim());
        bean.setPlace_province(province);
        bean.setPlace_city(city);
        Log.e("BaseInfo","bean:"+bean);
        // Type 65 hands the bean to the next step, type 66 sends an update, and any other value
        // passes validation and then does nothing.
        if (type == CHOOSE_CITY) {
            startActivity(new Intent(ResumeBasicInfoActivity.this, ResumeWorkExperienceActivity.class).putExtra("bean", bean)
                    .putExtra("type",type));
        }else if (type == 66) {
            upDateCVPost.id = id;
            upDateCVPost.table = "cv_base";
            upDateCVPost.name = bean.getReal_name();
            // The int sex is sent as text, so 1 becomes "1".
            upDateCVPost.sex = bean.getSex()+"";
            upDateCVPost.place_province = bean.getPlace_province();
            upDateCVPost.place_city = bean.getPlace_city();
            upDateCVPost.birthday = bean.getBirth();
            upDateCVPost.start_work = bean.getStart_work_time();
            upDateCVPost.tel = bean.getPhone();
            // The outcome comes back through the callback given to upDateCVPost, which shows a
            // toast and on success closes the screen.
            upDateCVPost.execute();
        }
    }


    //底部底部选择时间
    public void showPickerView(TextView view) {// 弹出选择器
        // hintKb runs before the picker opens.
        hintKb();
        Calendar selectedDate = Calendar.getInstance();// 当前日期
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // MM pads the month to two digits, so a date in March ends in "-03".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String formatTime = sdf.format(date);
                view.setText(formatTime);
                view.setTextColor(Color.BLACK);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("出生年月")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }
    //底部选择器Y范围弹出框 年
    public void showYearPickerView(TextView view) {
        hintKb();
        // Kept final so the anonymous listener can write the chosen year into it.
        final TextView title = view;
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuffer sb = new StringBuffer();
                // Only the first level is used: options1 indexes optionYears, so 0 gives "1970".
                sb.append(optionYears.get(options1));
                title.setText(sb);
                title.setTextColor(Color.BLACK);
            }
        }).setTitleText("请选择时间")
                .build();
        // The last index is preselected, which is the current year because initData adds years in
        // ascending order up to it.
        int size = optionYears.size() - 1;
        pvOptions.setPicker(optionYears);
        pvOptions.setSelectOptions(size);
        pvOptions.show();
    }
    /**
     * Must run once before showYearPickerView; a second call would append every year again.
     */
    private void initData() {
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }

        int y = 0;
        int m = 0;
        Calendar calendar2 = Calendar.getInstance();
        y = calendar2.get(Calendar.YEAR);
        m = calendar2.get(Calendar.MONTH);
        // Years run from 1970 through the current year inclusive, so for current year y the list
        // holds y - 1969 entries; each year is paired with the same monthList instance.
        for (int j = 1970; j <= y; j++) {
            List<String> months = new ArrayList<>();
            optionYears.add(String.valueOf(j));
            optionMonths.add(monthList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CHOOSE_CITY:
                // A picked place replaces province and city; in mode 66 initView filled them from
                // the bean.
                if (resultCode == Activity.RESULT_OK) {
                    // The address text is only shown, while province and city are kept for next to
                    // send.
                    String address = data.getStringExtra("address");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    placeResidenceTv.setText(address);
                }
                break;
        }
    }
    /**
     * Set by initView or by a result from AddressActivity; they stay null until one of them runs,
     * and next copies them as they are.
     */
    String province;
    String city;
}
