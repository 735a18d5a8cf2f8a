/*
 * An exam category picker. The category tree comes from CategoryIndexPost, and any child whose id
 * equals the saved question category id is marked. The tree is shown through ExaminationAdapter in
 * one RecyclerView. Tapping a child marks only that child, and then the "type" extra decides the
 * next step. With TYPE_FIRST the cat id and name are saved to preferences and MainActivity opens.
 * With TYPE_CLASS they are returned as the activity result.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.ExaminationAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ExamBean;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.conn.CategoryIndexPost;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：考试类型
 */
public class ProjectClassifyActivity extends BaseActivity {

    /**
     * 返回结果，回调模式
     */
    public static final int TYPE_CLASS = 50;
    /**
     * 第一次进行选择
     */
    public static final int TYPE_FIRST = 49;

    @BoundView(R.id.pg_rv)
    RecyclerView pg_rv;

    private Intent intent;
    private List<ExamBean> list;
    private ExaminationAdapter examinationAdapter;
    private List<ExamSecondaryBean> slist;

    /**
     * The callback is built as a field initializer, but it runs only from onCreate after list has
     * been created, because onSuccess calls list.clear().
     */
    private CategoryIndexPost categoryIndexPost = new CategoryIndexPost(new AsyCallBack<List<ExamBean>>() {
        @Override
        public void onSuccess(String toast, int what, List<ExamBean> examBeans) throws Exception {
            super.onSuccess(toast, what, examBeans);

            list.clear();
            // The field is pointed at the delivered list, and setView builds a new adapter over
            // it.
            list = examBeans;
            setView(list);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);
        }
    });

    /**
     * 选择模式，默认为第一次进行选择
     */
    private int type = TYPE_FIRST;

    /**
     * When a saved question category id exists, every child gets chose set to whether its id
     * equals it. Example: a saved id matching the third child of the second group marks only
     * [1][2]. With no saved id, the flags are left as they came from the server.
     */
    private void setView(List<ExamBean> list) {
        String ques_cat_id = BaseApplication.mPreferences.getQuestionCatId();
        if (!TextUtils.isEmpty(ques_cat_id)){
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getsList().size(); j++) {
                    if (ques_cat_id.equals(list.get(i).getsList().get(j).getId())){
                        list.get(i).getsList().get(j).setChose(true);
                    }else {
                        list.get(i).getsList().get(j).setChose(false);
                    }
                }
            }
        }

        // A new adapter is created on each call, and the click listener is attached to that
        // instance.
        examinationAdapter = new ExaminationAdapter(this, list);
        pg_rv.setAdapter(examinationAdapter);
        examinationAdapter.setOnItemClickListener(new ExaminationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int one_position, int two_position) {
                setChoose(one_position, two_position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_classify);
        setBack();
        setTitleName("请选择项目");
        intent = getIntent();
        if (intent != null) {
            // With no extra the default TYPE_FIRST is used, so the pick is stored and MainActivity
            // is opened.
            type = intent.getIntExtra("type", TYPE_FIRST);
        }
        // The list must exist before execute, because the success callback clears it first.
        list = new ArrayList<>();
        pg_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        categoryIndexPost.execute();
    }

    /**
     * Builds four fixed groups with fixed child titles and appends them to list. Only child [0][0]
     * is pre-marked as chosen. slist is replaced for every group, so each group keeps its own
     * child list.
     */
    private void setData(){
        String[] titles = {"工程类","特种类","教育类","其他类"};
        String[][] second_titles = {
                {"一级建造师","二级建造师","注册消防工程","八大员","三类人员","技工","特种作业"},
                {"建（构）筑物消防员","安全监督管理证书考试"},
                {"教师资格证","学历教育"},
                {"计算机","人力资源","会计实操"}};

        for (int i = 0; i < titles.length; i++) {
            ExamBean bean = new ExamBean();
            bean.setTitle(titles[i]);

            slist = new ArrayList<>();
            for (int j = 0; j < second_titles[i].length; j++) {
                ExamSecondaryBean sBean = new ExamSecondaryBean();
                sBean.setsTitle(second_titles[i][j]);
                if (j==0&&i==0){
                    sBean.setChose(true);
                }
                slist.add(sBean);
            }
            bean.setsList(slist);
            list.add(bean);
        }
    }

    /**
     * Every child in every group is unmarked, and then the child at (one_position, two_position)
     * is marked and its id and title are captured. If no child matches, cat_id and cat_name stay
     * as empty strings.
     */
    private void setChoose(int one_position, int two_position) {
        String cat_id = "";
        String cat_name = "";
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getsList().size(); j++) {
                list.get(i).getsList().get(j).setChose(false);
                if (j == two_position && i == one_position) {
                    list.get(i).getsList().get(j).setChose(true);
                    cat_id = list.get(i).getsList().get(j).getId();
                    cat_name = list.get(i).getsList().get(j).getsTitle();
                }
            }
        }
        examinationAdapter.notifyDataSetChanged();
        // The scroll target is the group index, so the tapped group comes into view.
        pg_rv.smoothScrollToPosition(one_position);


        Log.e("ProjectAct","cat_id:"+cat_id+"cat_name:"+cat_name);
        // SINGLE_TOP together with CLEAR_TOP brings an existing MainActivity in the task to the
        // top instead of stacking a new one. Any type other than the two constants only updates
        // the list and stays open.
        if (type == TYPE_FIRST) {
            BaseApplication.mPreferences.saveCatId(cat_id);
            BaseApplication.mPreferences.saveCatName(cat_name);

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (type == TYPE_CLASS) {
            // For TYPE_CLASS the caller receives "cat_id" and "cat_name" with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("cat_id", cat_id);
            intent.putExtra("cat_name", cat_name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
