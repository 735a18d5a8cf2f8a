/*
 * Wires an ExpendIncomeActivity to its layout. It looks up three filter tabs, each made of a
 * container, a label and an underline, plus the record list, and stores them on the activity's
 * fields. Each tab container also gets a click listener that forwards to onViewClicked, which
 * chooses the filter by view id. unbind clears every field that bind set, so the activity stops
 * referencing the views.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class ExpendIncomeActivity$$ViewBinder<T extends ExpendIncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expend_income_all_tv, "field 'expendIncomeAllTv'");
    target.expendIncomeAllTv = finder.castView(view, R.id.expend_income_all_tv, "field 'expendIncomeAllTv'");
    view = finder.findRequiredView(source, R.id.expend_income_all_line, "field 'expendIncomeAllLine'");
    // The underlines are stored as plain View, so no cast is needed.
    target.expendIncomeAllLine = view;
    // The description names both the field and the method, so an error for a missing view reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.expend_income_all, "field 'expendIncomeAll' and method 'onViewClicked'");
    target.expendIncomeAll = finder.castView(view, R.id.expend_income_all, "field 'expendIncomeAll'");
    // DebouncingOnClickListener ignores a repeat click that arrives before its debounce resets, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked container, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expend_income_withdraw_tv, "field 'expendIncomeWithdrawTv'");
    target.expendIncomeWithdrawTv = finder.castView(view, R.id.expend_income_withdraw_tv, "field 'expendIncomeWithdrawTv'");
    view = finder.findRequiredView(source, R.id.expend_income_withdraw_line, "field 'expendIncomeWithdrawLine'");
    target.expendIncomeWithdrawLine = view;
    view = finder.findRequiredView(source, R.id.expend_income_withdraw, "field 'expendIncomeWithdraw' and method 'onViewClicked'");
    target.expendIncomeWithdraw = finder.castView(view, R.id.expend_income_withdraw, "field 'expendIncomeWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expend_income_consumption_tv, "field 'expendIncomeConsumptionTv'");
    target.expendIncomeConsumptionTv = finder.castView(view, R.id.expend_income_consumption_tv, "field 'expendIncomeConsumptionTv'");
    view = finder.findRequiredView(source, R.id.expend_income_consumption_line, "field 'expendIncomeConsumptionLine'");
    target.expendIncomeConsumptionLine = view;
    view = finder.findRequiredView(source, R.id.expend_income_consumption, "field 'expendIncomeConsumption' and method 'onViewClicked'");
    target.expendIncomeConsumption = finder.castView(view, R.id.expend_income_consumption, "field 'expendIncomeConsumption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expend_income_rv, "field 'expendIncomeRv'");
    target.expendIncomeRv = finder.castView(view, R.id.expend_income_rv, "field 'expendIncomeRv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound view lets the activity drop its references after unbind; the click
    // listeners set on the views stay attached.
    target.expendIncomeAllTv = null;
    target.expendIncomeAllLine = null;
    target.expendIncomeAll = null;
    target.expendIncomeWithdrawTv = null;
    target.expendIncomeWithdrawLine = null;
    target.expendIncomeWithdraw = null;
    target.expendIncomeConsumptionTv = null;
    target.expendIncomeConsumptionLine = null;
    target.expendIncomeConsumption = null;
    target.expendIncomeRv = null;
  }
}
