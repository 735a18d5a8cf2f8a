/*
 * Binds the two buttons of SubmittedSuccessfullyActivity and routes clicks on either one to its
 * onViewClick, which tells them apart by view id; unbind nulls both fields.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class SubmittedSuccessfullyActivity$$ViewBinder<T extends com.lc.kaozhengtong.activity.SubmittedSuccessfullyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same found view is cast into the field and also given the listener, so the field and the
    // click source are always one object.
    view = finder.findRequiredView(source, R.id.check_order_but, "field 'check_order_but' and method 'onViewClick'");
    target.check_order_but = finder.castView(view, R.id.check_order_but, "field 'check_order_but'");
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread. This way a quick double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_order_but_back, "field 'check_order_but_back' and method 'onViewClick'");
    target.check_order_but_back = finder.castView(view, R.id.check_order_but_back, "field 'check_order_but_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.check_order_but = null;
    target.check_order_but_back = null;
  }
}
