/*
 * Shows a study-center screen built from one StudyBean per request, split into five sections: paid
 * class courses, paid single courses, exams, focus and collection. initView sets up the title,
 * pull-to-refresh and the five lists, then fires the first request. Pull-to-refresh and a STUDY
 * event re-fire the same request with the stored user and category ids. The callback stores the
 * result in the shared bean field, and setView rebuilds each section from at most two items, then
 * toggles the "more" links and the empty placeholder. Each "more" link passes the whole bean to a
 * detail activity, so that activity sees whatever the last successful request returned.
 */
package com.lc.kaozhengtong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.CollectionMoreActivity;
import com.lc.kaozhengtong.activity.ExamMoreActivity;
import com.lc.kaozhengtong.activity.FocusMoreActivity;
import com.lc.kaozhengtong.activity.PurchasedClassActivity;
import com.lc.kaozhengtong.adapter.AlreadyPayClassAdapter;
import com.lc.kaozhengtong.adapter.AlreadyPayCourseAdapter;
import com.lc.kaozhengtong.adapter.StudyCollectionAdapter;
import com.lc.kaozhengtong.adapter.StudyExamAdapter;
import com.lc.kaozhengtong.adapter.StudyFouceAdapter;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.base.BaseFragment;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.bean.StudyBean;
import com.lc.kaozhengtong.conn.StudyCenterPost;
import com.lc.kaozhengtong.event.Event;
import com.lc.kaozhengtong.event.EventbusCaseCode;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * UI-已买课程
 */

