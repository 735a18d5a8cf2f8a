/*
 * Connects LookForJobActivity's fields to the inflated layout. bind fetches each required view by
 * id from source and casts it to its field's type. For the four clickable views it attaches a
 * debounced listener that forwards to target.onViewClicked, which dispatches on the view id. A
 * missing id makes findRequiredView fail with a message naming the field; unbind nulls all seven
 * fields.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class LookForJobActivity$$ViewBinder<T extends com.lc.kaozhengtong.activity.LookForJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.look_job_fill_but, "field 'lookJobFillBut' and method 'onViewClicked'");
    target.lookJobFillBut = finder.castView(view, R.id.look_job_fill_but, "field 'lookJobFillBut'");
    // Quick repeated taps are ignored, so a double tap does not send two profile requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.look_job_post_recruitment_but, "field 'lookJobPostRecruitmentBut' and method 'onViewClicked'");
    target.lookJobPostRecruitmentBut = finder.castView(view, R.id.look_job_post_recruitment_but, "field 'lookJobPostRecruitmentBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are bound to fields only; the activity sets up lookJobRv and feeds it data.
    target.classColumnE85342 = finder.castView(finder.findRequiredView(source, R.id.class_column_e85342, "field 'classColumnE85342'"), R.id.class_column_e85342, "field 'classColumnE85342'");
    target.lookJobRv = finder.castView(finder.findRequiredView(source, R.id.look_job_rv, "field 'lookJobRv'"), R.id.look_job_rv, "field 'lookJobRv'");
    // The two clickable containers lead to the purchase screen and the more-resumes screen through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.look_job_ll_buy, "field 'look_job_ll_buy' and method 'onViewClicked'");
    target.look_job_ll_buy = finder.castView(view, R.id.look_job_ll_buy, "field 'look_job_ll_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.look_job_tv_more, "field 'look_job_tv_more' and method 'onViewClicked'");
    target.look_job_tv_more = finder.castView(view, R.id.look_job_tv_more, "field 'look_job_tv_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Later filled with the resume count that the profile request returns.
    target.my_resumes_numb = finder.castView(finder.findRequiredView(source, R.id.my_resumes_numb, "field 'my_resumes_numb'"), R.id.my_resumes_numb, "field 'my_resumes_numb'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set; a later bind assigns them again.
    target.lookJobFillBut = null;
    target.lookJobPostRecruitmentBut = null;
    target.classColumnE85342 = null;
    target.lookJobRv = null;
    target.look_job_ll_buy = null;
    target.look_job_tv_more = null;
    target.my_resumes_numb = null;
  }
}
