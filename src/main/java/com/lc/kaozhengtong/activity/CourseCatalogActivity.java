/*
 * Shows one course's detail screen: it reads the course id from the launching Intent, fetches the
 * course details on every resume, and fills the title, price, cover, intro page, chapter list and
 * purchase and collect states from the result. Tapping a chapter item opens a live room, plays a
 * recorded video in the embedded player, or shows a toast explaining why it cannot; the choice
 * depends on login, purchase state, price and item type. Purchasing goes through an order screen
 * started for a result, and collecting goes through CollectPost; both lead to a fresh detail
 * fetch. The activity also forwards lifecycle calls to the player and handles orientation for
 * fullscreen playback.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.boredream.bdvideoplayer.BDVideoView;
import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.OnVideoControlListener;
import com.boredream.bdvideoplayer.utils.DisplayUtils;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.CourseCatalogAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.CourseDetailBean;
import com.lc.kaozhengtong.bean.CourseSecondaryBean;
import com.lc.kaozhengtong.conn.CollectPost;
import com.lc.kaozhengtong.conn.CourseDetailPost;
import com.lc.kaozhengtong.live.activity.LivePlayerActivity;
import com.lc.kaozhengtong.util.Constant;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

/**
 * 课程目录
 */

public class CourseCatalogActivity extends BaseActivity implements OnVideoControlListener {
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind in onCreate, and
     * cleared by its unbind. Their names and types must match the assignments there.
     */
    ImageView course_iv_pic;
    BannerViewPager course_banner;
    ZoomIndicator course_banner_zoom;
    ImageView course_iv_back;
    WebView course_web;
    TextView course_introduction_tv;
    View course_introduction_line;
    FrameLayout courseIntroduction;
    TextView courseCatalogTv;
    View courseCatalogLine;
    FrameLayout courseCatalog;
    RecyclerView firstLevelRv;
    TextView courseTitle;
    TextView coursePrice;
    TextView purchaseBut;
    RelativeLayout course_advisory_rl;
    ImageView course_tv_collect;
    @BoundView(R.id.course_catalog_bd_view)
    BDVideoView course_catalog_bd_view;
    private Intent intent;
    private String courseId;
    private CourseDetailBean bean;
    /**
     * Recomputed from the price in setView. It keeps its previous value when the price is empty,
     * and it starts as false.
     */
    private boolean isFree = false;
    /**
     * Fetches details for courseDetailPost.id. On success the result replaces bean and setView
     * redraws the whole screen; on failure only the server message is shown.
     */
    private CourseDetailPost courseDetailPost = new CourseDetailPost(new AsyCallBack<CourseDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, CourseDetailBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            CourseCatalogActivity.this.bean = bean;
            setView();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });
    /**
     * Toggles the collect state on the server. After success it refetches the details, so setView
     * reads the new is_concern_collection value and swaps the icon.
     */
    private CollectPost collectPost = new CollectPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show(toast);
            courseDetailPost.id = courseId;
            courseDetailPost.execute();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });
    private CourseCatalogAdapter courseCatalogAdapter;

    /**
     * Rebuilds every data-driven part of the screen from bean. It runs after each successful fetch
     * and creates a new adapter and click listener each time.
     */
    private void setView() {
        if (bean == null) {
            UtilToast.show("课程不存在或其他异常,请稍后重试");
            return;
        }
        courseTitle.setText(bean.getTitle());
        // The price is prefixed with the currency sign, and only that first character (span 0 to
        // 1) gets an absolute size from the scaling helper at 25. For price "99" the text is "￥99"
        // with just "￥" resized.
        SpannableString spanString = new SpannableString("￥" + bean.getPrice());
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) ScaleScreenHelperFactory.getInstance().getSize(25));
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        coursePrice.setText(spanString);

        // A price that parses to more than zero marks the course as paid; zero or less marks it
        // free. For example, "99.00" gives isFree false, while "0" or "0.00" gives true.
        String price = bean.getPrice();
        if (!TextUtils.isEmpty(price)) {
            if (Double.valueOf(Double.parseDouble(price)) > 0) {
                isFree = false;
            } else {
                isFree = true;
            }
        }

        GlideBindAdapter.loadRectResImage(course_iv_pic, R.mipmap.default_long, bean.getPic_url());
        courseCatalogAdapter = new CourseCatalogAdapter(this, bean.getChapters());
        firstLevelRv.setAdapter(courseCatalogAdapter);
        // Handles taps on a second-level item. The group and child positions index into
        // bean.getChapters() and each chapter's secondary list, matching the list handed to the
        // adapter above.
        courseCatalogAdapter.setOnSecondClickListener(new CourseCatalogAdapter.OnSecondClickListener() {
            @Override
            public void onSecondClick(int groupPosition, int childPosition) {
                // Guests are sent to login first, so none of the purchase or item checks below run
                // for them.
                if (Constant.isTourist()) {
                    startActivity(new Intent(CourseCatalogActivity.this, LoginActivity.class));
                    return;
                }
                CourseSecondaryBean bean1 = bean.getChapters().get(groupPosition).getSecondaryList().get(childPosition);

                // An is_buy of 1 is the not-purchased case here; the same value makes the button
                // read buy-now below. Paid courses in that state cannot be played, but free ones
                // can.
                if (bean.getIs_buy() == 1 && !isFree) {
                    UtilToast.show("您还未购买,请购买后观看!");
                    return;
                }

                // Type "1" items are live sessions, and pre_broadcast picks the outcome. A value
                // of 2 opens the live player, 1 and 3 only show a toast, and any other value does
                // nothing.
                if (bean1.getType().equals("1")) {
                    //STATUS_NOT_BEGIN, 未开播
                    //STATUS_STARTED, 已开播
                    //STATUS_FINISHED, 已结束
                    if (bean1.getPre_broadcast() == 2) {
                        String nameStr = "";
                        // The teacher's nickname is preferred as the display name. The real name
                        // is used when the nickname is empty.
                        if (TextUtils.isEmpty(bean1.getTeacher_nickName())) {
                            nameStr = bean1.getTeacher_name();
                        } else {
                            nameStr = bean1.getTeacher_nickName();
                        }
                        LivePlayerActivity.start(CourseCatalogActivity.this, bean1.getVideo_link(), bean1.getId(),
                                nameStr, bean1.getTeacher_avatar(), bean1.getTeacher_id(), bean.getId());
                    } else if (bean1.getPre_broadcast() == 1) {
                        UtilToast.show("还未开播");
                    } else if (bean1.getPre_broadcast() == 3) {
                        UtilToast.show("直播已结束");
                    }
                } else {
                    // Any type other than "1" is handled as a recorded video. With a link, the
                    // player is made visible and starts playing it in place; without one, only a
                    // toast appears.
                    if (!TextUtils.isEmpty(bean1.getVideo_link())) {
                        IVideoInfo videoInfo = new IVideoInfo() {
                            @Override
                            public String getVideoTitle() {
                                return bean1.getTitle();
                            }

                            @Override
                            public String getVideoPath() {
                                return bean1.getVideo_link();
                            }
                        };

                        course_catalog_bd_view.setVisibility(View.VISIBLE);
                        course_catalog_bd_view.startPlayVideo(videoInfo);
                    } else {
                        UtilToast.show("视频不存在或还未上传!");
                    }
                }

            }
        });


        // The button text follows is_buy first, then a free course overrides it to free and not
        // clickable whatever the purchase state. For example, is_buy 1 with price "0" ends as
        // free.
        if (bean.getIs_buy() == 1) {
            purchaseBut.setText("立即购买");
            purchaseBut.setClickable(true);
        } else {
            purchaseBut.setText("已购买");
            purchaseBut.setClickable(false);
        }

        if (isFree) {
            purchaseBut.setText("免费");
            purchaseBut.setClickable(false);
        }

        // An is_concern_collection of 1 selects the uncollect image; any other value selects the
        // collect image.
        if (bean.getIs_concern_collection() == 1) {
            course_tv_collect.setImageResource(R.mipmap.uncollect);
        } else {
            course_tv_collect.setImageResource(R.mipmap.collect);
        }

        initWebView(course_web, bean.getCourse_introduction_link());
    }

    /**
     * Binds views, reads the course id from the "id" extra and prepares the chapter list and
     * player listener. The first detail fetch is left to onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_catalog);
        ButterKnife.bind(this);
        intent = getIntent();
        if (intent != null) {
            courseId = intent.getStringExtra("id");
        }
        // finish() does not end this method. The list and player setup below still run before the
        // activity closes.
        if (TextUtils.isEmpty(courseId)) {
            UtilToast.show("课程不存在,请刷新重试");
            finish();
        }

        LinearLayoutManager orderRvLayoutManager = new LinearLayoutManager(this);
        firstLevelRv.setLayoutManager(orderRvLayoutManager);

        // This layout manager replaces the one set just above. It reports that it cannot scroll
        // vertically, so the chapter list itself never scrolls.
        firstLevelRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        });

        firstLevelRv.setNestedScrollingEnabled(false);
        firstLevelRv.setHasFixedSize(true);
        firstLevelRv.setFocusable(false);

        course_catalog_bd_view.setOnVideoControlListener(this);
    }

    /**
     * Single click handler for the six views wired in the ViewBinder, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_iv_back:
                finish();
                break;
            // The two tab labels switch between the intro web page and the chapter list. The
            // tapped tab gets the highlight colour, its underline and its content; the other tab's
            // underline and content are set to GONE.
            case R.id.course_introduction_tv:
                course_introduction_tv.setTextColor(getResources().getColor(R.color.mine_order_color));
                course_introduction_line.setVisibility(View.VISIBLE);
                course_web.setVisibility(View.VISIBLE);

                courseCatalogTv.setTextColor(getResources().getColor(R.color.text_333));
                courseCatalogLine.setVisibility(View.GONE);
                firstLevelRv.setVisibility(View.GONE);
                break;
            case R.id.course_catalog_tv:
                course_introduction_tv.setTextColor(getResources().getColor(R.color.text_333));
                course_introduction_line.setVisibility(View.GONE);
                course_web.setVisibility(View.GONE);

                courseCatalogTv.setTextColor(getResources().getColor(R.color.mine_order_color));
                courseCatalogLine.setVisibility(View.VISIBLE);
                firstLevelRv.setVisibility(View.VISIBLE);
                break;
            // Guests are sent to login. Everyone else opens the order screen with the course bean
            // and type 2, and a RESULT_OK returned under the BUY request code leads to a refetch
            // in onActivityResult.
            case R.id.purchase_but:
                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivityForResult(new Intent(this, DetermineOrderFormActivity.class)
                        .putExtra("bean", bean).putExtra("type", 2), BUY);
                break;
            case R.id.course_advisory_rl:
                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Calls onItem(124) on MainActivity's registered callback, then brings
                // MainActivity to the front, clearing activities above it. If the lookup, cast or
                // call throws, the exception is printed and the screen stays as it is.
                try {
                    ((MainActivity.MainCallBack) getAppCallBack(MainActivity.class)).onItem(124);
                    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.course_tv_collect:
                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // 课程详情尚未加载成功时无法收藏
                if (bean == null) {
                    break;
                }
                // The type and id sent to the server come from the bean of the last successful
                // fetch.
                collectPost.type = bean.getType();
                collectPost.classorcourseid = bean.getId();
                collectPost.execute();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Player lifecycle calls mirror the activity's onStart and onStop.
        course_catalog_bd_view.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        course_catalog_bd_view.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass tears down the activity.
        course_catalog_bd_view.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //configuration的newConfig参数代表手机当前的方向，检测到手机翻转的时候会自动传递新的的newConfig参数过来，我们只需要判断手机当前是横屏还是竖屏状态，做出相应的操作就好了

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 当前为竖屏模式
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏模式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    @Override
    public void onBackPressed() {
        // In landscape, back first rotates the screen to portrait unless the player is locked;
        // when it is locked, back does nothing. Only in portrait does back leave the screen.
        if (!DisplayUtils.isPortrait(this)) {
            if (!course_catalog_bd_view.isLock()) {
                DisplayUtils.toggleScreenOrientation(this);// 切换竖屏
            }
        } else {
            super.onBackPressed();// 退出
        }

    }

    @Override
    public void onBack() {
        // The player's back control behaves exactly like the system back key, including the
        // landscape handling.
        onBackPressed();
    }

    @Override
    public void onFullScreen() {
        Log.e("CourseCatalogActivity", "onFullScreen");
        // The fullscreen control only toggles orientation. The window's fullscreen flag is set or
        // cleared separately in onConfigurationChanged.
        DisplayUtils.toggleScreenOrientation(this);// 切换横屏
    }

    @Override
    public void onRetry(int errorStatus) {
        // Retry requests from the player are only logged; playback is not restarted here.
        Log.e("CourseCatalogActivity", "onRetry errorStatus :" + errorStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches details on every resume, so the screen shows the current purchase and collect
        // state each time it returns to the foreground.
        courseDetailPost.id = courseId;
        courseDetailPost.execute();
    }

    /**
     * Request code that links the order screen started in onViewClicked to the check in
     * onActivityResult.
     */
    private final int BUY = 9574;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the order screen triggers a fetch here. onResume runs after this
        // call and fetches again.
        if (resultCode == RESULT_OK && requestCode == BUY) {
            courseDetailPost.id = courseId;
            courseDetailPost.execute();
        }
    }
}
