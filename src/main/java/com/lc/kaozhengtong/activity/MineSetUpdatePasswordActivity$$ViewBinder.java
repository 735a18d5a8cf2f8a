/*
 * Binds the password-change screen's views into MineSetUpdatePasswordActivity's fields: three text
 * inputs with their surrounding rows, the submit button and three eye icons. Every view is
 * required, so a layout missing any of these ids fails during bind. Only the button and the icons
 * get click listeners, each a debouncing wrapper that calls target.onClick, where the view id
 * selects submit or a visibility toggle. unbind sets all ten fields back to null.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class MineSetUpdatePasswordActivity$$ViewBinder<T extends MineSetUpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The inputs and their container rows are looked up and cast without listeners; a view whose
    // type does not match the field fails here, and the quoted field name appears in the message.
    view = finder.findRequiredView(source, R.id.update_password_old_et, "field 'updatePasswordOldEt'");
    target.updatePasswordOldEt = finder.castView(view, R.id.update_password_old_et, "field 'updatePasswordOldEt'");
    view = finder.findRequiredView(source, R.id.update_password_old_rl, "field 'updatePasswordOldRl'");
    target.updatePasswordOldRl = finder.castView(view, R.id.update_password_old_rl, "field 'updatePasswordOldRl'");
    view = finder.findRequiredView(source, R.id.update_password_new_et, "field 'updatePasswordNewEt'");
    target.updatePasswordNewEt = finder.castView(view, R.id.update_password_new_et, "field 'updatePasswordNewEt'");
    view = finder.findRequiredView(source, R.id.update_password_new_rl, "field 'updatePasswordNewRl'");
    target.updatePasswordNewRl = finder.castView(view, R.id.update_password_new_rl, "field 'updatePasswordNewRl'");
    view = finder.findRequiredView(source, R.id.update_password_confirm_et, "field 'updatePasswordConfirmEt'");
    target.updatePasswordConfirmEt = finder.castView(view, R.id.update_password_confirm_et, "field 'updatePasswordConfirmEt'");
    view = finder.findRequiredView(source, R.id.update_password_confirm, "field 'updatePasswordConfirm'");
    target.updatePasswordConfirm = finder.castView(view, R.id.update_password_confirm, "field 'updatePasswordConfirm'");
    view = finder.findRequiredView(source, R.id.update_pass_word_btn, "field 'update_pass_word_btn' and method 'onClick'");
    target.update_pass_word_btn = finder.castView(view, R.id.update_pass_word_btn, "field 'update_pass_word_btn'");
    // Debounced so a click arriving while an earlier one is still being dispatched is dropped,
    // which keeps a burst of taps from sending the change request more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each eye icon controls the visibility of its own input, so it too is passed to onClick and
    // matched by id there.
    view = finder.findRequiredView(source, R.id.update_password_old_iv, "field 'update_password_old_iv' and method 'onClick'");
    target.update_password_old_iv = finder.castView(view, R.id.update_password_old_iv, "field 'update_password_old_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_password_new_iv, "field 'update_password_new_iv' and method 'onClick'");
    target.update_password_new_iv = finder.castView(view, R.id.update_password_new_iv, "field 'update_password_new_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_password_confirm_iv, "field 'update_password_confirm_iv' and method 'onClick'");
    target.update_password_confirm_iv = finder.castView(view, R.id.update_password_confirm_iv, "field 'update_password_confirm_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all ten fields set in bind, including those that got no listener; the listeners
   * themselves remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.updatePasswordOldEt = null;
    target.updatePasswordOldRl = null;
    target.updatePasswordNewEt = null;
    target.updatePasswordNewRl = null;
    target.updatePasswordConfirmEt = null;
    target.updatePasswordConfirm = null;
    target.update_pass_word_btn = null;
    target.update_password_old_iv = null;
    target.update_password_new_iv = null;
    target.update_password_confirm_iv = null;
  }
}
