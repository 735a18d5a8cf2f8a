/*
 * Reads the StudyBean from the "bean" extra and shows its getList_exam() items with
 * StudyExamAdapter, reusing the purchased-class layout and its one RecyclerView.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrilio.helper.bound.BoundView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.StudyExamAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.StudyBean;

/**
 * Shows the exams from the StudyBean passed in the "bean" extra, two per row.
 */
public class ExamMoreActivity extends BaseActivity {
    @BoundView(R.id.purchased_rv)
    RecyclerView purchased_rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_class);
        setBack();
        setTitleName("我的考试");
        Intent intent = getIntent();
        // The extra is required; without it bean is null and the adapter line fails.
        StudyBean bean = (StudyBean) intent.getSerializableExtra("bean");
        // A span count of 2 gives the two columns.
        purchased_rv.setLayoutManager(new GridLayoutManager(this, 2));
        purchased_rv.setAdapter(new StudyExamAdapter(this, bean.getList_exam()));
    }
}
