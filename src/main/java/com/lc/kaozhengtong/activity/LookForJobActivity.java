/*
 * Shows a paged resume list in an XRecyclerView with links to resume editing and purchase. getList
 * requests current_page. The shared REQUEST_CODE tells the list callback whether to replace the
 * list and rebuild the adapter (refresh) or append and notify (load more). setView reads last_page
 * from the first item so onLoadMore knows where to stop. A profile request on each resume updates
 * the resume count and, when the fill button sets writeResume, picks which resume screen to open.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.LookJobClassAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.bean.MineResumeBean;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.conn.LookJobListPost;
import com.lc.kaozhengtong.conn.MyInfoPost;
import com.lc.kaozhengtong.conn.ResumePost;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class LookForJobActivity extends BaseActivity {
    LinearLayout lookJobFillBut;
    LinearLayout lookJobPostRecruitmentBut;
    ImageView classColumnE85342;
    XRecyclerView lookJobRv;
    private LookJobClassAdapter classAdapter;
    LinearLayout look_job_ll_buy;
    TextView look_job_tv_more;
    /**
     * Pages start at 1. last_page stays 0 until a refresh reply sets it, and while it is 0 load
     * more is refused.
     */
    private int current_page = 1;
    private int last_page = 0;
    /**
     * These values only tag the pending list request; they are not activity request codes.
     */
    private final int REFRESH = 456, LOAD_MORE = 457;
    private int REQUEST_CODE = REFRESH;
    TextView my_resumes_numb;

    /**
     * Replaced with a new object on refresh, so setView must build a new adapter to show the new
     * list.
     */
    private List<ResumeBean> list = new ArrayList<>();
    private LookJobListPost lookJobListPost = new LookJobListPost(new AsyCallBack<List<ResumeBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<ResumeBean> result) throws Exception {
            super.onSuccess(toast, type, result);
            if (REQUEST_CODE == LOAD_MORE) {
                // Appends into the same list the adapter holds, so a notify is enough here.
                list.addAll(result);
                /***加载更多重置刷新控件的状态,adapter*/
                lookJobRv.loadMoreComplete();
                classAdapter.notifyDataSetChanged();
            } else {
                list.clear();
                // list now refers to the reply; setView then rebuilds the adapter on it and reads
                // last_page.
                list = result;
                /***刷新重置刷新控件的状态*/
                lookJobRv.refreshComplete();
                setView();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            if (REQUEST_CODE == LOAD_MORE) {
                // Steps the page back so the next load more asks for the same page again; for
                // example, a failed request for page 3 leaves current_page at 2.
                if (current_page > 1) {
                    current_page = current_page - 1;
                }
                /***加载更多重置刷新控件的状态*/
                lookJobRv.loadMoreComplete();
            } else {
                lookJobRv.refreshComplete();
                // After a failed refresh the old list is kept and bound again.
                setView();
            }
        }
    });
    private MyInfoPost myInfoPost = new MyInfoPost(new AsyCallBack<MineBean>() {
        @Override
        public void onSuccess(String toast, int type, MineBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            my_resumes_numb.setText(bean.getJianli_num() + "");
            // writeResume is set only by the fill button, so calls from onResume just refresh the
            // count. With the flag set, is_create_cv equal to 1 opens ResumeBasicInfoActivity and
            // any other value opens MineResumeActivity.
            if (writeResume)
                if (bean.getIs_create_cv() == 1) {
                    startActivity(new Intent(LookForJobActivity.this, ResumeBasicInfoActivity.class));
                    writeResume = false;
                } else {
                    startActivity(new Intent(LookForJobActivity.this, MineResumeActivity.class));
                    writeResume = false;
                }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            // The flag is cleared on success, failure and in onEnd, so a later refresh from
            // onResume does not navigate.
            writeResume = false;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            writeResume=false;
        }
    });
    private ResumePost resumePost = new ResumePost(new AsyCallBack<MineResumeBean>() {
        @Override
        public void onSuccess(String toast, int type, MineResumeBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            // Code 200 opens the fetched resume with type 2. Code 400 shows the message and opens
            // BuyActivity under request 6541. Any other code does nothing.
            if (bean.getCode() == 200) {
                startActivity(new Intent(LookForJobActivity.this, MineResumeActivity.class)
                        .putExtra("type", 2)
                        .putExtra("bean", bean));
            } else if (bean.getCode() == 400) {
                UtilToast.show(toast);
                startActivityForResult(new Intent(LookForJobActivity.this, BuyActivity.class), 6541);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });
    private boolean writeResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_for_job);
        ButterKnife.bind(this);
        setBack();
        setTitleName("找工作");
        lookJobRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lookJobRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the paging and tags the request so its reply replaces the list.
                current_page = 1;
                last_page = 0;
                REQUEST_CODE = REFRESH;
                getList();
            }

            @Override
            public void onLoadMore() {
                // Example: with last_page 3, load more requests pages 2 and then 3, and after that
                // shows the end toast. That path must still call loadMoreComplete or the footer
                // keeps loading.
                if (current_page < last_page) {
                    current_page++;
                    REQUEST_CODE = LOAD_MORE;
                    getList();
                } else {
                    UtilToast.show("已经到底了");
                    lookJobRv.loadMoreComplete();
                }
            }
        });
        // The first load runs as a refresh because REQUEST_CODE starts as REFRESH.
        getList();
    }

    private void setView() {
        classAdapter = new LookJobClassAdapter(this, list);
        lookJobRv.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Each tap requests the tapped item's resume in type 2 for the stored user.
                resumePost.type = 2;
                resumePost.member_id = list.get(position).getId();
                resumePost.look_member_id = BaseApplication.mPreferences.getUserId();
                resumePost.execute();
            }
        });
        // Only the first item's last_page is read; an empty reply leaves last_page at 0, so load
        // more stays blocked.
        if (list.size() > 0) {
            last_page = list.get(0).getLast_page();
        }
    }

    private void getList() {
        lookJobListPost.page = current_page;
        lookJobListPost.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen so the resume count stays current.
        myInfoPost.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_job_fill_but:
                // The flag is set before the request so that its reply opens a resume screen
                // instead of only updating the count.
                writeResume = true;
                myInfoPost.execute();
                break;
            case R.id.look_job_post_recruitment_but:
                UtilToast.show("暂未开通,敬请期待!");
                break;
            case R.id.look_job_ll_buy:
                // The same 6541 is used after a code-400 resume reply; onActivityResult ignores
                // the code and reloads page 1 on any RESULT_OK.
                startActivityForResult(new Intent(LookForJobActivity.this, BuyActivity.class), 6541);
                break;
            case R.id.look_job_tv_more:
                startActivity(new Intent(LookForJobActivity.this,MoreResumesActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets paging as in onRefresh so the reply replaces the list rather than appending to
        // it.
        if (resultCode == RESULT_OK) {
            current_page = 1;
            last_page = 0;
            REQUEST_CODE = REFRESH;
            getList();
        }
    }
}
