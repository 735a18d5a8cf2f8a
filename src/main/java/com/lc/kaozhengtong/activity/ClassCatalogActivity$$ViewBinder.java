/*
 * Connects ClassCatalogActivity's view fields to its layout and wires its clickable views. bind
 * looks up each view by resource id in source, casts it to the field's type and stores it on the
 * target, failing at once if any id is absent. Five of the views also get a listener that forwards
 * taps to the target's single onViewClicked handler. unbind clears the same sixteen fields, so the
 * activity no longer holds them.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class ClassCatalogActivity$$ViewBinder<T extends ClassCatalogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted description when the id is not in source, so a
    // layout missing any of these views fails here instead of later with a null field. castView
    // then casts the found view to the field's declared type.
    target.course_iv_pic = finder.castView(finder.findRequiredView(source, R.id.course_iv_pic, "field 'course_iv_pic'"), R.id.course_iv_pic, "field 'course_iv_pic'");
    target.course_banner = finder.castView(finder.findRequiredView(source, R.id.course_banner, "field 'course_banner'"), R.id.course_banner, "field 'course_banner'");
    target.course_banner_zoom = finder.castView(finder.findRequiredView(source, R.id.course_banner_zoom, "field 'course_banner_zoom'"), R.id.course_banner_zoom, "field 'course_banner_zoom'");
    // Reused for each view that is both stored and clicked, so the same found instance gets both
    // the field and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.course_iv_back, "field 'course_iv_back' and method 'onViewClicked'");
    target.course_iv_back = finder.castView(view, R.id.course_iv_back, "field 'course_iv_back'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view on unchanged, and onViewClicked tells the cases
        // apart by getId.
        target.onViewClicked(p0);
      }
    });
    target.course_web = finder.castView(finder.findRequiredView(source, R.id.course_web, "field 'course_web'"), R.id.course_web, "field 'course_web'");
    view = finder.findRequiredView(source, R.id.course_introduction_tv, "field 'course_introduction_tv' and method 'onViewClicked'");
    target.course_introduction_tv = finder.castView(view, R.id.course_introduction_tv, "field 'course_introduction_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two underline views are kept as plain View fields, so no cast is needed.
    target.course_introduction_line = finder.findRequiredView(source, R.id.course_introduction_line, "field 'course_introduction_line'");
    target.courseIntroduction = finder.castView(finder.findRequiredView(source, R.id.course_introduction, "field 'courseIntroduction'"), R.id.course_introduction, "field 'courseIntroduction'");
    view = finder.findRequiredView(source, R.id.course_catalog_tv, "field 'courseCatalogTv' and method 'onViewClicked'");
    target.courseCatalogTv = finder.castView(view, R.id.course_catalog_tv, "field 'courseCatalogTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseCatalogLine = finder.findRequiredView(source, R.id.course_catalog_line, "field 'courseCatalogLine'");
    target.courseCatalog = finder.castView(finder.findRequiredView(source, R.id.course_catalog, "field 'courseCatalog'"), R.id.course_catalog, "field 'courseCatalog'");
    target.firstLevelRv = finder.castView(finder.findRequiredView(source, R.id.first_level_rv, "field 'firstLevelRv'"), R.id.first_level_rv, "field 'firstLevelRv'");
    target.courseTitle = finder.castView(finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'"), R.id.course_title, "field 'courseTitle'");
    target.coursePrice = finder.castView(finder.findRequiredView(source, R.id.course_price, "field 'coursePrice'"), R.id.course_price, "field 'coursePrice'");
    view = finder.findRequiredView(source, R.id.purchase_but, "field 'purchaseBut' and method 'onViewClicked'");
    target.purchaseBut = finder.castView(view, R.id.purchase_but, "field 'purchaseBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_advisory_rl, "field 'course_advisory_rl' and method 'onViewClicked'");
    target.course_advisory_rl = finder.castView(view, R.id.course_advisory_rl, "field 'course_advisory_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; the listeners set in bind stay attached to the views.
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
  }
}
