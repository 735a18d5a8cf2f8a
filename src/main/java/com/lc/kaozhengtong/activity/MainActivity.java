/*
 * Main screen that hosts five bottom-tab fragments in one container and switches between them by
 * hiding the visible fragment and showing the chosen one. onCreate asks for runtime permissions,
 * creates the fragments, highlights the home tab and shows the home fragment. Each tab tap goes
 * from onClick to viewClick, which redraws the tab bar, swaps fragments and records the shown slot
 * in prePos. The study, message and mine tabs send tourists to LoginActivity instead of switching.
 * A static instance, set in onCreate and cleared in onDestroy, lets exitApp and login act on the
 * live activity.
 */
package com.lc.kaozhengtong.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.event.Event;
import com.lc.kaozhengtong.event.EventBusUtil;
import com.lc.kaozhengtong.event.EventbusCaseCode;
import com.lc.kaozhengtong.fragment.ExamSortFragment;
import com.lc.kaozhengtong.fragment.HomeFragment;
import com.lc.kaozhengtong.fragment.LearnCenterFragment;
import com.lc.kaozhengtong.fragment.MessageFragment;
import com.lc.kaozhengtong.fragment.MineFragment;
import com.lc.kaozhengtong.fragment.StudyCenterFragment;
import com.lc.kaozhengtong.util.Constant;
import com.tencent.mm.opensdk.utils.Log;
import com.fenrilio.helper.app.AppCallBack;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.util.UtilToast;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Container that every tab fragment is added to; switching tabs only hides and shows fragments
     * inside it, so added fragments keep their state.
     */
    @BoundView(R.id.main_content)
    FrameLayout mainContent;
    /**
     * Each tab layout must hold its icon as child 0 and its label as child 1, because setItem
     * casts the children in that order.
     */
    @BoundView(value = R.id.home, isClick = true)
    public LinearLayout home;
    @BoundView(value = R.id.exam_sort, isClick = true)
    public LinearLayout examSort;
    @BoundView(value = R.id.learn_center, isClick = true)
    public LinearLayout learnCenter;
    @BoundView(value = R.id.message, isClick = true)
    public LinearLayout message;
    @BoundView(value = R.id.mine, isClick = true)
    public LinearLayout mine;

    /**
     * Tab number of the last accepted tap, from 0 to 4, used as a position in the fragments array.
     */
    public int index = 0;   //初始值为0
    /**
     * After a switch it names the slot now visible, and the next switch hides fragments[prePos];
     * starting at 0 matches the home fragment shown by onCreate.
     */
    public int prePos = 0;  //前一次点击位置，初始化与index保持一致

    /**
     * Order is home, exam sort, study center, message, mine, so the learn-center tab's index 2
     * selects studyCenterFragment.
     */
    private Fragment[] fragments;   //存放fragment
    private FragmentManager fragmentManager;
    /**
     * Replaced with a new transaction on each tab tap, since a committed transaction cannot be
     * committed again.
     */
    private FragmentTransaction transaction;

    private HomeFragment homeFragment;
    private ExamSortFragment examSortFragment;
    private StudyCenterFragment studyCenterFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runtime permissions exist only from API 23, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            int permission5 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permission6 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission7 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int permission8 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR);
            int permission9 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);

            if (permission1 != PackageManager.PERMISSION_GRANTED ||
                    permission2 != PackageManager.PERMISSION_GRANTED ||
                    permission3 != PackageManager.PERMISSION_GRANTED ||
                    permission5 != PackageManager.PERMISSION_GRANTED ||
                    permission6 != PackageManager.PERMISSION_GRANTED ||
                    permission7 != PackageManager.PERMISSION_GRANTED ||
                    permission8 != PackageManager.PERMISSION_GRANTED ||
                    permission9 != PackageManager.PERMISSION_GRANTED) {
                // If any one of the eight is missing, all eight are requested together under
                // request code 3.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR,}, 3);
            }
        }


        // Stored before the rest of setup so the static helpers can reach this activity.
        instance = this;
        setAppCallBack(new MainCallBack());
        ButterKnife.bind(this);

        // Must run before the transaction below, which uses homeFragment and would otherwise get
        // null.
        initFg();

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        //高亮首页
        setItem(home, R.mipmap.shouye_1, R.color.home_text_color);
        // Adding a fragment that is already added throws, so it is added only once.
        if (!homeFragment.isAdded()){
            transaction.add(R.id.main_content, homeFragment);
        }
        // Allowing state loss lets the commit go through even if the activity's state has already
        // been saved.
        transaction.show(homeFragment).commitAllowingStateLoss();

        Log.e("MainAct", "push:" + PushServiceFactory.getCloudPushService().getDeviceId());
    }

    /**
     * 初始化Fragment
     */
    private void initFg() {
        homeFragment = new HomeFragment();
        examSortFragment = new ExamSortFragment();
        studyCenterFragment = new StudyCenterFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();

        learnCenterFragment = new LearnCenterFragment();

        //顺序与底部导航的index对应
        fragments = new Fragment[]{
                homeFragment, examSortFragment, studyCenterFragment, messageFragment, mineFragment
        };
    }

    /**
     * Sets all five tabs to their unselected icon and grey text, so the caller then highlights
     * only the chosen one.
     */
    public void isInitNavigationBar() {
        setItem(home, R.mipmap.shouye_2, R.color.text_999);
        setItem(examSort, R.mipmap.ksfl_2, R.color.text_999);
        setItem(learnCenter, R.mipmap.xxzx_2, R.color.text_999);
        setItem(message, R.mipmap.xx_2, R.color.text_999);
        setItem(mine, R.mipmap.wode_2, R.color.text_999);
    }

    /**
     * Swaps the tab's icon and label colour; the color argument is a resource id resolved through
     * getResources().
     */
    public void setItem(LinearLayout view, int image, int color) {
        ImageView imageView = (ImageView) view.getChildAt(0);
        TextView textView = (TextView) view.getChildAt(1);
        imageView.setImageResource(image);
        textView.setTextColor(getResources().getColor(color));
    }

    /**
     * Activity调用fragment隐藏方法
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // A null fragment is skipped. The hide is committed in its own transaction, apart from the
        // one that shows the new fragment.
        if (fragment != null) {
            transaction.hide(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the five tab ids are handled; any other view id falls through to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.home:
            case R.id.exam_sort:
            case R.id.learn_center:
            case R.id.message:
            case R.id.mine:
                viewClick(v.getId());
                break;
            default:

                break;
        }
    }

    private void viewClick(int id) {
        // Example: home is shown (prePos 0) and message is tapped, so index becomes 3, the bar is
        // redrawn with message lit, fragments[0] is hidden, messageFragment is added if needed and
        // shown, and prePos becomes 3.
        transaction = fragmentManager.beginTransaction();
        switch (id) {
            case R.id.home:
                index = 0;
                isInitNavigationBar();
                setItem(home, R.mipmap.shouye_1, R.color.home_text_color);
                // Tapping the tab already shown only redraws the bar; the new transaction is left
                // uncommitted and nothing is hidden.
                if (index != prePos) {
                    hideFragment(fragmentManager.beginTransaction(), fragments[prePos]);
                    if (!homeFragment.isAdded()){
                        transaction.add(R.id.main_content, homeFragment);
                    }
                    transaction.show(homeFragment).commitAllowingStateLoss();
                    prePos = index;
                }
                break;
            case R.id.exam_sort:
                index = 1;
                isInitNavigationBar();
                setItem(examSort, R.mipmap.fenlei_1, R.color.home_text_color);
                if (index != prePos) {
                    hideFragment(fragmentManager.beginTransaction(), fragments[prePos]);
                    if (!examSortFragment.isAdded()){
                        transaction.add(R.id.main_content, examSortFragment);
                    }
                    transaction.show(examSortFragment).commitAllowingStateLoss();
                    prePos = index;
                }
                break;
            case R.id.learn_center:
                // A tourist is sent to LoginActivity and the method returns before index or the
                // tab bar change, so the current tab stays selected.
                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                index = 2;
                isInitNavigationBar();
                setItem(learnCenter, R.mipmap.xxzx_1, R.color.home_text_color);
                if (index != prePos) {
                    hideFragment(fragmentManager.beginTransaction(), fragments[prePos]);
                    if (!studyCenterFragment.isAdded()){
                        transaction.add(R.id.main_content, studyCenterFragment);
                    }
                    transaction.show(studyCenterFragment).commitAllowingStateLoss();
                    prePos = index;
                }
                // Sent on every accepted tap of this tab, even when it was already shown.
                EventBusUtil.sendEvent(new Event<>(EventbusCaseCode.EventCode.STUDY));
                break;
            case R.id.message:
                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                index = 3;
                isInitNavigationBar();
                setItem(message, R.mipmap.xx_1, R.color.home_text_color);
                if (index != prePos) {
                    hideFragment(fragmentManager.beginTransaction(), fragments[prePos]);
                    if (!messageFragment.isAdded()){
                        transaction.add(R.id.main_content, messageFragment);
                    }
                    transaction.show(messageFragment).commitAllowingStateLoss();
                    prePos = index;
                }
                break;
            case R.id.mine:
                if (Constant.isTourist()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                index = 4;
                isInitNavigationBar();
                setItem(mine, R.mipmap.wode_1, R.color.home_text_color);
                if (index != prePos) {
                    hideFragment(fragmentManager.beginTransaction(), fragments[prePos]);
                    if (!mineFragment.isAdded()){
                        transaction.add(R.id.main_content, mineFragment);
                    }
                    transaction.show(mineFragment).commitAllowingStateLoss();
                    prePos = index;
                }
                break;
        }
    }

    //查看用户是不是游客
    private void isTourist() {
        if (Constant.isTourist()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Turns numeric positions from the app callback into tab taps; any position other than 123,
     * 124 or 125 is ignored.
     */
    public class MainCallBack implements AppCallBack {
        @Override
        public void onItem(int position) {
            switch (position) {
                // 125 also asks the home fragment to refresh after its tab is tapped.
                case 125:
                    home.performClick();
                    //刷新
                    homeFragment.refresh();
                    break;
                case 123:
                    examSort.performClick();
                    break;
                case 124:
                    message.performClick();
                    break;
            }

        }
    }

    private LearnCenterFragment learnCenterFragment;

    /**
     * Exits only when two presses come less than two seconds apart; the first press only shows a
     * toast.
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms then at 11500 gives 1500, below 2000, so the app exits; a
        // second press at 12500 gives 2500, so the toast shows again and 12500 becomes the new
        // firstTime.
        if (secondTime - firstTime < 2000) {
            BaseApplication.INSTANCE.appExit();
        } else {
            UtilToast.show("再按一次退出app");
            firstTime = secondTime;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so exitApp and login do nothing once this activity is destroyed.
        instance = null;
    }

    /**
     * Holds the live main activity between onCreate and onDestroy, or null outside that span.
     */
    private static MainActivity instance;

    /**
     * Finishes only this activity, and only if one is alive.
     */
    public static void exitApp() {
        if (instance != null) {
            instance.finish();
        }
    }

    /**
     * With no live instance nothing happens, Constant.Quit included; otherwise Constant.Quit()
     * runs before LoginActivity is started from this activity.
     */
    public static void login() {
        if (instance != null) {
            Constant.Quit();
            Intent intent = new Intent(instance, LoginActivity.class);
            instance.startActivity(intent);
        }
    }


}
