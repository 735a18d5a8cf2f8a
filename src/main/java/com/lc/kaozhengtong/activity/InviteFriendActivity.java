/*
 * Shows the paged list of invited friends in a pull-to-refresh list. onCreate, pull-to-refresh and
 * load-more all call getList, which sends one shared request object with the current page number.
 * Its callback reads REQUEST_CODE, set just before each request, to choose between two paths. On
 * load-more it appends the results. On refresh it replaces the list and rebuilds the adapter in
 * setView. That also reads the total page count, which later gates load-more.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.InviteFriendAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.MyFriendBean;
import com.lc.kaozhengtong.conn.MyFriendListPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 已邀请好友
 */
public class InviteFriendActivity extends BaseActivity {

    XRecyclerView inviteFriendRv;
    private InviteFriendAdapter inviteFriendAdapter;
    private List<MyFriendBean> list = new ArrayList<>();

    private int current_page = 1;
    private int last_page = 0;

    private final int REFRESH = 456;
    private final int LOAD_MORE = 457;
    /**
     * The shared callback reads this to decide whether a response appends to the list or replaces
     * it; it starts as REFRESH so the first load from onCreate replaces.
     */
    private int REQUEST_CODE = REFRESH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);

        setBack();
        setTitleName("已邀请好友");

        inviteFriendRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        inviteFriendRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current_page = 1;
                // Resetting last_page to 0 blocks load-more until the refreshed list supplies a
                // new page count in setView.
                last_page = 0;
                REQUEST_CODE = REFRESH;
                getList();
            }

            @Override
            public void onLoadMore() {
                // Example: at page 2 of 3, page 3 is requested; at page 3 of 3, or while last_page
                // is still 0, only the end toast shows and the footer is closed.
                if (current_page < last_page) {
                    current_page += 1;
                    REQUEST_CODE = LOAD_MORE;
                    getList();
                } else {
                    UtilToast.show("已经到底了");
                    inviteFriendRv.loadMoreComplete();
                }
            }
        });
        getList();
    }

    private void setView() {
        inviteFriendAdapter = new InviteFriendAdapter(this, list);
        inviteFriendRv.setAdapter(inviteFriendAdapter);

        if (list.size() > 0) {
            // The page count is read from the first item; an empty result leaves the previous
            // last_page in place.
            last_page = list.get(0).getLast_page();
        }
    }

    private MyFriendListPost myFriendListPost = new MyFriendListPost(new AsyCallBack<List<MyFriendBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<MyFriendBean> myFriendBeans) throws Exception {
            super.onSuccess(toast, type, myFriendBeans);

            // Load-more needs last_page above 1, which only setView sets, and setView also creates
            // the adapter, so it exists on this path.
            if (REQUEST_CODE == LOAD_MORE) {
                list.addAll(myFriendBeans);
                inviteFriendRv.loadMoreComplete();
                inviteFriendAdapter.notifyDataSetChanged();
            } else {
                list.clear();
                // After clearing the old items, the field points at the returned list itself, so
                // later load-more results are added into that object.
                list = myFriendBeans;
                inviteFriendRv.refreshComplete();
                setView();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);

            // A failed load-more steps current_page back so the same page is requested next time;
            // the check keeps it at 1 or more.
            if (REQUEST_CODE == LOAD_MORE) {
                if (current_page > 1) {
                    current_page -= 1;
                }
                inviteFriendRv.loadMoreComplete();
            } else {
                inviteFriendRv.refreshComplete();
                // A failed refresh still rebuilds the adapter over whatever list is currently
                // held.
                setView();
            }
        }
    });

    private void getList() {
        // The page is written into the shared request object before every execute.
        myFriendListPost.page = current_page;
        myFriendListPost.execute();
    }
}
