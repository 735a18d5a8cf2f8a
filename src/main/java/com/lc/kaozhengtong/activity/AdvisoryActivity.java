/*
 * Shows a paged news list with pull-to-refresh, loading page 1 on open and on refresh and
 * appending later pages on load-more. REQUEST_CODE records which kind of request is in flight. The
 * shared callback uses it to decide whether to replace the list and adapter or to append and
 * notify. last_page is read from a refreshed page and bounds load-more.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.AdvisoryAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.AdvisoryBean;
import com.lc.kaozhengtong.conn.NewsListPost;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryActivity extends BaseActivity {
    @BoundView(R.id.abvisory_rv)
    XRecyclerView abvisoryRv;

    private AdvisoryAdapter advisoryAdapter;
    /**
     * current_page is the page last requested. last_page stays 0 until a refresh returns items,
     * and at 0 no load-more request is made.
     */
    private int current_page = 1, last_page = 0;
    private final int REFRESH = 0x1C8, LOAD_MORE = 0x1C9;
    private int REQUEST_CODE = REFRESH;
    private List<AdvisoryBean> list = new ArrayList<>();
    private NewsListPost newsListPost = new NewsListPost(new AsyCallBack<List<AdvisoryBean>>() {
        @Override
        public void onSuccess(String toast, int what, List<AdvisoryBean> advisoryBeans) throws Exception {
            super.onSuccess(toast, what, advisoryBeans);
            // Appends to the list the current adapter already holds, so a notify is enough.
            if (REQUEST_CODE == LOAD_MORE) {
                list.addAll(advisoryBeans);
                abvisoryRv.loadMoreComplete();
                advisoryAdapter.notifyDataSetChanged();
            } else {
                list.clear();
                list = advisoryBeans;
                abvisoryRv.refreshComplete();
                setView();
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);
            if (REQUEST_CODE == LOAD_MORE) {
                if(current_page>1){
                    // Rolls back the page advanced by onLoadMore, so the next load-more asks for
                    // the same page. For example, a failure on page 3 leaves current_page at 2.
                    --current_page;
                }
                abvisoryRv.loadMoreComplete();
            } else {
                abvisoryRv.refreshComplete();
                // A failed refresh still rebuilds the adapter over the current list.
                setView();
            }

        }
    });

    private void setView() {
        advisoryAdapter = new AdvisoryAdapter(this, list);
        abvisoryRv.setAdapter(advisoryAdapter);
        if (list.size() > 0) {
            // The page count is taken from the first item. An empty response leaves last_page at
            // 0, so load-more only shows the end message.
            last_page = list.get(0).getLast_page();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory);
        setBack();
        setTitleName("资讯");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        abvisoryRv.setLayoutManager(manager);

        abvisoryRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current_page = 1;
                last_page = 0;
                REQUEST_CODE = REFRESH;
                getData();
            }

            @Override
            public void onLoadMore() {
                // For example, with current_page 2 and last_page 3, page 3 is requested; at 3 of 3
                // only the end message shows.
                if (current_page < last_page) {
                    ++current_page;
                    REQUEST_CODE = LOAD_MORE;
                    getData();
                } else {
                    UtilToast.show("已经到底了");
                    abvisoryRv.loadMoreComplete();
                }
            }
        });
        getData();
    }

    private void getData() {
        // The page must be set on the shared request before each execute, because refresh and
        // load-more reuse it.
        newsListPost.page = current_page;
        newsListPost.execute();
    }


}
