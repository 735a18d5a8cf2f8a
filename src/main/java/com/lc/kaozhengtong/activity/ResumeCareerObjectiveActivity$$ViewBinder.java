/*
 * Wires ResumeCareerObjectiveActivity's views to its fields and its single click handler through
 * ButterKnife. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. The seven row and button views also get a click
 * listener that forwards to target.onViewClicked, while the six value views are only stored.
 * unbind later clears all thirteen fields, and the field names written here must match the
 * activity's fields.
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

public class ResumeCareerObjectiveActivity$$ViewBinder<T extends ResumeCareerObjectiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's layout is inflated, because every id is looked up in source and
   * each step writes one field on target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description if the id is missing,
    // so a layout without this button stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.resume_career_objective_but, "field 'resumeCareerObjectiveBut' and method 'onViewClicked'");
    target.resumeCareerObjectiveBut = finder.castView(view, R.id.resume_career_objective_but, "field 'resumeCareerObjectiveBut'");
    // A debouncing listener drops further taps that arrive before its reset runs, so a quick
    // double tap on the submit button reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local view is reused for each clickable row; its listener is attached before the
    // variable is overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.apply_job_rl_address, "field 'apply_job_rl_address' and method 'onViewClicked'");
    target.apply_job_rl_address = finder.castView(view, R.id.apply_job_rl_address, "field 'apply_job_rl_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Value views get no listener, so only the rows react to taps; lookup and cast happen in one
    // expression because no listener needs the raw view.
    target.apply_job_tv_address = finder.castView(finder.findRequiredView(source, R.id.apply_job_tv_address, "field 'apply_job_tv_address'"), R.id.apply_job_tv_address, "field 'apply_job_tv_address'");
    view = finder.findRequiredView(source, R.id.apply_job_rl_position_type, "field 'apply_job_rl_position_type' and method 'onViewClicked'");
    target.apply_job_rl_position_type = finder.castView(view, R.id.apply_job_rl_position_type, "field 'apply_job_rl_position_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apply_job_tv_position_type = finder.castView(finder.findRequiredView(source, R.id.apply_job_tv_position_type, "field 'apply_job_tv_position_type'"), R.id.apply_job_tv_position_type, "field 'apply_job_tv_position_type'");
    view = finder.findRequiredView(source, R.id.apply_job_rl_position, "field 'apply_job_rl_position' and method 'onViewClicked'");
    target.apply_job_rl_position = finder.castView(view, R.id.apply_job_rl_position, "field 'apply_job_rl_position'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apply_job_tv_position = finder.castView(finder.findRequiredView(source, R.id.apply_job_tv_position, "field 'apply_job_tv_position'"), R.id.apply_job_tv_position, "field 'apply_job_tv_position'");
    view = finder.findRequiredView(source, R.id.apply_job_rl_money_type, "field 'apply_job_rl_money_type' and method 'onViewClicked'");
    target.apply_job_rl_money_type = finder.castView(view, R.id.apply_job_rl_money_type, "field 'apply_job_rl_money_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apply_job_tv_money_type = finder.castView(finder.findRequiredView(source, R.id.apply_job_tv_money_type, "field 'apply_job_tv_money_type'"), R.id.apply_job_tv_money_type, "field 'apply_job_tv_money_type'");
    view = finder.findRequiredView(source, R.id.apply_job_rl_money, "field 'apply_job_rl_money' and method 'onViewClicked'");
    target.apply_job_rl_money = finder.castView(view, R.id.apply_job_rl_money, "field 'apply_job_rl_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apply_job_tv_money = finder.castView(finder.findRequiredView(source, R.id.apply_job_tv_money, "field 'apply_job_tv_money'"), R.id.apply_job_tv_money, "field 'apply_job_tv_money'");
    view = finder.findRequiredView(source, R.id.apply_job_rl_industry, "field 'apply_job_rl_industry' and method 'onViewClicked'");
    target.apply_job_rl_industry = finder.castView(view, R.id.apply_job_rl_industry, "field 'apply_job_rl_industry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apply_job_tv_industry = finder.castView(finder.findRequiredView(source, R.id.apply_job_tv_industry, "field 'apply_job_tv_industry'"), R.id.apply_job_tv_industry, "field 'apply_job_tv_industry'");
  }

  /**
   * Sets each of the thirteen fields bound above back to null so the activity keeps no view
   * references after unbinding; a field added in bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.resumeCareerObjectiveBut = null;
    target.apply_job_rl_address = null;
    target.apply_job_tv_address = null;
    target.apply_job_rl_position_type = null;
    target.apply_job_tv_position_type = null;
    target.apply_job_rl_position = null;
    target.apply_job_tv_position = null;
    target.apply_job_rl_money_type = null;
    target.apply_job_tv_money_type = null;
    target.apply_job_rl_money = null;
    target.apply_job_tv_money = null;
    target.apply_job_rl_industry = null;
    target.apply_job_tv_industry = null;
  }
}
