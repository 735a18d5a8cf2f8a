/*
 * Shows the question sets of one category as two non-scrolling lists, one free and one paid.
 * onCreate takes the category id and title from the launching intent and uses the values saved in
 * preferences when those are empty, then sends QuestionListPost. Its success callback stores the
 * QuestionBean, and setView builds one adapter per list and hides each list's label when that list
 * is empty. Tapping right_vertical opens ProjectClassifyActivity for a result. A category returned
 * from it is saved to preferences and loaded through the same post.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.QuestionBankAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.QuestionBean;
import com.lc.kaozhengtong.conn.QuestionListPost;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

/**
 * @description 题库
 */

public class QuestionBankActivity extends BaseActivity {
    /**
     * Title taken from the intent. When it is empty, the saved category name is shown instead.
     */
    public String str_title;
    //题库分类id
    public String cat_id = BaseApplication.mPreferences.getQuestionCatId();
    RecyclerView questionBankFree;  //免费
    RecyclerView questionBankPay;  //收费
    ImageView leftImage;
    ImageView verticalImage;
    TextView verticalText;
    TextView title;
    LinearLayout rightVertical;
    @BoundView(R.id.question_bank_tv_free)
    TextView question_bank_tv_free;
    @BoundView(R.id.question_bank_tv_pay)
    TextView question_bank_tv_pay;
    /**
     * Holds whichever adapter setView created last, which is the paid list's adapter once setView
     * has run.
     */
    private QuestionBankAdapter questionBankAdapter;
    private Intent intent;
    private QuestionBean bean;
    /**
     * Callback for the category list request. onSuccess replaces bean and redraws both lists.
     * onFail only shows the server message in a toast, so the lists keep whatever they showed
     * before.
     */
    private QuestionListPost questionListPost = new QuestionListPost(new AsyCallBack<QuestionBean>(){
        @Override
        public void onSuccess(String toast, int type, QuestionBean questionBean) throws Exception {
            super.onSuccess(toast, type, questionBean);
            bean = questionBean;
            setView();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }

    });

    /**
     * Does nothing until a response has arrived. Each list gets a new adapter even when its data
     * is null. A label is VISIBLE only for a non-null list with at least one item, so a
     * getListPay() of size 0 leaves the paid heading GONE.
     */
    private void setView() {
        if (bean == null) {
            return;
        }
        questionBankAdapter = new QuestionBankAdapter(this, bean.getListFree());
        questionBankFree.setAdapter(questionBankAdapter);
        if (bean.getListFree() != null && bean.getListFree().size() != 0) {
            question_bank_tv_free.setVisibility(View.VISIBLE);
        } else {
            question_bank_tv_free.setVisibility(View.GONE);
        }
        questionBankAdapter = new QuestionBankAdapter(this, bean.getListPay());
        questionBankPay.setAdapter(questionBankAdapter);
        if (bean.getListPay() != null && bean.getListPay().size() != 0) {
            question_bank_tv_pay.setVisibility(View.VISIBLE);
        } else {
            question_bank_tv_pay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
        ButterKnife.bind(this);
        // Intent extras override the cat_id that was read from preferences when the field was
        // initialized. getStringExtra returns null when the extra is absent, and the emptiness
        // check further down turns that back into the saved id.
        intent = getIntent();
        if (intent != null) {
            str_title = intent.getStringExtra("title");
            cat_id = intent.getStringExtra("cat_id");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        questionBankFree.setLayoutManager(linearLayoutManager);
        // This manager replaces the one set just above. Because canScrollVertically returns false,
        // the list lays out all its items without scrolling itself. Turning nested scrolling off
        // keeps it from taking scroll gestures.
        questionBankFree.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        questionBankFree.setNestedScrollingEnabled(false);
        questionBankFree.setHasFixedSize(true);
        questionBankFree.setFocusable(false);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        questionBankPay.setLayoutManager(linearLayoutManager1);
        questionBankPay.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        questionBankPay.setNestedScrollingEnabled(false);
        questionBankPay.setHasFixedSize(true);
        questionBankPay.setFocusable(false);

        // A non-empty intent title wins. Otherwise the category name last saved to preferences is
        // shown.
        if(!TextUtils.isEmpty(str_title)){
            title.setText(str_title);
        }else{
            title.setText(BaseApplication.mPreferences.getQuestionCatName());
        }

        // The intent read may have left cat_id null or empty, so it is restored from preferences
        // before the request.
        if(TextUtils.isEmpty(cat_id)){
            cat_id = BaseApplication.mPreferences.getQuestionCatId();
        }
        // The same post object is reused here and in onActivityResult, so cat_id must be set
        // before each execute.
        questionListPost.cat_id = cat_id;
        questionListPost.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_vertical:
                // 1654 is the request code that onActivityResult checks to recognise the result of
                // this category pick.
                startActivityForResult(new Intent(this, ProjectClassifyActivity.class).putExtra("type", ProjectClassifyActivity.TYPE_CLASS), 1654);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for that request is handled. The chosen id and name are saved, so the
        // preference fallback in onCreate uses them next time. The title changes only for a
        // non-empty name, and the lists are reloaded for the new id.
        if(resultCode == RESULT_OK && requestCode == 1654){
            String id = data.getStringExtra("cat_id");
            String name = data.getStringExtra("cat_name");
            BaseApplication.mPreferences.saveQuestionCatId(id);
            BaseApplication.mPreferences.saveQuestionCatName(name);
            if(!TextUtils.isEmpty(name)){
                title.setText(name);
            }
            questionListPost.cat_id = id;
            questionListPost.execute();
        }
    }
}
