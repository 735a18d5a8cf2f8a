/*
 * Connects the two fields of SelfEvaluationActivity to their layout views when ButterKnife.bind
 * runs in onCreate, and clears both again on unbind.
 */
package com.lc.kaozhengtong.activity;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;

public class SelfEvaluationActivity$$ViewBinder<T extends com.lc.kaozhengtong.activity.SelfEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted field, if the id is missing from the layout, so
    // the activity never sees a null field after binding.
    target.inputableTv = finder.castView(finder.findRequiredView(source, R.id.inputable_tv, "field 'inputableTv'"), R.id.inputable_tv, "field 'inputableTv'");
    target.selfEvaluationEt = finder.castView(finder.findRequiredView(source, R.id.self_evaluation_et, "field 'selfEvaluationEt'"), R.id.self_evaluation_et, "field 'selfEvaluationEt'");
  }

  @Override
  public void unbind(T target) {
    target.inputableTv = null;
    target.selfEvaluationEt = null;
  }
}
