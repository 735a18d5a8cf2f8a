/*
 * Lists the user's collected courses in a two-column grid, taking them from the StudyBean passed
 * in the bean extra and handing its collection list to StudyCollectionAdapter.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.StudyCollectionAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.StudyBean;
import com.fenrilio.helper.bound.BoundView;

public class CollectionMoreActivity extends BaseActivity {

    @BoundView(R.id.purchased_rv)
    RecyclerView purchased_rv;
    private StudyCollectionAdapter studyCollectionAdapter;
    private Intent intent;
    private StudyBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_class);
        setBack();
        setTitleName("收藏课程");
        intent=getIntent();
        if (intent!=null){
            // The bean extra is required: when it or the intent is missing, bean stays null and
            // the adapter line below throws.
            bean = (StudyBean) intent.getSerializableExtra("bean");
        }
        purchased_rv.setLayoutManager(new GridLayoutManager(this,2));
        studyCollectionAdapter = new StudyCollectionAdapter(this,bean.getList_collection());
        purchased_rv.setAdapter(studyCollectionAdapter);
    }
}
