/*
 * Lists paid or free video courses in a paged list with pull-to-refresh. The "type" extra, free by
 * default, picks which of the two prebuilt request objects getList sends, with its page set from
 * current_page. Both requests answer through viewOnSuccess and viewOnFail. These read REQUEST_CODE
 * to decide whether the result replaces the list (refresh, including the first load) or is
 * appended (load more). last_page is taken from the first item after each refresh and limits how
 * far load more may go.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.VideoCourseAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.conn.FreeCourseListPost;
import com.lc.kaozhengtong.conn.PayCourseListPost;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseActivity extends BaseActivity {

    /**
     * Only these two values send a request; any other type extra leaves the list empty and
     * unrequested.
     */
    public static final int TYPE_PAY = 0x5f;//付费课程
    public static final int TYPE_FREE = 0x60;//免费课程

    @BoundView(R.id.video_course_rv)
    XRecyclerView videoCourseRv;

    private Intent intent;
    private int type;

    private VideoCourseAdapter videoCourseAdapter;

    private List<CourseBean> list = new ArrayList<>();
    private int current_page = 1;
    private int last_page = 0;
    private final int REFRESH = 0x1c8;
    private final int LOAD_MORE = 0x1c9;
    /**
     * Starts as REFRESH so the first load from onCreate builds the adapter the same way a
     * pull-down does.
     */
    private int REQUEST_CODE = REFRESH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_course);
        setBack();
        setTitleName("视频课程");

        intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", TYPE_FREE);
        }

        videoCourseRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        videoCourseRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current_page = 1;
                last_page = 0;
                REQUEST_CODE = REFRESH;
                getList();
            }

            @Override
            public void onLoadMore() {
                // last_page stays 0 until a refresh returns items, so load more before that, or
                // after an empty first page, only shows the end toast. With last_page 3, pages 2
                // and 3 load, and the next attempt shows the toast.
                if (current_page < last_page) {
                    current_page++;
                    REQUEST_CODE = LOAD_MORE;
                    getList();
                } else {
                    UtilToast.show("已经到底了");
                    videoCourseRv.loadMoreComplete();
                }
            }
        });
        getList();
    }

    private PayCourseListPost payCourseListPost = new PayCourseListPost(new AsyCallBack<List<CourseBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<CourseBean> data) throws Exception {
            super.onSuccess(toast, type, data);
            viewOnSuccess(data);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            viewOnFail(toast);
        }
    });
    private FreeCourseListPost freeCourseListPost = new FreeCourseListPost(new AsyCallBack<List<CourseBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<CourseBean> data) throws Exception {
            super.onSuccess(toast, type, data);
            viewOnSuccess(data);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            viewOnFail(toast);
        }
    });

    private void viewOnSuccess(List<CourseBean> data) {
        if (REQUEST_CODE == LOAD_MORE) {
            list.addAll(data);
            videoCourseRv.loadMoreComplete();
            videoCourseAdapter.notifyDataSetChanged();
        } else {
            // The old list is emptied and the field then points at the returned list, which
            // setView wraps in a new adapter.
            list.clear();
            list = data;
            videoCourseRv.refreshComplete();
            setView();
        }
    }

    private void viewOnFail(String toast) {
        UtilToast.show(toast);
        if (REQUEST_CODE == LOAD_MORE) {
            // Undoes the increment made in onLoadMore, so the next attempt asks for the same page
            // again.
            if (current_page > 1)
                current_page--;
            videoCourseRv.loadMoreComplete();
        } else {
            videoCourseRv.refreshComplete();
            // A failed refresh rebuilds the adapter over the list it still holds. last_page, reset
            // to 0 in onRefresh, is read again from that list if it has items.
            setView();
        }
    }

    private void setView() {
        videoCourseAdapter = new VideoCourseAdapter(this, list);
        videoCourseRv.setAdapter(videoCourseAdapter);
        if (list.size() > 0)
            last_page = list.get(0).getLast_page();
    }

    private void getList() {
        if (type == TYPE_PAY) {
            payCourseListPost.page = current_page;
            payCourseListPost.execute();
        } else if (type == TYPE_FREE) {
            freeCourseListPost.page = current_page;
            freeCourseListPost.execute();
        }

    }
}
