/*
 * Connects the resume basic-info screen's layout views to its fields and routes taps on five of
 * them to one handler. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the target activity. The resume button, sex row, birth-date row, residence row and
 * job-start text each get a debounced listener that forwards the tapped View to onViewClicked,
 * which branches on its id. unbind clears every stored reference.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

/**
 * The type bound lets one binder fill the fields of ResumeBasicInfoActivity or a subclass; the
 * fields are assigned directly, so they must not be private.
 */
public class ResumeBasicInfoActivity$$ViewBinder<T extends ResumeBasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so if the id is missing from the layout
    // the failure message points at both; the same View is then reused for the cast and for the
    // listener.
    view = finder.findRequiredView(source, R.id.resume_education_experience_but, "field 'resumeEducationExperienceBut' and method 'onViewClicked'");
    target.resumeEducationExperienceBut = finder.castView(view, R.id.resume_education_experience_but, "field 'resumeEducationExperienceBut'");
    // The debouncing listener drops a second tap that comes too quickly after the first, so
    // onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView casts the found view to the declared field type; a layout view of an incompatible
    // class fails here at bind time rather than later in the activity.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.titleSex = finder.castView(finder.findRequiredView(source, R.id.title_sex, "field 'titleSex'"), R.id.title_sex, "field 'titleSex'");
    target.sexTv = finder.castView(finder.findRequiredView(source, R.id.sex_tv, "field 'sexTv'"), R.id.sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onViewClicked'");
    target.sexRl = finder.castView(view, R.id.sex_rl, "field 'sexRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePlaceResidenc = finder.castView(finder.findRequiredView(source, R.id.title_place_residenc, "field 'titlePlaceResidenc'"), R.id.title_place_residenc, "field 'titlePlaceResidenc'");
    target.placeResidenceTv = finder.castView(finder.findRequiredView(source, R.id.place_residence_tv, "field 'placeResidenceTv'"), R.id.place_residence_tv, "field 'placeResidenceTv'");
    target.titleDateBirth = finder.castView(finder.findRequiredView(source, R.id.title_date_birth, "field 'titleDateBirth'"), R.id.title_date_birth, "field 'titleDateBirth'");
    target.dateBirthTv = finder.castView(finder.findRequiredView(source, R.id.date_birth_tv, "field 'dateBirthTv'"), R.id.date_birth_tv, "field 'dateBirthTv'");
    target.titleJobStartTime = finder.castView(finder.findRequiredView(source, R.id.title_job_Start_time, "field 'titleJobStartTime'"), R.id.title_job_Start_time, "field 'titleJobStartTime'");
    target.titlePhone = finder.castView(finder.findRequiredView(source, R.id.title_phone, "field 'titlePhone'"), R.id.title_phone, "field 'titlePhone'");
    // The listener goes on the job-start text itself; jobStartTimeRl, bound further down, gets no
    // listener.
    view = finder.findRequiredView(source, R.id.job_Start_time_tv, "field 'jobStartTimeTv' and method 'onViewClicked'");
    target.jobStartTimeTv = finder.castView(view, R.id.job_Start_time_tv, "field 'jobStartTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_birth_rl, "field 'dateBirthRl' and method 'onViewClicked'");
    target.dateBirthRl = finder.castView(view, R.id.date_birth_rl, "field 'dateBirthRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jobStartTimeRl = finder.castView(finder.findRequiredView(source, R.id.job_Start_time_rl, "field 'jobStartTimeRl'"), R.id.job_Start_time_rl, "field 'jobStartTimeRl'");
    target.base_info_tv_name = finder.castView(finder.findRequiredView(source, R.id.base_info_tv_name, "field 'base_info_tv_name'"), R.id.base_info_tv_name, "field 'base_info_tv_name'");
    target.base_info_et_phone = finder.castView(finder.findRequiredView(source, R.id.base_info_et_phone, "field 'base_info_et_phone'"), R.id.base_info_et_phone, "field 'base_info_et_phone'");
    view = finder.findRequiredView(source, R.id.place_residence_rl, "field 'place_residence_rl' and method 'onViewClicked'");
    target.place_residence_rl = finder.castView(view, R.id.place_residence_rl, "field 'place_residence_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Each of the seventeen fields is set to null so the activity no longer holds its views; the
   * listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.resumeEducationExperienceBut = null;
    target.titleName = null;
    target.titleSex = null;
    target.sexTv = null;
    target.sexRl = null;
    target.titlePlaceResidenc = null;
    target.placeResidenceTv = null;
    target.titleDateBirth = null;
    target.dateBirthTv = null;
    target.titleJobStartTime = null;
    target.titlePhone = null;
    target.jobStartTimeTv = null;
    target.dateBirthRl = null;
    target.jobStartTimeRl = null;
    target.base_info_tv_name = null;
    target.base_info_et_phone = null;
    target.place_residence_rl = null;
  }
}
