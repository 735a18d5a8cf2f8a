/*
 * Shows one course's detail screen: a cover image, title and price, an introduction web page and a
 * chapter catalog whose lessons open either a live room or an inline video player. onCreate reads
 * the course id and init prepares the list and player. onResume then fetches the course through
 * classDetailPost, whose success callback stores bean and calls setView to fill the screen. The
 * buy button opens an order screen whose OK result triggers another fetch.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lc.kaozhengtong.bean.CourseFirstlevelBean;
import com.lc.kaozhengtong.bean.CourseSecondaryBean;
import com.lc.kaozhengtong.conn.ClassDetailPost;
import com.lc.kaozhengtong.live.activity.LivePlayerActivity;
import com.lc.kaozhengtong.util.Constant;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class ClassCatalogActivity extends BaseActivity implements OnVideoControlListener {

    ImageView course_iv_pic;
    @BoundView(R.id.course_tv_collect)
    ImageView course_tv_collect;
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
    @BoundView(R.id.course_catalog_bd_view)
    BDVideoView course_catalog_bd_view;
    private Intent intent;
    private String courseId;
    private CourseDetailBean bean;
    private CourseCatalogAdapter courseCatalogAdapter;
    /**
     * True only when the fetched price parses to zero or below; an empty price leaves the previous
     * value, which starts as false.
     */
    private boolean isFree = false;
    /**
     * Shared request object: callers set id before each execute, and a successful reply replaces
     * bean and redraws the screen.
     */
    private ClassDetailPost classDetailPost = new ClassDetailPost(new AsyCallBack<CourseDetailBean>() {
        @Override
        public void onSuccess(String toast, int what, CourseDetailBean response) throws Exception {
            super.onSuccess(toast, what, response);
            bean = response;
            setView();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);
        }
    });

    /**
     * Runs after every successful fetch, so the adapter and its click listener are rebuilt from
     * the latest bean each time.
     */
    private void setView() {
        if (bean == null) {
            UtilToast.show("课程不存在或其他异常,请稍后重试");
            return;
        }
        courseTitle.setText(bean.getTitle());
        // The size span covers index 0 to 1, which is only the currency sign. For a price of 99,
        // the text is ￥99, and only ￥ is drawn at the scaled size of 25.
        SpannableString ss = new SpannableString("￥" + bean.getPrice());
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) ScaleScreenHelperFactory.getInstance().getSize(25));
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        coursePrice.setText(ss);

        String courses = bean.getPrice();
        if (!TextUtils.isEmpty(courses)) {
            // A price that is not a number makes parseDouble throw here. Example: 0 or 0.00 gives
            // isFree true, while 99.5 gives false.
            Double priceDouble = Double.valueOf(Double.parseDouble(courses));
            if (priceDouble > 0) {
                isFree = false;
            } else {
                isFree = true;
            }
        }

        GlideBindAdapter.loadRectResImage(course_iv_pic,R.mipmap.default_long,bean.getPic_url());
        courseCatalogAdapter = new CourseCatalogAdapter(this, bean.getChapters());
        firstLevelRv.setAdapter(courseCatalogAdapter);
        courseCatalogAdapter.setOnSecondClickListener(new CourseCatalogAdapter.OnSecondClickListener() {
            @Override
            public void onSecondClick(int firstPosition, int secondPosition) {
                // Guests are sent to log in before any lesson check is made.
                if (Constant.isTourist()) {
                    startActivity(new Intent(ClassCatalogActivity.this, LoginActivity.class));
                    return;
                }

                // The indices come from the adapter and are looked up in the same bean the adapter
                // was built with.
                CourseFirstlevelBean firstlevelBean = bean.getChapters().get(firstPosition);
                final CourseSecondaryBean secondaryBean = firstlevelBean.getSecondaryList().get(secondPosition);
                // An is_buy of 1 is treated as not purchased, which matches the buy-button text
                // below; free courses pass this check.
                if (bean.getIs_buy() == 1 && !isFree) {
                    UtilToast.show("您还未购买,请购买后观看!");
                    return;
                }
                // Type 1 is live. pre_broadcast 2 opens the live room, 1 and 3 show not-started
                // and ended notices, and any other value does nothing.
                if (secondaryBean.getType().equals("1")) {//直播
                    if (secondaryBean.getPre_broadcast() == 2) {
                        String teacherName;
                        // The nickname is preferred, with the real name as the fallback when the
                        // nickname is empty.
                        if (TextUtils.isEmpty(secondaryBean.getTeacher_nickName())) {
                            teacherName = secondaryBean.getTeacher_name();
                        } else {
                            teacherName = secondaryBean.getTeacher_nickName();
                        }
                        LivePlayerActivity.start(ClassCatalogActivity.this,secondaryBean.getVideo_link(),secondaryBean.getId(),teacherName,secondaryBean.getTeacher_avatar(),secondaryBean.getTeacher_id(),bean.getId());
                    } else if (secondaryBean.getPre_broadcast() == 1) {
                        UtilToast.show("还未开播");
                    } else if (secondaryBean.getPre_broadcast() == 3) {
                        UtilToast.show("直播已结束");
                    }
                } else if (!TextUtils.isEmpty(secondaryBean.getVideo_link())) {
                    // The player reads its title and path straight from the chosen lesson through
                    // this anonymous adapter.
                    IVideoInfo iVideoInfo = new IVideoInfo() {
                        @Override
                        public String getVideoTitle() {
                            return secondaryBean.getTitle();
                        }

                        @Override
                        public String getVideoPath() {
                            return secondaryBean.getVideo_link();
                        }
                    };
                    course_catalog_bd_view.setVisibility(View.VISIBLE);
                    course_catalog_bd_view.startPlayVideo(iVideoInfo);
                } else {
                    UtilToast.show("视频不存在或还未上传!");
                }
            }
        });
        // An is_buy of 1 shows a clickable buy button and any other value shows a non-clickable
        // purchased label. A free course then overrides either one with a non-clickable free
        // label.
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
        initWebView(course_web, bean.getCourse_introduction_link());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_catalog);
        ButterKnife.bind(this);
        intent = getIntent();
        if (intent != null) {
            // The id stays null when the extra is absent, and init then shows a notice and
            // finishes the activity.
            courseId = intent.getStringExtra("id");
        }
        init();
    }

    private void init() {
        if (TextUtils.isEmpty(courseId)) {
            UtilToast.show("课程不存在,请刷新重试");
            finish();
        }
        course_tv_collect.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        firstLevelRv.setLayoutManager(linearLayoutManager);
        // Replaces the manager set just above with one that refuses vertical scrolling, so, with
        // nested scrolling also off, the catalog list does not scroll by itself.
        firstLevelRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        firstLevelRv.setNestedScrollingEnabled(false);
        firstLevelRv.setHasFixedSize(true);
        firstLevelRv.setFocusable(false);

        // Player callbacks for back, full screen and retry come back to this activity.
        course_catalog_bd_view.setOnVideoControlListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player's lifecycle follows the activity: onStart, onStop and onDestroy are each
        // forwarded, with destroy sent before super.onDestroy.
        course_catalog_bd_view.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        course_catalog_bd_view.onStop();
    }


    @Override
    protected void onDestroy() {
        course_catalog_bd_view.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The full-screen window flag follows orientation: it is set in landscape and cleared in
        // portrait, and other orientations leave it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back rotates the screen to portrait instead of leaving, unless the player
        // reports a lock, in which case back does nothing.
        if (DisplayUtils.isPortrait(this)) {
            super.onBackPressed();
        } else {
            if (!course_catalog_bd_view.isLock()) {
                DisplayUtils.toggleScreenOrientation(this);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_advisory_rl:
                // Guests go to login. Otherwise MainActivity's callback gets 124 and MainActivity
                // is started; if it is already in the task, CLEAR_TOP closes the activities above
                // it and SINGLE_TOP reuses that instance. Any exception from the cast or calls is
                // printed and the click ends.
                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                try {
                    ((MainActivity.MainCallBack) getAppCallBack(MainActivity.class)).onItem(124);
                    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.course_iv_back:
                finish();
                break;
            case R.id.course_introduction_tv:
                // The two tab cases mirror each other: each highlights its own label and underline
                // and shows its content, the web view or the catalog list, while hiding the other
                // tab's.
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
            case R.id.purchase_but://立即购买

                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Passes the whole course bean and type 1 to the order screen; the BUY request
                // code lets onActivityResult recognise the result.
                startActivityForResult(new Intent(this, DetermineOrderFormActivity.class)
                        .putExtra("bean",bean)
                        .putExtra("type",1),BUY);
                break;
        }
    }

    /**
     * The request code for the order screen, matched in onActivityResult.
     */
    private final int BUY=9574;

    @Override
    public void onBack() {
        // The player's back button behaves like the device back key, so in landscape it returns
        // the screen to portrait.
        onBackPressed();
    }

    @Override
    public void onFullScreen() {
        // Full screen is produced by rotating the screen; onConfigurationChanged then sets the
        // window flag.
        DisplayUtils.toggleScreenOrientation(this);
    }

    @Override
    public void onRetry(int errorStatus) {
        // Retry only logs the error status; nothing is reloaded.
        Log.e(TAG, "onRetry errorStatus :" + errorStatus);
    }

    private final String TAG = "ClassCatalog";

    @Override
    protected void onResume() {
        super.onResume();
        // The course is fetched on every resume, so returning from another screen shows fresh data
        // through setView.
        classDetailPost.id = courseId;
        classDetailPost.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the order screen fetches again, so the price button and lesson
        // access reflect the purchase.
        if(resultCode==RESULT_OK&&requestCode==BUY){
            classDetailPost.id = courseId;
            classDetailPost.execute();
        }
    }
}
