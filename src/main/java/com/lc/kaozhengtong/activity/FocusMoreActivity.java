/*
 * Shows the followed live items from a StudyBean passed in the launching intent under the key
 * "bean", as a two-column grid. The RecyclerView field is filled through the BoundView annotation.
 * The StudyBean has to be present, because its getList_focus result is handed straight to
 * StudyFouceAdapter.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.StudyFouceAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.StudyBean;
import com.fenrilio.helper.bound.BoundView;

public class FocusMoreActivity extends BaseActivity {
    @BoundView(R.id.purchased_rv)
    RecyclerView purchased_rv;
    private Intent intent;
    private StudyBean bean;

    private StudyFouceAdapter studyFouceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_class);
        setBack();
        setTitleName("关注直播");
        intent = getIntent();
        if (intent!=null){
            bean = (StudyBean) intent.getSerializableExtra("bean");
        }
        // A span count of 2 places two items on each row.
        purchased_rv.setLayoutManager(new GridLayoutManager(this,2));
        studyFouceAdapter = new StudyFouceAdapter(this,bean.getList_focus());
        purchased_rv.setAdapter(studyFouceAdapter);
    }
}
