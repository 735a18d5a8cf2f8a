/*
 * Shows a résumé as header views plus four lists (work experience, education, certificates, career
 * objectives), each with its own adapter. onCreate reads a mode from the intent: 1, the default,
 * fetches through ResumePost, whose callback stores the result in bean and calls setView; any
 * other mode renders the MineResumeBean carried by the intent. setView fills every view and
 * rebuilds every adapter from bean. Editors are opened for result with code 36, and a RESULT_OK
 * reply re-runs the fetch, which ends in setView again.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.CvEducationAdapter;
import com.lc.kaozhengtong.adapter.CvObjectiveAdapter;
import com.lc.kaozhengtong.adapter.CvWorkExperienceAdapter;
import com.lc.kaozhengtong.adapter.EducationCerAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.MineResumeBean;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.conn.ResumePost;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MineResumeActivity extends BaseActivity {


    @BoundView(R.id.resume_rv_work)
    RecyclerView resume_rv_work;
    @BoundView(R.id.resume_rv_education)
    RecyclerView resume_rv_education;
    @BoundView(R.id.resume_rv_objective)
    RecyclerView resume_rv_objective;
    @BoundView(R.id.resume_rv_education_cer)
    RecyclerView resume_rv_education_cer;
    private CvWorkExperienceAdapter workExperienceAdapter;
    private CvEducationAdapter educationAdapter;
    private EducationCerAdapter educationCerAdapter;

    private CvObjectiveAdapter objectiveAdapter;

    // Bound by MineResumeActivity$$ViewBinder
    ImageView avatar;
    TextView resumeUserName;
    TextView resumeUserInfo;
    RelativeLayout minePersonalInfo;
    ImageView resultUserPhoneImg;
    TextView resultUserPhone;
    LinearLayout resume_ll_work_add;
    LinearLayout resume_ll_education_add;
    ImageView basicInfoImg;
    /**
     * Shared request object. A successful response replaces bean and redraws through setView, and
     * a null body reaches the empty-data toast there. A failure only shows the returned message,
     * so the page keeps whatever it showed before.
     */
    private ResumePost resumePost = new ResumePost(new AsyCallBack<MineResumeBean>() {
        @Override
        public void onSuccess(String toast, int type, MineResumeBean long_info) throws Exception {
            super.onSuccess(toast, type, long_info);
            bean = long_info;
            setView();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });
    /**
     * The résumé currently displayed. Every item click and the basic-info button read from it, so
     * it must be set before those run.
     */
    private MineResumeBean bean;
    /**
     * Display mode from the intent. 1 (the default) loads from the server and 2 hides the edit
     * controls. The value is also handed to every list adapter through setType.
     */
    private int type;
    private Intent intent;

    private void setView() {
        // Reached with null both when a non-fetching mode got no bean in the intent and when the
        // fetch returned no body. The views then keep their layout defaults.
        if (bean == null) {
            UtilToast.show("数据为空,请去创建简历");
            return;
        }
        String sex_str;
        // Only the exact string "1" maps to 先生; any other value, including an empty one, shows 女士.
        // getSex must not return null here.
        if (bean.getCvBase().getSex().equals("1")) {
            sex_str = "先生";
        } else {
            sex_str = "女士";
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Years of experience are the current year minus start_work. An empty start_work makes
        // year2 equal year and so gives 0. For example, a start year five below the current one
        // shows 5. A non-numeric start_work makes parseInt throw.
        int year2 = TextUtils.isEmpty(bean.getCvBase().getStart_work()) ? year : Integer.parseInt(bean.getCvBase().getStart_work());
        int jy = year - year2;
        // Name and sex go into one styled line via Html.fromHtml: the name in dark large text, and
        // the " /先生" or " /女士" suffix smaller and grey.
        resumeUserName.setText(Html.fromHtml("<font color='#1a1a1a'size='40sp' ><big>" + bean.getCvBase().getName() + "</big></font><font color='#999999'size='25sp' ><small> /" + sex_str + "</small></font>"));
        resumeUserInfo.setText(Html.fromHtml("<font color='#1a1a1a'size='27sp' ><big>" + bean.getCvBase().getAge() + "岁</big></font><font color='#b3b3b3'size='27sp' ><small>  |  </small></font><font color='#1a1a1a'size='27sp' ><big>"
                + jy + "年工作经验"
                + "</big></font><font color='#b3b3b3'size='27sp' ><small>  |  </small></font><font color='#1a1a1a'size='27sp' ><big>"
                + bean.getCvBase().getPlace_province() + " " + bean.getCvBase().getPlace_city()
                + "</big></font>"));
        GlideBindAdapter.loadRectResImage(avatar, R.mipmap.default_avatar, bean.getHead_pic());
        resultUserPhone.setText(bean.getCvBase().getTel());
        // Mode 2 is view-only: the basic-info icon and both add rows, the only views wired to
        // onViewClicked, are hidden. Other modes show them again, because setView can run more
        // than once on the same views.
        if (type == 2) {
            basicInfoImg.setVisibility(View.GONE);
            resume_ll_work_add.setVisibility(View.GONE);
            resume_ll_education_add.setVisibility(View.GONE);
        } else {
            basicInfoImg.setVisibility(View.VISIBLE);
            resume_ll_work_add.setVisibility(View.VISIBLE);
            resume_ll_education_add.setVisibility(View.VISIBLE);
        }

        // Adapters are recreated on every setView call rather than updated, so each refresh binds
        // the lists to the lists inside the new bean.
        workExperienceAdapter = new CvWorkExperienceAdapter(this, bean.getCvWorkExperienceList());
        workExperienceAdapter.setType(type);
        resume_rv_work.setAdapter(workExperienceAdapter);
        workExperienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // The tapped position indexes the same bean list the adapter was built from. Its
                // fields are copied into a ResumeBean, and the editor gets type 66 plus the
                // entry's id. All three item listeners and the basic-info button follow this
                // pattern.
                MineResumeBean.CvWorkExperience workExperience = bean.getCvWorkExperienceList().get(pos);
                ResumeBean bean1 = new ResumeBean();
                bean1.setCompany(workExperience.getCompany());
                bean1.setStart_company_time(workExperience.getStart_time());
                bean1.setEnd_company_time(workExperience.getEnd_time());
                bean1.setPosition(workExperience.getWe_position());
                bean1.setWork_describe(workExperience.getDescri());
                startActivityForResult(new Intent(MineResumeActivity.this, ResumeWorkExperienceActivity.class).
                        putExtra("type", 66).putExtra("id", bean.getCvWorkExperienceList().get(pos).getId()).putExtra("bean", bean1), 36);
            }
        });
        educationAdapter = new CvEducationAdapter(this, bean.getCvEducationList());
        educationAdapter.setType(type);
        resume_rv_education.setAdapter(educationAdapter);
        educationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                MineResumeBean.CvEducation education = bean.getCvEducationList().get(pos);
                ResumeBean bean1 = new ResumeBean();
                bean1.setSchool(education.getSchool());
                bean1.setEducation(education.getEducational_background());
                bean1.setStart_school_time(education.getStart_school());
                bean1.setEnd_school_time(education.getEnd_school());
                bean1.setProfessional(education.getMajor());

                // Certificate names come as a bracketed, comma-separated string
                List<String> certificate = new ArrayList<>();
                // Text inside square brackets is split on commas, so "[a,b]" gives a and b. Unlike
                // setCerList, quotes and empty pieces are kept here, so "[]" gives one empty
                // string. Text without both brackets leaves the list empty.
                String cer = education.getCertificate_name().toString();
                if (cer.startsWith("[") && cer.endsWith("]")) {
                    String str = cer.substring(1, cer.length() - 1);
                    String[] jsonTwoNodes = str.split(",");
                    certificate.clear();
                    for (int i = 0; i < jsonTwoNodes.length; i++) {
                        certificate.add(jsonTwoNodes[i]);
                    }
                }
                bean1.setCertificate(certificate);
                startActivityForResult(new Intent(MineResumeActivity.this, ResumeEducationExperienceActivity.class).
                        putExtra("type", 66).putExtra("id", bean.getCvEducationList().get(pos).getId()).putExtra("bean", bean1), 36);
            }
        });

        // Certificates come from a separate list in bean, not from the education entries, and are
        // rebuilt here on each redraw.
        setCerList();

        objectiveAdapter = new CvObjectiveAdapter(this, bean.getCvObjectiveList());
        objectiveAdapter.setType(type);
        resume_rv_objective.setAdapter(objectiveAdapter);
        objectiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                MineResumeBean.CvObjective objective = bean.getCvObjectiveList().get(pos);
                ResumeBean bean1 = new ResumeBean();
                bean1.setWork_place(objective.getAddress_province() + " " + objective.getAddress_city());
                bean1.setPlace_province(objective.getAddress_province());
                bean1.setPlace_city(objective.getAddress_city());
                bean1.setWork_position(objective.getO_position());
                bean1.setWork_money_type(objective.getSalary_type());
                bean1.setWork_money(objective.getSalary_expectation());
                bean1.setWork_industry(objective.getProfession());
                bean1.setCat_name(objective.getCat_name());
                bean1.setCat_id(objective.getCat_id());
                startActivityForResult(new Intent(MineResumeActivity.this, ResumeCareerObjectiveActivity.class).
                        putExtra("type", 66).putExtra("id", bean.getCvObjectiveList().get(pos).getId()).putExtra("bean", bean1), 36);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_resume);
        ButterKnife.bind(this);
        setBack();
        setTitleName("我的简历");
        // Without an intent, type stays 0 and bean stays null. The else branch below then calls
        // setView with no data, and only the empty-data toast appears.
        intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            bean = (MineResumeBean) intent.getSerializableExtra("bean");
        }
        initView();
        if (type == 1) {
            resumePost.type = 1;
            resumePost.execute();
        } else {
            setTitleName("简历");
            setView();
        }

    }

    private void initView() {
        resume_rv_work.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setRvSize(resume_rv_work);

        resume_rv_education.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setRvSize(resume_rv_education);

        // Certificates are laid out two per row in a grid that refuses vertical scrolling, so the
        // list grows to fit its items inside the page.
        GridLayoutManager managerr = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        resume_rv_education_cer.setLayoutManager(managerr);
        resume_rv_education_cer.setNestedScrollingEnabled(false);
        resume_rv_education_cer.setHasFixedSize(true);
        resume_rv_education_cer.setFocusable(false);

        resume_rv_objective.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setRvSize(resume_rv_objective);
    }

    /**
     * Replaces the manager on rv with a LinearLayoutManager that refuses vertical scrolling, and
     * disables nested scrolling and focus. The list is then sized to show every item instead of
     * scrolling by itself. This manager is the one the three linear lists end up with.
     */
    private void setRvSize(RecyclerView rv) {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(manager);
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
    }

    private void setCerList() {
        // Flatten the bracketed certificate strings into one list, dropping quotes
        List<String> newCerList = new ArrayList<>();
        // Each entry is handled like "[\"A\",\"B\"]": the brackets are stripped, the text is split
        // on commas, and double quotes are removed, giving A and B. A piece that is empty before
        // quote removal is skipped, as in "[A,,B]". Entries without both brackets contribute
        // nothing.
        for (int i = 0; i < bean.getCvEducationCerList().size(); i++) {
            String cer = bean.getCvEducationCerList().get(i);
            if (cer.startsWith("[") && cer.endsWith("]")) {
                String str = cer.substring(1, cer.length() - 1);
                String[] jsonTwoNodes = str.split(",");
                for (int j = 0; j < jsonTwoNodes.length; j++) {
                    if (!TextUtils.isEmpty(jsonTwoNodes[j])) {
                        newCerList.add(jsonTwoNodes[j].replace("\"", ""));
                    }
                }
            }
        }
        educationCerAdapter = new EducationCerAdapter(this, newCerList);
        resume_rv_education_cer.setAdapter(educationCerAdapter);
    }

    /**
     * Handles the three views wired in MineResumeActivity$$ViewBinder. The add rows open their
     * editor with type 67 and no id or bean, while the basic-info icon sends 66 with the base
     * record's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resume_ll_work_add:
                startActivityForResult(new Intent(this, ResumeWorkExperienceActivity.class).putExtra("type", 67), 36);
                break;
            case R.id.resume_ll_education_add:
                startActivityForResult(new Intent(this, ResumeEducationExperienceActivity.class).putExtra("type", 67), 36);
                break;
            case R.id.basic_info_img:
                // Editing basic info needs bean to be loaded, so the icon shows only once setView
                // has run. As in setView, only "1" is 先生; any other sex goes to the editor as 2.
                ResumeBean bean1 = new ResumeBean();
                bean1.setReal_name(bean.getCvBase().getName());
                bean1.setSex("1".equals(bean.getCvBase().getSex()) ? 1 : 2);
                bean1.setAddress(bean.getCvBase().getPlace_province() + " " + bean.getCvBase().getPlace_city());
                bean1.setBirth(bean.getCvBase().getBirthday());
                bean1.setPhone(bean.getCvBase().getTel());
                bean1.setStart_work_time(bean.getCvBase().getStart_work());
                bean1.setPlace_province(bean.getCvBase().getPlace_province());
                bean1.setPlace_city(bean.getCvBase().getPlace_city());
                startActivityForResult(new Intent(this, ResumeBasicInfoActivity.class).putExtra("type", 66).
                        putExtra("id", bean.getCvBase().getId()).putExtra("bean", bean1), 36);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any editor returning RESULT_OK, whatever the request code, triggers a fresh fetch and so
        // a full redraw through setView; cancelled editors leave the page untouched. This also
        // fetches in the non-fetching modes, replacing the bean passed in the intent.
        if (resultCode == RESULT_OK) {
            resumePost.type = 1;
            resumePost.execute();
        }

    }
}
