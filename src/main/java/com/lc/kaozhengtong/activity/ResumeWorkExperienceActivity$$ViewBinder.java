/*
 * Connects the work-experience form's views to a ResumeWorkExperienceActivity through ButterKnife.
 * bind finds each view by id in the source, casts it to the target field's type and stores it in
 * that field; unbind clears the same fields. Four of the views also get a click listener that
 * forwards to the target's onViewClicked, which then dispatches on the view id. bind has to run
 * after the activity's layout is set, because every lookup is required.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class ResumeWorkExperienceActivity$$ViewBinder<T extends ResumeWorkExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method only for the error findRequiredView
    // reports when the id is missing from the layout. A missing view therefore makes binding fail
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.resume_work_experience_but, "field 'resumeWorkExperienceBut' and method 'onViewClicked'");
    target.resumeWorkExperienceBut = finder.castView(view, R.id.resume_work_experience_but, "field 'resumeWorkExperienceBut'");
    // DebouncingOnClickListener filters out rapid repeated taps before it passes the view on. This
    // keeps a quick double tap from running the activity's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resume_description, "field 'resumeDescription' and method 'onViewClicked'");
    target.resumeDescription = finder.castView(view, R.id.resume_description, "field 'resumeDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time_rl, "field 'startTimeRl' and method 'onViewClicked'");
    target.startTimeRl = finder.castView(view, R.id.start_time_rl, "field 'startTimeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_rl, "field 'endTimeRl' and method 'onViewClicked'");
    target.endTimeRl = finder.castView(view, R.id.end_time_rl, "field 'endTimeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are looked up and cast but get no listener. The activity reads and writes
    // their text directly.
    target.startTimeTv = finder.castView(finder.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv'"), R.id.start_time_tv, "field 'startTimeTv'");
    target.endTimeTv = finder.castView(finder.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv'"), R.id.end_time_tv, "field 'endTimeTv'");
    target.company_name_et = finder.castView(finder.findRequiredView(source, R.id.company_name_et, "field 'company_name_et'"), R.id.company_name_et, "field 'company_name_et'");
    target.work_position = finder.castView(finder.findRequiredView(source, R.id.work_position, "field 'work_position'"), R.id.work_position, "field 'work_position'");
    target.work_description = finder.castView(finder.findRequiredView(source, R.id.work_description, "field 'work_description'"), R.id.work_description, "field 'work_description'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field that bind set lets the views be released once the target no longer needs
    // them. The nine fields here match the nine assigned in bind.
    target.resumeWorkExperienceBut = null;
    target.resumeDescription = null;
    target.startTimeRl = null;
    target.endTimeRl = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.company_name_et = null;
    target.work_position = null;
    target.work_description = null;
  }
}
