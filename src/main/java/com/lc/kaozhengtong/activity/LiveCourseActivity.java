/*
 * Shows the paged list of live courses in a pull-to-refresh list. onCreate, pull-to-refresh and
 * load-more all call getList, which sends one shared request object with the current page number.
 * Its callback checks REQUEST_CODE, set before each request, to choose a path. On load-more it
 * appends to the list. On refresh it replaces the list and rebuilds the adapter through setView.
 * setView also reads the total page count that later gates load-more.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.LiveCourseAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.conn.LiveCourseListPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课程
 */
public class LiveCourseActivity extends BaseActivity {

    XRecyclerView liveCourseRv;
    private LiveCourseAdapter liveCourseAdapter;
    private List<CourseBean> list = new ArrayList<>();

    private int current_page = 1;
    private int last_page = 0;

    private final int REFRESH = 456;
    private final int LOAD_MORE = 457;
    /**
     * Tells the shared callback whether a response appends or replaces; it starts as REFRESH so
     * the first load from onCreate replaces the list.
     */
    private int REQUEST_CODE = REFRESH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_course);
        ButterKnife.bind(this);

        setBack();
        setTitleName("直播课程");

        liveCourseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        liveCourseRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current_page = 1;
                // With last_page back at 0, load-more stays blocked until the refreshed list sets
                // a new page count in setView.
                last_page = 0;
                REQUEST_CODE = REFRESH;
                getList();
            }

            @Override
            public void onLoadMore() {
                // Example: at page 1 of 2, page 2 is requested; at page 2 of 2, or while last_page
                // is still 0, only the end toast shows and the footer is closed.
                if (current_page < last_page) {
                    current_page += 1;
                    REQUEST_CODE = LOAD_MORE;
                    getList();
                } else {
                    UtilToast.show("已经到底了");
                    liveCourseRv.loadMoreComplete();
                }
            }
        });
        getList();
    }

    private void setView() {
        liveCourseAdapter = new LiveCourseAdapter(this, list);
        liveCourseRv.setAdapter(liveCourseAdapter);

        if (list.size() > 0) {
            // The page count is taken from the first item; an empty result keeps the previous
            // value.
            last_page = list.get(0).getLast_page();
        }
    }

    private LiveCourseListPost liveCourseListPost = new LiveCourseListPost(new AsyCallBack<List<CourseBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<CourseBean> courseBeans) throws Exception {
            super.onSuccess(toast, type, courseBeans);

            // Load-more needs last_page above 1, which only setView sets, and setView also creates
            // the adapter, so notifyDataSetChanged has a target here.
            if (REQUEST_CODE == LOAD_MORE) {
                list.addAll(courseBeans);
                liveCourseRv.loadMoreComplete();
                liveCourseAdapter.notifyDataSetChanged();
            } else {
                list.clear();
                // The old items are cleared and the field then points at the returned list, so
                // later appends go into that object.
                list = courseBeans;
                liveCourseRv.refreshComplete();
                setView();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);

            // A failed load-more steps current_page back so the same page is asked for again; the
            // check stops it going below 1.
            if (REQUEST_CODE == LOAD_MORE) {
                if (current_page > 1) {
                    current_page -= 1;
                }
                liveCourseRv.loadMoreComplete();
            } else {
                liveCourseRv.refreshComplete();
                // Even a failed refresh rebuilds the adapter over the list currently held.
                setView();
            }
        }
    });

    private void getList() {
        // The page goes into the shared request object before every execute.
        liveCourseListPost.page = current_page;
        liveCourseListPost.execute();
    }
}