public class StudyCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each adapter is rebuilt on every setView call and replaces the previous one on its
     * RecyclerView.
     */
    private AlreadyPayClassAdapter alreadyPayClassAdapter;   // 已报专业适配器

    private AlreadyPayCourseAdapter alreadyPayCourseAdapter; // 已购单科适配器

    private StudyExamAdapter studyExamAdapter; // 我的考试

    private StudyFouceAdapter studyFouceAdapter; // 我的关注

    private StudyCollectionAdapter studyCollectionAdapter; // 我的收藏


    @BoundView(R.id.base_title_tv)
    TextView base_title_tv;

    @BoundView(R.id.study_pull_rsv)
    PullToRefreshScrollView study_pull_rsv;


    @BoundView(R.id.class_center_class_rv)
    RecyclerView class_center_class_rv; //单科课程

    @BoundView(R.id.study_center_class_rv)
    RecyclerView study_center_class_rv; // 已报专业

    @BoundView(R.id.study_center_class_exam)
    RecyclerView study_center_class_exam;  //我的考试

    @BoundView(R.id.study_center_focus_rv)
    RecyclerView study_center_focus_rv;    // 我的关注

    @BoundView(R.id.study_center_collect_rv)
    RecyclerView study_center_collect_rv;  // 我的收藏

    @BoundView(R.id.study_center_ll)
    LinearLayout study_center_ll;          // 已报专业LL

    @BoundView(R.id.class_center_ll)
    LinearLayout class_center_ll;              // 单科布局

    @BoundView(R.id.study_center_exam_ll)
    LinearLayout study_center_exam_ll;             // 我的考试LL

    @BoundView(R.id.study_center_focus_ll)
    LinearLayout study_center_focus_ll;            // 我的关注LL

    @BoundView(R.id.study_center_collect_ll)
    LinearLayout study_center_collect_ll;          // 我的收藏LL

    @BoundView(value = R.id.study_center_empty)
    RelativeLayout study_center_empty;            // 暂无内容


    @BoundView(isClick = true, value = R.id.study_center_exam_tv_more)
    TextView study_center_exam_tv_more;        // 更多

    @BoundView(isClick = true, value = R.id.study_center_tv_more)
    TextView study_center_tv_more;        // 已报专业-更多

    @BoundView(isClick = true, value = R.id.study_center_tv_focus)
    TextView study_center_tv_focus;        // 我的关注-更多

    @BoundView(isClick = true, value = R.id.study_center_tv_collect)
    TextView study_center_tv_collect;      //我的收藏-更多

    @BoundView(isClick = true, value = R.id.class_center_tv_more)
    TextView class_center_tv_more;          // 已报单科-更多


    /**
     * The last successful response. It is null until the first onSuccess, and it is also the
     * payload sent to every "more" activity.
     */
    private StudyBean bean;

    /**
     * A single request object is reused for every load; member_id and cat_id are reassigned just
     * before each execute so it sends the current user and category.
     */
    private StudyCenterPost studyCenterPost = new StudyCenterPost(new AsyCallBack<StudyBean>() {
        @Override
        public void onSuccess(String toast, int type, StudyBean studyBean) throws Exception {
            super.onSuccess(toast, type, studyBean);

            // The refresh indicator is stopped on both success and failure, otherwise the pull
            // header would stay spinning.
            study_pull_rsv.onRefreshComplete();
            bean = studyBean;
            setView();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);

            UtilToast.show(toast);
            study_pull_rsv.onRefreshComplete();
        }
    });

    /**
     * Each section follows the same rule: an empty list hides its container; otherwise the
     * container is shown with at most the first two items, and the "more" link is shown when the
     * list has two or more items.
     */
    private void setView() {
/*
判断用户空布局(需要判断所有)
 */
        if (bean == null) {
            UtilToast.show("数据为空,请稍后重试");
            return;
        }


        if (bean.getPay_class_course().size() == 0) {
            study_center_ll.setVisibility(View.GONE);
        } else {
            study_center_ll.setVisibility(View.VISIBLE);
            List<CourseBean> arrayList = new ArrayList<>();
            // Example: with 5 courses, subList(0, 2) gives the first two and the "more" link
            // shows; with 1 course the full list is used and the link is hidden.
            if (bean.getPay_class_course().size() > 2) {
                study_center_tv_more.setVisibility(View.VISIBLE);
                // subList is a view backed by the bean's list, not a copy, so the adapter shares
                // data with bean.
                arrayList = bean.getPay_class_course().subList(0, 2);
            } else {
                // The link is hidden and then shown again when the size is exactly 2, so two items
                // still get a "more" link even though nothing is cut off.
                study_center_tv_more.setVisibility(View.GONE);
                if (bean.getPay_class_course().size() == 2) {
                    study_center_tv_more.setVisibility(View.VISIBLE);
                }
                arrayList = bean.getPay_class_course();
            }


            // getActivity() is used as the adapter context; this runs from the request callback,
            // after initView has set the layout managers.
            alreadyPayClassAdapter = new AlreadyPayClassAdapter(getActivity(), arrayList);
            study_center_class_rv.setAdapter(alreadyPayClassAdapter);
        }

        /**
         * 已报单科
         */
        if (bean.getPay_course().size() == 0) {
            // Unlike the exam section, the single-course "more" link is not reset here; it sits
            // inside the hidden container, so it cannot be seen anyway.
            class_center_ll.setVisibility(View.GONE);
        } else {
            class_center_ll.setVisibility(View.VISIBLE);
            List<CourseBean> arrayList = new ArrayList<>();
            if (bean.getPay_course().size() > 2) {
                class_center_tv_more.setVisibility(View.VISIBLE);
                arrayList = bean.getPay_course().subList(0, 2);
            } else {
                class_center_tv_more.setVisibility(View.GONE);
                if (bean.getPay_course().size() == 2) {
                    class_center_tv_more.setVisibility(View.VISIBLE);
                }
                arrayList = bean.getPay_course();
            }
            alreadyPayCourseAdapter = new AlreadyPayCourseAdapter(getActivity(), arrayList);
            class_center_class_rv.setAdapter(alreadyPayCourseAdapter);
        }

        if (bean.getList_exam().size() == 0) {
            // The exam section also hides its "more" link explicitly when empty, besides hiding
            // its container.
            study_center_exam_ll.setVisibility(View.GONE);
            study_center_exam_tv_more.setVisibility(View.GONE);
        } else {
            study_center_exam_ll.setVisibility(View.VISIBLE);
            List<ExamSecondaryBean> arrayList = new ArrayList<>();
            if (bean.getList_exam().size() > 2) {
                study_center_exam_tv_more.setVisibility(View.VISIBLE);
                arrayList = bean.getList_exam().subList(0, 2);
            } else {
                study_center_exam_tv_more.setVisibility(View.GONE);
                if (bean.getList_exam().size() == 2) {
                    study_center_exam_tv_more.setVisibility(View.VISIBLE);
                }
                arrayList = bean.getList_exam();
            }

            // The exam grid has two columns, so the two items shown at most fill one row.
            studyExamAdapter = new StudyExamAdapter(getActivity(), arrayList);
            study_center_class_exam.setAdapter(studyExamAdapter);
        }
        if (bean.getList_focus().size() == 0) {
            study_center_focus_ll.setVisibility(View.GONE);
        } else {
            study_center_focus_ll.setVisibility(View.VISIBLE);
            List<CourseBean> arrayList = new ArrayList<>();
            if (bean.getList_focus().size() > 2) {
                study_center_tv_focus.setVisibility(View.VISIBLE);
                arrayList = bean.getList_focus().subList(0, 2);
            } else {
                study_center_tv_focus.setVisibility(View.GONE);
                if (bean.getList_focus().size() == 2) {
                    study_center_tv_focus.setVisibility(View.VISIBLE);
                }
                arrayList = bean.getList_focus();
            }

            studyFouceAdapter = new StudyFouceAdapter(getActivity(), arrayList);
            study_center_focus_rv.setAdapter(studyFouceAdapter);
        }
        if (bean.getList_collection().size() == 0) {
            study_center_collect_ll.setVisibility(View.GONE);
        } else {
            study_center_collect_ll.setVisibility(View.VISIBLE);
            List<CourseBean> arrayList = new ArrayList<>();
            if (bean.getList_collection().size() > 2) {
                study_center_tv_collect.setVisibility(View.VISIBLE);
                arrayList = bean.getList_collection().subList(0, 2);
            } else {
                study_center_tv_collect.setVisibility(View.GONE);
                if (bean.getList_collection().size() == 2) {
                    study_center_tv_collect.setVisibility(View.VISIBLE);
                }
                arrayList = bean.getList_collection();
            }

            studyCollectionAdapter = new StudyCollectionAdapter(getActivity(), arrayList);
            study_center_collect_rv.setAdapter(studyCollectionAdapter);
        }
        // The placeholder shows only when all five lists are empty; any non-empty section hides
        // it.
        if (bean.getList_collection().size() == 0 && bean.getList_focus().size() == 0
                && bean.getList_exam().size() == 0 && bean.getPay_class_course().size() == 0
                && bean.getPay_course().size() == 0) {
            study_center_empty.setVisibility(View.VISIBLE);

        } else {
            study_center_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView both configures the views and starts the first load, so data is requested once
        // each time the activity is created.
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        base_title_tv.setVisibility(View.VISIBLE);
        base_title_tv.setText("学习中心");

        // PULL_FROM_START allows only pull-down refresh; there is no load-more from the bottom.
        study_pull_rsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        study_pull_rsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The ids are read again on each pull, so a changed login or category is picked up
                // without rebuilding the fragment.
                studyCenterPost.member_id = BaseApplication.mPreferences.getUserId();
                studyCenterPost.cat_id = BaseApplication.mPreferences.getCatId();
                studyCenterPost.execute();
            }
        });
        /**
         * 已买专业
         */
        study_center_class_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Applied after the layout manager is set, so each nested list also gives up nested
        // scrolling and focus.
        setRvSize(study_center_class_rv);
        /**
         * 已买单科
         */
        class_center_class_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setRvSize(class_center_class_rv);
        /**
         * 我的考试
         */
        study_center_class_exam.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setRvSize(study_center_class_exam);
        /**
         * 我的关注
         */
        study_center_focus_rv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setRvSize(study_center_focus_rv);
        /**
         * 我的收藏
         */
        study_center_collect_rv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setRvSize(study_center_collect_rv);

        // The initial load; setView runs only when this request's callback returns.
        studyCenterPost.member_id = BaseApplication.mPreferences.getUserId();
        studyCenterPost.cat_id = BaseApplication.mPreferences.getCatId();
        studyCenterPost.execute();

    }

    /**
     * Adds nothing to the base class; data is not reloaded on resume, only on pull, a STUDY event
     * or view creation.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only the STUDY code triggers a reload; other event codes are ignored.
        if (event.getCode() == EventbusCaseCode.EventCode.STUDY) {
            try {
                studyCenterPost.member_id = BaseApplication.mPreferences.getUserId();
                studyCenterPost.cat_id = BaseApplication.mPreferences.getCatId();
                studyCenterPost.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
配适器防止卡顿
 */
    private void setRvSize(RecyclerView rv) {
        // With nested scrolling off, flings pass to the outer scroll view instead of being handled
        // by the inner list.
        rv.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions,
        // which avoids extra layout passes.
        rv.setHasFixedSize(true);
        // A non-focusable list cannot take focus, so it does not make the outer scroll view jump
        // to it when it is laid out.
        rv.setFocusable(false);

    }

    @Override
    public void onClick(View v) {
        // Ids come from the five views bound with isClick = true, which route their clicks to this
        // listener.
        switch (v.getId()) {
            case R.id.study_center_tv_more:// 已报专业
                // Both course "more" links open PurchasedClassActivity with the same bean; only
                // the "type" extra (2 here, 1 for single courses) tells them apart.
                startActivity(new Intent(getContext(), PurchasedClassActivity.class)
                        .putExtra("bean", bean).putExtra("type", 2));
                break;
            case R.id.class_center_tv_more:// 已报单科
                startActivity(new Intent(getContext(), PurchasedClassActivity.class)
                        .putExtra("bean", bean).putExtra("type", 1));
                break;
            case R.id.study_center_exam_tv_more:// 考试
                // If this is tapped before any successful load, bean is still null and the extra
                // carries null.
                startActivity(new Intent(getContext(), ExamMoreActivity.class).putExtra("bean", bean));
                break;
            case R.id.study_center_tv_focus:// 我的关注
                startActivity(new Intent(getContext(), FocusMoreActivity.class).putExtra("bean", bean));
                break;
            case R.id.study_center_tv_collect:// 我的收藏
                startActivity(new Intent(getContext(), CollectionMoreActivity.class).putExtra("bean", bean));
                break;
        }
    }

    @Override
    protected int layoutId() {
        // Layout inflated by the base fragment; it must contain every id used in the bindings
        // above.
        return R.layout.fragment_study_center;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers this fragment for events, which is how receiveEvent gets STUDY
        // refresh requests.
        return true;
    }
}
