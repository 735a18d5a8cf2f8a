/*
 * Lists either the purchased class courses or the purchased courses of the StudyBean passed as the
 * "bean" extra. The "type" extra chooses between them, and its default is 2, which shows class
 * courses.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.AlreadyPayClassAdapter;
import com.lc.kaozhengtong.adapter.AlreadyPayCourseAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.StudyBean;
import com.fenrilio.helper.bound.BoundView;

/**
 * 功能描述：已购课程和班课
 */
public class PurchasedClassActivity extends BaseActivity {

    @BoundView(R.id.purchased_rv)
    RecyclerView purchased_rv;

    private Intent intent;
    /**
     *学习
     */
    private StudyBean bean;
    private AlreadyPayClassAdapter alreadyPayClassAdapter;
    private AlreadyPayCourseAdapter alreadyPayCourseAdapter;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_class);
        setBack();

        intent = getIntent();
        if (intent != null){
            bean = (StudyBean) intent.getSerializableExtra("bean");
            // If there is no "type" extra, 2 is used, which shows the class-course list.
            type = intent.getIntExtra("type",2);
        }
        // Both adapters are built from the bean every time, but only the one that matches type is
        // attached.
        alreadyPayClassAdapter = new AlreadyPayClassAdapter(this,bean.getPay_class_course());
        alreadyPayCourseAdapter = new AlreadyPayCourseAdapter(this,bean.getPay_course());
        purchased_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // type 为 2 时显示已购班课
        if (type == 2){
            setTitleName("已购班课");
            purchased_rv.setAdapter(alreadyPayClassAdapter);
        }else {
            // Any type other than 2 shows the purchased-course list.
            setTitleName("已购课程");
            purchased_rv.setAdapter(alreadyPayCourseAdapter);
        }

    }
}
