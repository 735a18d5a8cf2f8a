/*
 * Binds the live-course activity's recycler view: bind finds the required view by id in the given
 * source and casts it into the target field, and unbind sets it back to null.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;

public class LiveCourseActivity$$ViewBinder<T extends LiveCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_course_rv, "field 'liveCourseRv'");
    target.liveCourseRv = finder.castView(view, R.id.live_course_rv, "field 'liveCourseRv'");
  }

  @Override
  public void unbind(T target) {
    target.liveCourseRv = null;
  }
}
