/*
 * Wires the cooperation form's views into CooperationActivity and releases them again. bind looks
 * up each view by id in the given source, casts it to the matching field's type and stores it on
 * the target. It then gives the submit button a debouncing click listener that forwards to
 * onViewClicked, and unbind clears the same five fields. bind must run after the layout is
 * inflated so that the ids can be found.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class CooperationActivity$$ViewBinder<T extends CooperationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cooperation_company_et, "field 'cooperation_company_et'");
    target.cooperation_company_et = finder.castView(view, R.id.cooperation_company_et, "field 'cooperation_company_et'");
    view = finder.findRequiredView(source, R.id.cooperation_name_et, "field 'cooperation_name_et'");
    target.cooperation_name_et = finder.castView(view, R.id.cooperation_name_et, "field 'cooperation_name_et'");
    view = finder.findRequiredView(source, R.id.cooperation_tel_et, "field 'cooperation_tel_et'");
    target.cooperation_tel_et = finder.castView(view, R.id.cooperation_tel_et, "field 'cooperation_tel_et'");
    view = finder.findRequiredView(source, R.id.cooperation_remarks_et, "field 'cooperation_remarks_et'");
    target.cooperation_remarks_et = finder.castView(view, R.id.cooperation_remarks_et, "field 'cooperation_remarks_et'");
    // The description names both the field and the handler, so a missing view reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.cooperation_but, "field 'cooperation_but' and method 'onViewClicked'");
    target.cooperation_but = finder.castView(view, R.id.cooperation_but, "field 'cooperation_but'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulling the fields leaves the activity holding no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.cooperation_company_et = null;
    target.cooperation_name_et = null;
    target.cooperation_tel_et = null;
    target.cooperation_remarks_et = null;
    target.cooperation_but = null;
  }
}
