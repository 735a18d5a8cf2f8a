/*
 * Connects CourseCatalogActivity's view fields to the views in its inflated layout, and sends
 * clicks from six of those views to a single handler. bind looks up each id with findRequiredView,
 * casts the view to the field's type and stores it on the target. For the back arrow, the two tab
 * labels, the purchase button, the advisory row and the collect icon, it also attaches a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind clears the same seventeen
 * fields. bind must run after the layout has been set, because every lookup here is required.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class CourseCatalogActivity$$ViewBinder<T extends CourseCatalogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs two calls. findRequiredView fails with the quoted description when the id is
   * missing from source. castView converts the view to the field's declared type. The description
   * strings are used only in those error messages, so they can change without affecting binding.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_iv_pic, "field 'course_iv_pic'");
    target.course_iv_pic = finder.castView(view, R.id.course_iv_pic, "field 'course_iv_pic'");
    view = finder.findRequiredView(source, R.id.course_banner, "field 'course_banner'");
    target.course_banner = finder.castView(view, R.id.course_banner, "field 'course_banner'");
    view = finder.findRequiredView(source, R.id.course_banner_zoom, "field 'course_banner_zoom'");
    target.course_banner_zoom = finder.castView(view, R.id.course_banner_zoom, "field 'course_banner_zoom'");
    view = finder.findRequiredView(source, R.id.course_iv_back, "field 'course_iv_back' and method 'onViewClicked'");
    target.course_iv_back = finder.castView(view, R.id.course_iv_back, "field 'course_iv_back'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier
    // debounced click is still being handled. Quick repeated taps on the back arrow therefore
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.course_web, "field 'course_web'");
    target.course_web = finder.castView(view, R.id.course_web, "field 'course_web'");
    view = finder.findRequiredView(source, R.id.course_introduction_tv, "field 'course_introduction_tv' and method 'onViewClicked'");
    target.course_introduction_tv = finder.castView(view, R.id.course_introduction_tv, "field 'course_introduction_tv'");
    // All six listeners call the same onViewClicked(View), which tells them apart by the clicked
    // view's id. These ids must stay in step with the switch cases in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.course_introduction_line, "field 'course_introduction_line'");
    // The underline is stored as a plain View, so it needs no castView step; courseCatalogLine
    // below is handled the same way.
    target.course_introduction_line = view;
    view = finder.findRequiredView(source, R.id.course_introduction, "field 'courseIntroduction'");
    target.courseIntroduction = finder.castView(view, R.id.course_introduction, "field 'courseIntroduction'");
    // When a view carries both a field and a click method, the description names both. A missing
    // id then reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.course_catalog_tv, "field 'courseCatalogTv' and method 'onViewClicked'");
    target.courseCatalogTv = finder.castView(view, R.id.course_catalog_tv, "field 'courseCatalogTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.course_catalog_line, "field 'courseCatalogLine'");
    target.courseCatalogLine = view;
    view = finder.findRequiredView(source, R.id.course_catalog, "field 'courseCatalog'");
    target.courseCatalog = finder.castView(view, R.id.course_catalog, "field 'courseCatalog'");
    view = finder.findRequiredView(source, R.id.first_level_rv, "field 'firstLevelRv'");
    target.firstLevelRv = finder.castView(view, R.id.first_level_rv, "field 'firstLevelRv'");
    view = finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
    target.courseTitle = finder.castView(view, R.id.course_title, "field 'courseTitle'");
    view = finder.findRequiredView(source, R.id.course_price, "field 'coursePrice'");
    target.coursePrice = finder.castView(view, R.id.course_price, "field 'coursePrice'");
    view = finder.findRequiredView(source, R.id.purchase_but, "field 'purchaseBut' and method 'onViewClicked'");
    target.purchaseBut = finder.castView(view, R.id.purchase_but, "field 'purchaseBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.course_advisory_rl, "field 'course_advisory_rl' and method 'onViewClicked'");
    target.course_advisory_rl = finder.castView(view, R.id.course_advisory_rl, "field 'course_advisory_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.course_tv_collect, "field 'course_tv_collect' and method 'onViewClicked'");
    target.course_tv_collect = finder.castView(view, R.id.course_tv_collect, "field 'course_tv_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the target drops its view references. The
   * click listeners attached in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.course_iv_pic = null;
    target.course_banner = null;
    target.course_banner_zoom = null;
    target.course_iv_back = null;
    target.course_web = null;
    target.course_introduction_tv = null;
    target.course_introduction_line = null;
    target.courseIntroduction = null;
    target.courseCatalogTv = null;
    target.courseCatalogLine = null;
    target.courseCatalog = null;
    target.firstLevelRv = null;
    target.courseTitle = null;
    target.coursePrice = null;
    target.purchaseBut = null;
    target.course_advisory_rl = null;
    target.course_tv_collect = null;
  }
}
