/*
 * Looks up the title bar and the category list in the inflated source and stores them on an
 * ExaminationActivity. bind must run before the activity reads these fields, and unbind nulls both
 * so the activity no longer holds the views.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;

public class ExaminationActivity$$ViewBinder<T extends ExaminationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.exam_first_level_title_rv, "field 'examFirstLevelTitleRv'");
    target.examFirstLevelTitleRv = finder.castView(view, R.id.exam_first_level_title_rv, "field 'examFirstLevelTitleRv'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.examFirstLevelTitleRv = null;
  }
}
