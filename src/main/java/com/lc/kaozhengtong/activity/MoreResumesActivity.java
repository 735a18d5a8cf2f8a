/*
 * Shows a paged list of resumes that can be filtered by category, city and purchase state, and
 * opens a resume or a purchase screen when an item is tapped. Pull-to-refresh and every filter
 * choice go through refreshList, which resets paging and stores the filters on the shared
 * lookJobListPost. Scrolling to the end goes through getList with the next page. The list callback
 * reads REQUEST_CODE to decide whether to append to list or to replace it and rebuild the adapter
 * in setView, which also sets last_page. Tapping an item sends resumePost, whose callback opens
 * the resume on code 200 or the purchase screen on code 400.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.MoreResumesAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.MineResumeBean;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.conn.LookJobListPost;
import com.lc.kaozhengtong.conn.ResumePost;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.MoreResumesPopup;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

//更多简历
public class MoreResumesActivity extends BaseActivity implements View.OnClickListener {

    @BoundView(R.id.more_resumes_rv)
    XRecyclerView more_resumes_rv;

    @BoundView(isClick = true, value = R.id.more_resumes_ll_classify)
    LinearLayout more_resumes_ll_classify;

    @BoundView(R.id.more_resumes_iv_classify)
    ImageView more_resumes_iv_classify;

    @BoundView(R.id.more_resumes_tv_classify)
    TextView more_resumes_tv_classify;

    @BoundView(isClick = true, value = R.id.more_resumes_ll_area)
    LinearLayout more_resumes_ll_area;

    @BoundView(R.id.more_resumes_iv_area)
    ImageView more_resumes_iv_area;

    @BoundView(R.id.more_resumes_tv_area)
    TextView more_resumes_tv_area;

    @BoundView(isClick = true, value = R.id.more_resumes_ll_one)
    LinearLayout more_resumes_ll_one;

    @BoundView(R.id.more_resumes_iv_one)
    ImageView more_resumes_iv_one;

    @BoundView(R.id.more_resumes_tv_one)
    TextView more_resumes_tv_one;

    @BoundView(R.id.more_resumes_view)
    View more_resumes_view;


    private MoreResumesAdapter resumesAdapter;
    /**
     * One popup, anchored on more_resumes_view, serves the category, area and purchase menus; each
     * onClick case installs its own listener on it before showing it.
     */
    MoreResumesPopup moreResumesPopup;
    //默认为第一页
    private int current_page = 1;
    //默认为0
    private int last_page = 0;
    /**
     * 456 and 457 only need to differ: they mark which kind of request is in flight, so the shared
     * list callback knows whether to append or replace.
     */
    private final int REFRESH = 456;
    //加载更多
    private final int LOAD_MORE = 457;

    //当前请求标识
    private int REQUEST_CODE = REFRESH;

    /**
     * Backing data for the adapter. A refresh points this field at the list returned by the
     * request, while load more appends to it.
     */
    private List<ResumeBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_resumes);
        setBack();
        setTitleName("查看简历");
        moreResumesPopup = new MoreResumesPopup(this, more_resumes_view);
        more_resumes_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        more_resumes_rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                // Example: with last_page 3, loads from page 1 fetch page 2 and then page 3. At
                // page 3 the toast appears and the footer is closed so its spinner stops.
                if (current_page < last_page) {
                    current_page++;
                    //切换请求标识
                    REQUEST_CODE = LOAD_MORE;
                    getList();
                } else {
                    UtilToast.show("已经到底了");
                    more_resumes_rv.loadMoreComplete();
                }
            }
        });
        getList();
    }

    //获取简历列表数据
    private LookJobListPost lookJobListPost = new LookJobListPost(new AsyCallBack<List<ResumeBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<ResumeBean> resumeBeans) throws Exception {
            super.onSuccess(toast, type, resumeBeans);
            // REQUEST_CODE stays LOAD_MORE after an append until refreshList sets it back, so
            // after the first load more only a refresh reaches the replace branch.
            if (REQUEST_CODE == LOAD_MORE) {
                list.addAll(resumeBeans);
                more_resumes_rv.loadMoreComplete();
                resumesAdapter.notifyDataSetChanged();
            } else {
                // The old list is emptied and the field then takes the response list, so setView
                // builds a new adapter on the new reference rather than notifying the existing
                // one.
                list.clear();
                list = resumeBeans;
                more_resumes_rv.refreshComplete();
                setView();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            if (REQUEST_CODE == LOAD_MORE) {
                // Undoes the increment from onLoadMore so the next scroll asks for the same page
                // again; for example, a failed request for page 3 leaves current_page at 2. The
                // check keeps the page at 1 or above.
                if (current_page > 1) {
                    current_page--;
                }
                more_resumes_rv.loadMoreComplete();
            } else {
                more_resumes_rv.refreshComplete();
            }
        }
    });


    private void getList() {
        // Only page and is_buy are written here. address_city and cat_id keep the values from the
        // last refreshList call, or the object's initial values before any filter is chosen.
        lookJobListPost.page = current_page;
        lookJobListPost.is_buy = isBuy;
        lookJobListPost.execute();
    }

    //从第一页重新加载列表
    private void refreshList() {
        // Paging restarts at 1 and last_page is cleared, so load more cannot run past the old
        // total before the new first page reports its own.
        current_page = 1;
        last_page = 0;
        REQUEST_CODE = REFRESH;
        lookJobListPost.page = current_page;
        lookJobListPost.is_buy = isBuy;
        lookJobListPost.address_city = selectCity;
        lookJobListPost.cat_id = cat_id;
        lookJobListPost.execute();
    }


    private void setView() {
        // A new adapter is made on each refresh because list may now be a different object. The
        // click listener reads the list field at click time, so it indexes the current data.
        resumesAdapter = new MoreResumesAdapter(this, list);
        more_resumes_rv.setAdapter(resumesAdapter);
        resumesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Asks for the tapped member's resume, with the stored user id as the viewer; type
                // 2 is also passed on to MineResumeActivity on success.
                resumePost.type = 2;
                resumePost.member_id = list.get(position).getId();
                resumePost.look_member_id = BaseApplication.mPreferences.getUserId();
                resumePost.execute();
            }
        });
        // Each item carries the total page count, so the first item of page 1 is enough to set
        // last_page. An empty page leaves it at 0, and onLoadMore then only shows the bottom
        // toast.
        if (list.size() > 0) {
            last_page = list.get(0).getLast_page();
        }
    }

    /***
     * ==============================================选择地区==========================================================
     */
    private int provincePos = -1;
    /**
     * provincePos and cityPos stay -1 until the first choice and are handed back to showLocation
     * on the next open; selectCity is sent as address_city by refreshList.
     */
    private int cityPos = -1;
    private String selectCity = "";

    /***
     * ====================================================选择分类==========================================================
     */
    private int firstID = -1;
    /**
     * firstID and secondID stay -1 until a category is chosen and are passed back to showClassify;
     * cat_id is sent by refreshList.
     */
    private int secondID = -1;
    private String cat_id = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_resumes_ll_classify:
                //选择搜索分类
                moreResumesPopup.setOnClassifyClickListener(new MoreResumesPopup.OnClassifyClickListener() {
                    @Override
                    public void onClassifyClick(String info, String cat_id, int firstID, int secondID) {
                        MoreResumesActivity.this.firstID = firstID;
                        MoreResumesActivity.this.secondID = secondID;
                        more_resumes_tv_classify.setTextColor(MoreResumesActivity.this.getResources().getColor(R.color.mine_order_color));
                        more_resumes_tv_classify.setText(info);
                        MoreResumesActivity.this.cat_id = cat_id;
                        refreshList();
                        setClickable(true);
                    }
                });
                moreResumesPopup.showClassify(more_resumes_ll_classify, firstID, secondID);
                // All three tabs are disabled while a popup is open, so a second menu cannot be
                // opened over it; only the selection callbacks turn them back on.
                setClickable(false);
                more_resumes_iv_classify.setImageResource(R.mipmap.jt2);
                break;
            case R.id.more_resumes_ll_area:
                //选择地区
                moreResumesPopup.setOnCityClickListener(new MoreResumesPopup.OnCityClickListener() {
                    @Override
                    public void onClick(int provincePos, int cityPos, String selectCity) {
                        more_resumes_tv_area.setText(selectCity);
                        MoreResumesActivity.this.selectCity = selectCity;
                        more_resumes_tv_area.setTextColor(getResources().getColor(R.color.mine_order_color));
                        MoreResumesActivity.this.provincePos = provincePos;
                        MoreResumesActivity.this.cityPos = cityPos;
                        refreshList();
                        setClickable(true);
                    }
                });
                moreResumesPopup.showLocation(more_resumes_ll_area, provincePos, cityPos);
                setClickable(false);
                more_resumes_iv_area.setImageResource(R.mipmap.jt2);
                break;
            case R.id.more_resumes_ll_one:
                //是否已购买
                moreResumesPopup.setOnBuyClickListener(new MoreResumesPopup.OnBuyClickListener() {
                    @Override
                    public void onClick(int buy) {
                        isBuy = buy;
                        // 0 means all resumes and any other value means purchased ones only; the
                        // value is sent as is_buy on every later request.
                        if (isBuy == 0) {
                            more_resumes_tv_one.setText("全部");
                        } else {
                            more_resumes_tv_one.setText("已购买");
                        }
                        refreshList();
                        setClickable(true);
                    }
                });
                moreResumesPopup.showDate(isBuy, more_resumes_ll_one);
                more_resumes_iv_one.setImageResource(R.mipmap.jt2);
                setClickable(false);
                break;
            default:
                break;
        }
    }

    //设置可点击
    private void setClickable(boolean clickable) {
        more_resumes_ll_classify.setClickable(clickable);
        more_resumes_ll_area.setClickable(clickable);
        more_resumes_ll_one.setClickable(clickable);
    }

    /**
     * Purchase filter sent as is_buy by both getList and refreshList; it starts at 0, which the
     * tab labels "全部".
     */
    private int isBuy = 0;

    private ResumePost resumePost = new ResumePost(new AsyCallBack<MineResumeBean>() {
        @Override
        public void onSuccess(String toast, int type, MineResumeBean obj) throws Exception {
            super.onSuccess(toast, type, obj);
            // Code 200 opens the resume with the returned bean. Code 400 shows the server message
            // and opens BuyActivity with request code 6541. Any other code does nothing.
            if (obj.getCode() == 200) {
                startActivity(new Intent(MoreResumesActivity.this, MineResumeActivity.class).putExtra("type", 2).putExtra("bean", obj));
            } else if(obj.getCode() == 400){
                UtilToast.show(toast);
                startActivityForResult(new Intent(MoreResumesActivity.this,BuyActivity.class),6541);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

}
