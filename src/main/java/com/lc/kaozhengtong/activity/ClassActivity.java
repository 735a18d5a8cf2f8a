/*
 * Pages through classes with one ClassCoursePost and one shared callback. current_page is sent as
 * the page parameter. REQUEST_CODE tells the callback whether to replace the list and rebuild the
 * adapter (refresh) or append to it (load more). last_page comes from the first item of a
 * refreshed list and bounds load more.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.ClassAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ClassBean;
import com.lc.kaozhengtong.conn.ClassCoursePost;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级
 */
public class ClassActivity extends BaseActivity {

    @BoundView(R.id.class_rv)
    XRecyclerView class_rv;
    private ClassAdapter classAdapter;
    private List<ClassBean> list = new ArrayList<>();

    private int current_page = 1;
    /**
     * Stays 0 until setView reads a non-empty list, so load more before then reports the end.
     */
    private int last_page = 0;

    private final int REFRESH = 456;
    private final int LOAD_MORE = 457;
    /**
     * Mode of the request in flight; the callback branches on it, and only equality with REFRESH
     * or LOAD_MORE matters.
     */
    private int REQUEST_CODE = REFRESH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);

        setBack();
        setTitleName("班级");

        class_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        class_rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and clears last_page; setView sets it again from the
                // reply.
                current_page = 1;
                last_page = 0;
                REQUEST_CODE = REFRESH;
                getList();
            }

            @Override
            public void onLoadMore() {
                // Example: with current_page 2 and last_page 3 it asks for page 3; at 3 of 3 it
                // toasts and just ends the spinner.
                if (current_page < last_page) {
                    current_page += 1;
                    REQUEST_CODE = LOAD_MORE;
                    getList();
                } else {
                    UtilToast.show("已经到底了");
                    class_rv.loadMoreComplete();
                }
            }
        });
        getList();
    }

    /**
     * Builds a new adapter because refresh replaces the list reference the old adapter held.
     */
    private void setView() {
        classAdapter = new ClassAdapter(this, list);
        class_rv.setAdapter(classAdapter);
        if (list.size() > 0) {
            last_page = list.get(0).getLast_page();
        }
    }

    /**
     * Initialised with the object, so it exists before onCreate calls getList().
     */
    private ClassCoursePost classCoursePost = new ClassCoursePost(new AsyCallBack<List<ClassBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<ClassBean> classBeans) throws Exception {
            super.onSuccess(toast, type, classBeans);
            if (REQUEST_CODE == LOAD_MORE) {
                // Appends to the same list the adapter holds, so a notify is enough.
                list.addAll(classBeans);
                class_rv.loadMoreComplete();
                classAdapter.notifyDataSetChanged();
            } else {
                list = classBeans;
                class_rv.refreshComplete();
                setView();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            if (REQUEST_CODE == LOAD_MORE) {
                // Steps the page back so the next load more asks again for the page that failed;
                // e.g. a failed page 3 returns to 2.
                if (current_page > 1) {
                    current_page -= 1;
                }
                class_rv.loadMoreComplete();
            } else {
                class_rv.refreshComplete();
                // Rebuilds with the previous list, which also restores last_page from its first
                // item when it has one.
                setView();
            }
        }
    });

    /**
     * Sends the current page without the progress dialog; the reply goes to the callback above.
     */
    private void getList() {
        classCoursePost.page = current_page;
        classCoursePost.execute();
    }
}
