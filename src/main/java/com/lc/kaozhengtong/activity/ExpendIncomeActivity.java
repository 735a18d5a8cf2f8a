/*
 * Shows a paged list of income and expense records, filtered by three tabs. Every fetch goes
 * through the single ConsumptionPost, whose page and type are set just before execute. The shared
 * REQUEST_CODE tells its callback whether a reply replaces the list (refresh) or is appended (load
 * more). current_page and last_page drive paging: a refresh resets them, setView reads last_page
 * from the first record, and onLoadMore only asks for pages below it. Tab clicks change type,
 * recolor the tabs and start a refresh.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.ExpendIncomeAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.ConsumptionBean;
import com.lc.kaozhengtong.conn.ConsumptionPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ExpendIncomeActivity extends BaseActivity {

    TextView expendIncomeAllTv;
    View expendIncomeAllLine;
    FrameLayout expendIncomeAll;
    TextView expendIncomeWithdrawTv;
    View expendIncomeWithdrawLine;
    FrameLayout expendIncomeWithdraw;
    TextView expendIncomeConsumptionTv;
    View expendIncomeConsumptionLine;
    FrameLayout expendIncomeConsumption;
    XRecyclerView expendIncomeRv;
    private ExpendIncomeAdapter expendIncomeAdapter;
    /**
     * Starts empty so that setView and list.size() work before any reply arrives; after a refresh
     * it becomes the list object the post returned.
     */
    private List<ConsumptionBean> list = new ArrayList<>();
    private int current_page = 1;             //当前页
    /**
     * Stays 0 until a first page arrives, so onLoadMore refuses to page until setView has read the
     * real value.
     */
    private int last_page = 0;                //最后页
    private final int REFRESH = 456;          //下拉刷新标记
    private final int LOAD_MORE = 457;        //加载更多标记
    /**
     * Read by the shared callback to choose between append and replace; it is set before each
     * request and keeps its value until the next one.
     */
    private int REQUEST_CODE = REFRESH;       //请求标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expend_income);
        ButterKnife.bind(this);
        setBack();
        setTitleName("收支明细");
        expendIncomeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置刷新和加载更多监听
        expendIncomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                // Example: on page 1 of 3, current_page becomes 2 and the reply is appended; on
                // page 3 of 3 the toast shows and the footer is closed.
                if (current_page < last_page) {
                    ++current_page;
                    REQUEST_CODE = LOAD_MORE;
                    getList();
                } else {
                    UtilToast.show("已经到底了");
                    expendIncomeRv.loadMoreComplete();
                }
            }
        });
        getList();
    }

    /**
     * Creates a new adapter over the current list instead of notifying the old one, because a
     * refresh swaps in a different list object. last_page keeps its old value when the list is
     * empty.
     */
    private void setView() {
        expendIncomeAdapter = new ExpendIncomeAdapter(this, list);
        expendIncomeRv.setAdapter(expendIncomeAdapter);
        //最后一页
        if (list.size() > 0) {
            last_page = list.get(0).getLast_page();
        }
    }

    private ConsumptionPost consumptionPost = new ConsumptionPost(new AsyCallBack<List<ConsumptionBean>>() {

        @Override
        public void onSuccess(String toast, int type, List<ConsumptionBean> list) throws Exception {
            super.onSuccess(toast, type, list);
            // Appends the next page into the list the adapter already holds, so
            // notifyDataSetChanged is enough.
            if (REQUEST_CODE == LOAD_MORE) {
                ExpendIncomeActivity.this.list.addAll(list);
                expendIncomeRv.loadMoreComplete();
                expendIncomeAdapter.notifyDataSetChanged();
            } else {
                // The old list is cleared and then the reference is replaced with the reply, so
                // setView has to build an adapter on the new list.
                ExpendIncomeActivity.this.list.clear();
                ExpendIncomeActivity.this.list = list;
                expendIncomeRv.refreshComplete();
                setView();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            if (REQUEST_CODE == LOAD_MORE) {
                // Undoes the increment made in onLoadMore so the next scroll asks for the same
                // page again; the check keeps the page from dropping below 1.
                if (current_page > 1) {
                    --current_page;
                }
                expendIncomeRv.loadMoreComplete();
            } else {
                expendIncomeRv.refreshComplete();
                // After a failed refresh the list was not cleared, so the rebuilt adapter still
                // shows the previous rows.
                setView();
            }
        }
    });

    /**
     * 获取列表数据
     */
    private void getList() {
        // Uses whatever current_page and REQUEST_CODE the caller left; the first call from
        // onCreate relies on the REFRESH default.
        consumptionPost.type = type;
        consumptionPost.page = current_page;
        consumptionPost.execute();
    }

    /**
     * 刷新数据
     */
    private void refreshList() {
        // Back to page 1 with last_page 0, so load more is refused until the new first page sets
        // last_page.
        current_page = 1;
        last_page = 0;
        REQUEST_CODE = REFRESH;
        consumptionPost.type = type;
        consumptionPost.page = current_page;
        consumptionPost.execute();
    }


    /**
     * The filter sent with every request, set by onViewClicked: empty for the all tab, "2" for
     * withdraw, "1" for consumption. The initial value matches the all tab.
     */
    private String type = "";

    /**
     * Each case marks the chosen tab with mine_order_color on its text and underline, resets the
     * other two to text_333 text with a white underline, then refreshes from page 1 with the new
     * type.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expend_income_all:
                //全部
                type = "";
                setItem(expendIncomeAllTv, expendIncomeAllLine, R.color.mine_order_color, R.color.mine_order_color);
                setItem(expendIncomeWithdrawTv, expendIncomeWithdrawLine, R.color.text_333, R.color.white);
                setItem(expendIncomeConsumptionTv, expendIncomeConsumptionLine, R.color.text_333, R.color.white);
                refreshList();
                break;
            case R.id.expend_income_withdraw:
                type = "2";
                setItem(expendIncomeWithdrawTv, expendIncomeWithdrawLine, R.color.mine_order_color, R.color.mine_order_color);
                setItem(expendIncomeAllTv, expendIncomeAllLine, R.color.text_333, R.color.white);
                setItem(expendIncomeConsumptionTv, expendIncomeConsumptionLine, R.color.text_333, R.color.white);
                refreshList();
                break;
            case R.id.expend_income_consumption:
                //消费
                type = "1";
                setItem(expendIncomeConsumptionTv, expendIncomeConsumptionLine, R.color.mine_order_color, R.color.mine_order_color);
                setItem(expendIncomeWithdrawTv, expendIncomeWithdrawLine, R.color.text_333, R.color.white);
                setItem(expendIncomeAllTv, expendIncomeAllLine, R.color.text_333, R.color.white);
                refreshList();
                break;
        }
    }

    /**
     * 设置文字颜色和底线
     */
    public void setItem(TextView textView, View view, int textColor, int lineColor) {
        // getColor turns the color resource ids into color values, so callers must pass R.color
        // ids rather than raw colors.
        textView.setTextColor(getResources().getColor(textColor));
        view.setBackgroundColor(getResources().getColor(lineColor));
    }
}
