/*
 * Drives the home tab. It binds its views, builds a fixed grid of eight shortcut entries, then
 * requests index data for the stored category with IndexPost, both at start and on each
 * pull-to-refresh. A successful reply is kept in baseBean, and setView redraws the banner
 * carousel, the rotating news line, the recommended-course grid and the first recommended class
 * from it. The news line rotates through a shared handler and runnable that post every 2000 ms;
 * onResume starts it, while onStop and each redraw stop it. Clicks from the bound views all arrive
 * at onViewClicked, which switches on the view id.
 */
package com.lc.kaozhengtong.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.AdvisoryActivity;
import com.lc.kaozhengtong.activity.ClassActivity;
import com.lc.kaozhengtong.activity.ClassCatalogActivity;
import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.activity.SearchActivity;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.adapter.HomeAdapter;
import com.lc.kaozhengtong.adapter.RecommendCourseAdapter;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ClassBean;
import com.lc.kaozhengtong.bean.HomeBean;
import com.lc.kaozhengtong.bean.HomeIndexBean;
import com.lc.kaozhengtong.bean.LoopBean;
import com.lc.kaozhengtong.conn.IndexPost;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.Constant;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AppV4Fragment {

    @BoundView(R.id.course_classify)
    TextView course_classify;
    /*轮播图
    * */
    BannerViewPager loopViewpager;
    ZoomIndicator bottomScaleLayout;

    @BoundView(R.id.home_course_price_tv)
    TextView home_course_price_tv;

    @BoundView(R.id.recommend_course_rv)
    RecyclerView recommend_course_rv;
    RecommendCourseAdapter courseAdapter;

    /*推荐班级
    * */
    @BoundView(R.id.home_class_ll_all)
    LinearLayout home_class_ll_all;
    LinearLayout rec_class_ll;
    @BoundView(R.id.rec_class_iv)
    ImageView rec_class_iv;
    @BoundView(R.id.rec_class_tv_title)
    TextView rec_class_tv_title;
    @BoundView(R.id.rec_class_tv_price)
    TextView rec_class_tv_price;


    @BoundView(R.id.home_see_more_img)
    ImageView home_see_more_img;
    TextView home_see_more_tv;

    TextSwitcher mTextSwitcherId;

    PullToRefreshScrollView home_pull_scl;
    ImageView homeSearchImg;
    RecyclerView homeRv;
    LinearLayout advisoryLl;
    private HomeAdapter homeAdapter;

    private List<HomeBean> list;

    private List imgList;

    /**
     * Latest successful index reply: null until the first success, and left unchanged by a
     * failure, so setView and the click handlers read whichever reply last succeeded.
     */
    HomeIndexBean baseBean;


    /**
     * Bound to the looper of the thread that constructs the fragment; the news runnable is posted
     * here and removed by stopFlipping.
     */
    private Handler handler = new Handler();
    /**
     * Counts ticks of the news runnable; it is used modulo the list size to pick the headline.
     */
    private int index=0;//index变量递增


    List<String>list_news=new ArrayList<>();

    /**
     * Both paths call onRefreshComplete, so the pull spinner stops whether or not the request
     * succeeds.
     */
    private IndexPost indexPost=new IndexPost(new AsyCallBack<HomeIndexBean>() {
        @Override
        public void onSuccess(String toast, int type, HomeIndexBean t) throws Exception {
            super.onSuccess(toast, type, t);
            home_pull_scl.onRefreshComplete();
            baseBean=t;

            setView();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // On failure only the toast is shown; the views keep the previous reply's content.
            UtilToast.show(toast);
            home_pull_scl.onRefreshComplete();
        }
    });

    private void setView() {

        if (baseBean ==null){
            return;
        }
        if (baseBean.getBanner_list()!=null && baseBean.getBanner_list().size()>0){
            HomeBanner(baseBean.getBanner_list());
        }else {
            loopViewpager.setVisibility(View.GONE);
            bottomScaleLayout.setVisibility(View.GONE);
        }
        // The order matters: stopFlipping removes the pending post only while the list still has
        // more than one entry, so calling it after clear would return early and leave the old loop
        // running over the new list.
        stopFlipping();
        list_news.clear();
        mTextSwitcherId.setText("");
        if (baseBean.getNews_list()!=null&&baseBean.getNews_list().size()>0){
            list_news=baseBean.getNews_list();
            // A single headline is added a second time so the size becomes 2 and passes the size
            // check in startFlipping; the line then alternates between two copies of the same
            // text.
            if (list_news.size()==1){
                list_news.add(list_news.get(0));
            }
            startFlipping();
        }

        // The adapter is rebuilt on each reply, and the click listener reads baseBean at click
        // time, so position indexes the current course list.
        courseAdapter=new RecommendCourseAdapter(getContext(), baseBean.getCouser_list());
        recommend_course_rv.setAdapter(courseAdapter);

        courseAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                startActivity(new Intent(getContext(),CourseCatalogActivity.class).putExtra("id", baseBean.getCouser_list().get(position).getId()));
            }
        });

        // Only entry 0 of the class list is shown; the rec_class_ll click opens the catalog for
        // that same entry.
        if (baseBean.getClass_couser_list()!=null && baseBean.getClass_couser_list().size()>0){
            home_class_ll_all.setVisibility(View.VISIBLE);
            ClassBean classBean=baseBean.getClass_couser_list().get(0);
            GlideBindAdapter.loadCircleCornersAllImage(rec_class_iv,R.mipmap.default_long,classBean.getPic_url(),10);
            rec_class_tv_title.setText(classBean.getTitle());
            home_course_price_tv.setText("¥"+classBean.getPrice());
            // The follower count is written and then hidden at once; the price goes to
            // home_course_price_tv with a ¥ prefix.
            rec_class_tv_price.setText(classBean.getCollect_num()+"人关注");
            rec_class_tv_price.setVisibility(View.GONE);
            home_see_more_tv.setVisibility(View.VISIBLE);
            home_see_more_img.setVisibility(View.VISIBLE);
        }else {
            home_class_ll_all.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the fields not marked @BoundView and wires the six click listeners;
        // this must happen before init touches homeRv, mTextSwitcherId or home_pull_scl.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs only after the views are bound, because it configures them and fires the first
        // request.
        init();
    }

    private void init() {
        course_classify.setText(BaseApplication.mPreferences.getCatName());

        // Four columns for the eight entries from setData give two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        homeRv.setLayoutManager(gridLayoutManager);

        // setData must run before the adapter is built so that HomeAdapter receives the filled
        // list.
        setData();

        homeAdapter = new HomeAdapter(getActivity(), list);
        homeRv.setAdapter(homeAdapter);


        mTextSwitcherId.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        mTextSwitcherId.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top));
        // 为TextSwitcher提供显示新闻用的TextView
        mTextSwitcherId.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setTextSize(16);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(Color.parseColor("#666666"));
                return textView;
            }
        });

        recommend_course_rv.setLayoutManager(new GridLayoutManager(getContext(),2));

        home_pull_scl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The category id is read again on every pull, so a category chosen since the last load is
        // used.
        home_pull_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                indexPost.cat_id= BaseApplication.mPreferences.getCatId();
                indexPost.execute();
            }
        });

        indexPost.cat_id= BaseApplication.mPreferences.getCatId();
        indexPost.execute();
    }


    private void HomeBanner(List<LoopBean> list) {
        loopViewpager.setVisibility(View.VISIBLE);
        bottomScaleLayout.setVisibility(View.VISIBLE);


        // Clears the indicator dots from a previous load before the builder attaches the new list
        // to the indicator.
        bottomScaleLayout.removeAllViews();

        PageBean pageBean = new PageBean.Builder<LoopBean>()
                .setDataObjects(list)
                .setIndicator(bottomScaleLayout)
                .builder();

        loopViewpager.setPageMargin(20);
        loopViewpager.setPageTransformer(false, new MzTransformer());

        loopViewpager.setPageListener(pageBean, R.layout.loop_layout, new PageHelperListener<LoopBean>() {
            @Override
            public void getItemView(View view, final LoopBean data) {

                ImageView imageView = view.findViewById(R.id.loop_icon);

                GlideBindAdapter.loadRectResImage(imageView,R.mipmap.default_long,data.getPic());

                // Each page opens WebActivity, passing the item's text as the title and its url.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), WebActivity.class).putExtra("title",data.getText()).putExtra("url",data.getUrl()));
                    }
                });

            }


        });
    }


    private void setData() {
        list = new ArrayList<>();
        String[] str = {"直播课程", "免费课程", "付费课程", "在线练习", "合作加盟", "找工作", "我要赚钱", "在线报名"};

        int[] drawable = {R.mipmap.sy_zbkc, R.mipmap.sy_mfkc, R.mipmap.sy_ffkc, R.mipmap.sy_zxlx, R.mipmap.sy_hzjm, R.mipmap.sy_zgz, R.mipmap.sy_wyzq, R.mipmap.sy_zxbm};

        // The loop is bounded by the drawable array; str has the same eight entries, so each icon
        // pairs with the label at the same index.
        for (int i = 0; i < drawable.length; i++) {
            HomeBean bean = new HomeBean();
            bean.setImg(drawable[i]);
            bean.setStr(str[i]);
            list.add(bean);
        }
    }




    /**
     * 轮播效果
     */
    public void startFlipping() {
        if (list_news.size()<=1){
            return;
        }
        // Removing before posting keeps one pending callback, even when this is called again from
        // onResume or from the runnable itself.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 2000);// 打开定时器，执行操作
    }

    /**
     * 停止轮播
     */
    public void stopFlipping() {
        // Same guard as startFlipping: with one entry or none, nothing was posted.
        if (list_news.size()<=1){
            return;
        }
        handler.removeCallbacks(runnable);// 关闭定时器

    }


    /**
     * Each tick advances index, shows list_news[index % size], wraps index to 0 when it equals
     * size, then reposts through startFlipping. With three headlines and index 0, ticks show
     * entries 1, 2 and then 0 (index 3 wraps to 0), repeating every 2000 ms.
     */
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            index++;
            mTextSwitcherId.setText(list_news.get(index % list_news.size()));
            if (index==list_news.size()){
                index=0;
            }
            startFlipping();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onResume() {
        super.onResume();
        startFlipping();

    }

    @Override
    public void onStop() {
        super.onStop();
        stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the nine ButterKnife-bound fields.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_img:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.advisory_ll:
                startActivity(new Intent(getContext(), AdvisoryActivity.class));
                break;
            // Passes code 123 to the MainActivity callback obtained through getAppCallBack; any
            // exception, including a failed cast, is printed and the click has no effect.
            case R.id.return_but:
                try {
                    ((MainActivity.MainCallBack) getAppCallBack(MainActivity.class)).onItem(123);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rec_class_ll:
                // Reads entry 0 of the class list from the last successful reply, the same entry
                // setView displayed.
                startActivity(new Intent(getContext(), ClassCatalogActivity.class).putExtra("id",baseBean.getClass_couser_list().get(0).getId()));
                break;
            case R.id.home_see_more_tv:
                startActivity(new Intent(getContext(), ClassActivity.class));
                break;
            case R.id.rec_class_advisory_rl:
                // Tourists are sent to LoginActivity; other users reach MainActivity through
                // mHandler.
                if (Constant.isTourist()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Sending message 0 makes the callback run on a later turn of the handler's
                // looper, not inside the click.
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    /**
     * Ignores the message contents and always passes code 124 to the MainActivity callback,
     * printing any exception.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                ((MainActivity.MainCallBack) getAppCallBack(MainActivity.class)).onItem(124);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Public entry for reloading after the stored category changes: it updates the category label
     * and re-runs the request, whose result arrives through the indexPost callback; any exception
     * is printed.
     */
    public void refresh(){
        try {
            course_classify.setText(BaseApplication.mPreferences.getCatName());
            indexPost.cat_id= BaseApplication.mPreferences.getCatId();
            indexPost.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
