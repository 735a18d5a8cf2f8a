/*
 * Connects PersonalInfoActivity's fields to views in its inflated layout. bind finds each required
 * view by id and casts it into the matching field on the target. For the three row containers it
 * also adds a debouncing click listener that passes the click to target.onViewClicked, which
 * branches on the view id. unbind sets every field from bind back to null, so the activity no
 * longer holds the views.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout.
    // A layout that drops any of these six ids therefore breaks binding as soon as the screen
    // opens.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.personal_info_img_rl, "field 'personalInfoImgRl' and method 'onViewClicked'");
    target.personalInfoImgRl = finder.castView(view, R.id.personal_info_img_rl, "field 'personalInfoImgRl'");
    // All three rows call the same onViewClicked. With the debouncing wrapper, a click that
    // arrives before the main thread has enabled clicks again is ignored, so a quick double tap
    // does not open the dialog or an edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_user_name_rl, "field 'personalInfoUserNameRl' and method 'onViewClicked'");
    target.personalInfoUserNameRl = finder.castView(view, R.id.personal_info_user_name_rl, "field 'personalInfoUserNameRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_signature_rl, "field 'personalInfoSignatureRl' and method 'onViewClicked'");
    target.personalInfoSignatureRl = finder.castView(view, R.id.personal_info_signature_rl, "field 'personalInfoSignatureRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_user_name, "field 'personal_info_user_name'");
    target.personal_info_user_name = finder.castView(view, R.id.personal_info_user_name, "field 'personal_info_user_name'");
    view = finder.findRequiredView(source, R.id.personal_info_signature, "field 'personal_info_signature'");
    target.personal_info_signature = finder.castView(view, R.id.personal_info_signature, "field 'personal_info_signature'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields assigned in bind. Any field added to bind needs a matching
    // line here.
    target.avatar = null;
    target.personalInfoImgRl = null;
    target.personalInfoUserNameRl = null;
    target.personalInfoSignatureRl = null;
    target.personal_info_user_name = null;
    target.personal_info_signature = null;
  }
}
