/*
 * Connects LoginActivity's view fields to the inflated layout. bind looks up each required view by
 * id in source through the Finder and casts it into the matching field on target. For clickable
 * views it also attaches a listener that forwards to target.onViewClicked, so that one method has
 * to switch on the view id. unbind clears every field that bind set.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class LoginActivity$$ViewBinder<T extends com.lc.kaozhengtong.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing from source,
    // so binding fails loudly rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.return_but, "field 'returnBut' and method 'onViewClicked'");
    target.returnBut = finder.castView(view, R.id.return_but, "field 'returnBut'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password field gets no listener because the activity only reads its text.
    target.loginPasswordEdt = finder.castView(finder.findRequiredView(source, R.id.login_password_edt, "field 'loginPasswordEdt'"), R.id.login_password_edt, "field 'loginPasswordEdt'");
    view = finder.findRequiredView(source, R.id.login_if_display_img, "field 'loginIfDisplayImg' and method 'onViewClicked'");
    target.loginIfDisplayImg = finder.castView(view, R.id.login_if_display_img, "field 'loginIfDisplayImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_registered, "field 'loginRegistered' and method 'onViewClicked'");
    target.loginRegistered = finder.castView(view, R.id.login_registered, "field 'loginRegistered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    target.loginForgetPassword = finder.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click here reaches login through onViewClicked and sends the credentials.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onViewClicked'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.login_et_phone = finder.castView(finder.findRequiredView(source, R.id.login_et_phone, "field 'login_et_phone'"), R.id.login_et_phone, "field 'login_et_phone'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the seven fields that bind assigned; a later bind fills them again.
    target.returnBut = null;
    target.loginPasswordEdt = null;
    target.loginIfDisplayImg = null;
    target.loginRegistered = null;
    target.loginForgetPassword = null;
    target.login_btn = null;
    target.login_et_phone = null;
  }
}
