/*
 * Shows a fixed two-level list of exam categories in a vertical RecyclerView. onCreate binds the
 * views through ButterKnife, sets the title, builds the data with setData and hands the result to
 * ExaminationAdapter. setData has to run before the adapter is created, because the adapter is
 * given the list it fills.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.ExaminationAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ExamBean;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.util.UtilTitleView;
import com.lc.kaozhengtong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ExaminationActivity extends BaseActivity {

    TitleView titleView;
    RecyclerView examFirstLevelTitleRv;
    private List<ExamBean> list;
    private List<ExamSecondaryBean> slist;
    private ExaminationAdapter examinationAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        ButterKnife.bind(this);
        UtilTitleView.initTitle(this, titleView, "考试分类");
        setData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        examFirstLevelTitleRv.setLayoutManager(layoutManager);
        ExaminationAdapter adapter = new ExaminationAdapter(this, list);
        examFirstLevelTitleRv.setAdapter(adapter);
    }


    /**
     * Builds one ExamBean per first-level title, each holding child beans made from the row of
     * secondTitle with the same index; for example, index 1 gives a bean with two children.
     * secondTitle needs at least as many rows as firstTitle has entries, or secondTitle[i] throws.
     */
    private void setData() {
        String[] firstTitle = {"工程类", "特种类", "教育类", "其他类"};
        String[][] secondTitle = {{"一级建造师", "二级建造师", "注册消防工程", "八大员","三类人员","技工","特种作业"}, {"建（构）筑物消防员","安全监督管理证书考试"},{"教师资格证","学历教育"},{"计算机","人力资源","会计实操"}};
        list = new ArrayList<>();
        for (int i = 0; i < firstTitle.length; i++) {
            ExamBean examBean = new ExamBean();
            examBean.setTitle(firstTitle[i]);
            // A fresh list for each category, so each ExamBean keeps its own children instead of
            // sharing one list.
            slist = new ArrayList<>();
            for (int j = 0; j < secondTitle[i].length; j++) {
                ExamSecondaryBean examSecondaryBean = new ExamSecondaryBean();
                examSecondaryBean.setsTitle(secondTitle[i][j]);
                slist.add(examSecondaryBean);
            }
            examBean.setsList(slist);
            list.add(examBean);
        }
    }
}
