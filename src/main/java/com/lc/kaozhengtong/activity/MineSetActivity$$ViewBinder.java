/*
 * Wires the settings screen's views into MineSetActivity's fields after its layout is inflated.
 * Each required view is looked up by id, cast and stored on the target. The four setting rows and
 * the logout button also get a debouncing listener that forwards to onViewClicked, while the
 * cache-size label is only stored. unbind sets every field that bind assigned back to null.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class MineSetActivity$$ViewBinder<T extends MineSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted text
    // names the field and method in the error, so bind must run after setContentView.
    view = finder.findRequiredView(source, R.id.set_update_password, "field 'setUpdatePassword' and method 'onViewClicked'");
    target.setUpdatePassword = finder.castView(view, R.id.set_update_password, "field 'setUpdatePassword'");
    // The debouncing wrapper ignores a click that arrives while an earlier one is still being
    // dispatched; all five listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_about_us, "field 'setAboutUs' and method 'onViewClicked'");
    target.setAboutUs = finder.castView(view, R.id.set_about_us, "field 'setAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_check_update, "field 'setCheckUpdate' and method 'onViewClicked'");
    target.setCheckUpdate = finder.castView(view, R.id.set_check_update, "field 'setCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_clear_cache, "field 'setClearCache' and method 'onViewClicked'");
    target.setClearCache = finder.castView(view, R.id.set_clear_cache, "field 'setClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_set_but, "field 'mineSetBut' and method 'onViewClicked'");
    target.mineSetBut = finder.castView(view, R.id.mine_set_but, "field 'mineSetBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field binding only: the cache label is displayed and compared, never clicked.
    view = finder.findRequiredView(source, R.id.set_tv_cache, "field 'set_tv_cache'");
    target.set_tv_cache = finder.castView(view, R.id.set_tv_cache, "field 'set_tv_cache'");
  }

  /**
   * Nulls exactly the six fields bind assigned; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.setUpdatePassword = null;
    target.setAboutUs = null;
    target.setCheckUpdate = null;
    target.setClearCache = null;
    target.mineSetBut = null;
    target.set_tv_cache = null;
  }
}
