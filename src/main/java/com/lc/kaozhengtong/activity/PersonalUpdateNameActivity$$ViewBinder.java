/*
 * Connects PersonalUpdateNameActivity's fields to its layout. The text box and the hint label are
 * only bound. The clear icon and the save button also get debouncing listeners that call
 * target.onViewClicked, which uses the view id to decide between clearing the text and saving.
 * unbind sets all four fields back to null.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class PersonalUpdateNameActivity$$ViewBinder<T extends PersonalUpdateNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when an id is missing, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.personal_info_user_name_et, "field 'personalInfoUserNameEt'");
    target.personalInfoUserNameEt = finder.castView(view, R.id.personal_info_user_name_et, "field 'personalInfoUserNameEt'");
    view = finder.findRequiredView(source, R.id.update_name_img, "field 'updateNameImg' and method 'onViewClicked'");
    target.updateNameImg = finder.castView(view, R.id.update_name_img, "field 'updateNameImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_set_but, "field 'mineSetBut' and method 'onViewClicked'");
    target.mineSetBut = finder.castView(view, R.id.mine_set_but, "field 'mineSetBut'");
    // Debouncing ignores a second tap on save that arrives before clicks are enabled again, which
    // keeps one quick double tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_user_name_tv, "field 'personalInfoUserNameTv'");
    target.personalInfoUserNameTv = finder.castView(view, R.id.personal_info_user_name_tv, "field 'personalInfoUserNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.personalInfoUserNameEt = null;
    target.updateNameImg = null;
    target.mineSetBut = null;
    target.personalInfoUserNameTv = null;
  }
}
