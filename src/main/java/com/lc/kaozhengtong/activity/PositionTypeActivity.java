/*
 * A two-level picker for a job-seeking category. It loads the category tree with
 * CategoryIndexMoreResumesPost and shows the first level in position_rv_one and the children of
 * the highlighted entry in position_rv_two. firstID and secondID are indices into the shared list,
 * and they link the two click listeners, the load callback and the confirm button. Confirming
 * requires a second-level pick and returns that child's title and id as "selectName" and
 * "selectID" with RESULT_OK.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.MoreResumesOneClassifyAdapter;
import com.lc.kaozhengtong.adapter.MoreResumesSecondClassifyAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ExamBean;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.conn.CategoryIndexMoreResumesPost;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：求职类型
 */
public class PositionTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * First-level categories; a tap here changes which sub-list position_rv_two shows.
     */
    @BoundView(R.id.position_rv_one)
    RecyclerView position_rv_one;
    @BoundView(R.id.position_rv_two)
    RecyclerView position_rv_two;

    MoreResumesOneClassifyAdapter resumesOneClassifyAdapter;
    MoreResumesSecondClassifyAdapter resumesSecondClassifyAdapter;
    /**
     * Index into list of the highlighted first-level category. It starts at 0, so the first entry
     * is highlighted when data arrives.
     */
    private int firstID = 0;
    /**
     * Index into list.get(firstID).getsList() of the chosen child; -1 means nothing is chosen and
     * blocks confirming.
     */
    private int secondID = -1;

    /**
     * Backing data for both adapters: the first adapter gets the whole list and the second gets
     * the sub-list of entry firstID.
     */
    List<ExamBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_type);
        setBack();
        setTitle("求职类型");
        // The right-hand title text sends its clicks to onClick below, which matches them by
        // base_title_tv_right.
        setTitleRightTv("确定", getResources().getColor(R.color.text_666),this);

        position_rv_one.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        position_rv_two.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        resumesOneClassifyAdapter = new MoreResumesOneClassifyAdapter(this);
        resumesSecondClassifyAdapter = new MoreResumesSecondClassifyAdapter(this);
        resumesOneClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // When the user moves to another category, the old category's children lose their
                // chose flag so its sub-list shows no tick. In both branches secondID goes back to
                // -1, so a new child tap is needed before confirming. Example: firstID 0 and a tap
                // at 2 clears the children of entry 0, and then firstID becomes 2.
                if (firstID != position) {
                    for (int i = 0; i < list.get(firstID).getsList().size(); i++) {
                        list.get(firstID).getsList().get(i).setChose(false);
                    }
                    secondID = -1;
                }else {
                    secondID = -1;
                }
                // Only the tapped entry is marked selected, and firstID is moved to it.
                for (int i = 0; i < list.size(); i++) {
                    if (i==position){
                        list.get(i).setSelected(true);
                        firstID = position;
                    }else {
                        list.get(i).setSelected(false);
                    }
                }
                resumesOneClassifyAdapter.setList(list);
                // The second list is rebound to the children of the new firstID.
                resumesSecondClassifyAdapter.setList(list.get(firstID).getsList());
            }
        });

        resumesSecondClassifyAdapter.setOnItemClickListener(new MoreResumesSecondClassifyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every child except the tapped one is unmarked, so at most one child in this
                // category is chosen.
                secondID = position;
                for (int i = 0; i < list.get(firstID).getsList().size(); i++) {
                    if (i==position){
                        list.get(firstID).getsList().get(i).setChose(true);
                        secondID = position;
                    }else {
                        list.get(firstID).getsList().get(i).setChose(false);
                    }
                }
                resumesSecondClassifyAdapter.setList(list.get(firstID).getsList());
            }
        });

        position_rv_one.setAdapter(resumesOneClassifyAdapter);
        position_rv_two.setAdapter(resumesSecondClassifyAdapter);

        // The fetch starts only after both adapters and listeners are attached, because onSuccess
        // writes into them.
        getDate();
    }

    // 获取求职类型分类
    private void getDate() {
        // The result is delivered as a List of ExamBean whose getsList() holds the second level.
        new CategoryIndexMoreResumesPost(new AsyCallBack<List<ExamBean>>() {

            @Override
            public void onSuccess(String toast, int what, Object o, List<ExamBean> list) throws Exception {
                super.onSuccess(toast, what, o, list);

                // The callback's own parameter is also called list, so the field is named
                // explicitly. Clearing it and adding to it keeps the same object the click
                // listeners read.
                PositionTypeActivity.this.list.clear();
                PositionTypeActivity.this.list.addAll(list);
                // On an empty result neither adapter is touched and both lists stay blank.
                // secondID is -1 on this first load, so no child is pre-marked.
                if (list.size() > 0) {
                    list.get(firstID).setSelected(true);
                    resumesOneClassifyAdapter.setList(list);
                    if (secondID != -1) {
                        list.get(firstID).getsList().get(secondID).setChose(true);
                    }
                    resumesSecondClassifyAdapter.setList(list.get(firstID).getsList());
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // The request's failure message is shown as a toast.
                UtilToast.show(toast);
            }
        }).execute(true);

    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_title_tv_right:

                // The pick is rejected until a second-level child has been tapped.
                if (secondID == -1) {
                    UtilToast.show("请选择求职类型");
                    return;
                }

                    Intent intent = new Intent();
                    // The title and id are read from the child at list[firstID].sList[secondID],
                    // the indices the listeners last set.
                    intent.putExtra("selectName", list.get(firstID).getsList().get(secondID).getsTitle());
                    intent.putExtra("selectID", list.get(firstID).getsList().get(secondID).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
        }
    }
}
