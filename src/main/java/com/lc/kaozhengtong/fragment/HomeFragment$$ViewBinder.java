/*
 * Binds the home fragment's views and click handling from a source view, and releases them again.
 * bind looks up each id in source, stores the nine views the fragment keeps as fields and puts a
 * click listener on six views, all of which call the fragment's onViewClicked. unbind clears those
 * nine fields. bind must run before the fragment uses any of these fields.
 */
package com.lc.kaozhengtong.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // then casts to the field's declared type, so a layout lacking any of these ids fails at
        // bind time, not at first use.
        target.home_pull_scl = finder.castView(finder.findRequiredView(source, R.id.home_pull_scl, "field 'home_pull_scl'"), R.id.home_pull_scl, "field 'home_pull_scl'");
        target.mTextSwitcherId = finder.castView(finder.findRequiredView(source, R.id.m_text_switcher_id, "field 'mTextSwitcherId'"), R.id.m_text_switcher_id, "field 'mTextSwitcherId'");
        target.homeRv = finder.castView(finder.findRequiredView(source, R.id.home_rv, "field 'homeRv'"), R.id.home_rv, "field 'homeRv'");
        // This view both fills a field and gets a listener, so one lookup serves both; the
        // description names both uses for the error message.
        View view = finder.findRequiredView(source, R.id.home_search_img, "field 'homeSearchImg' and method 'onViewClicked'");
        target.homeSearchImg = finder.castView(view, R.id.home_search_img, "field 'homeSearchImg'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, then passes the view on; onViewClicked tells the callers apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.advisory_ll, "field 'advisoryLl' and method 'onViewClicked'");
        target.advisoryLl = finder.castView(view, R.id.advisory_ll, "field 'advisoryLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.loopViewpager = finder.castView(finder.findRequiredView(source, R.id.loop_viewpager, "field 'loopViewpager'"), R.id.loop_viewpager, "field 'loopViewpager'");
        target.bottomScaleLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_scale_layout, "field 'bottomScaleLayout'"), R.id.bottom_scale_layout, "field 'bottomScaleLayout'");
        view = finder.findRequiredView(source, R.id.rec_class_ll, "field 'rec_class_ll' and method 'onViewClicked'");
        target.rec_class_ll = finder.castView(view, R.id.rec_class_ll, "field 'rec_class_ll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_see_more_tv, "field 'home_see_more_tv' and method 'onViewClicked'");
        target.home_see_more_tv = finder.castView(view, R.id.home_see_more_tv, "field 'home_see_more_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // return_but and rec_class_advisory_rl only get listeners; the fragment keeps no field for
        // them, so unbind has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.return_but, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rec_class_advisory_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.home_pull_scl = null;
        target.mTextSwitcherId = null;
        target.homeRv = null;
        target.homeSearchImg = null;
        target.advisoryLl = null;
        target.loopViewpager = null;
        target.bottomScaleLayout = null;
        target.rec_class_ll = null;
        target.home_see_more_tv = null;
    }
}
