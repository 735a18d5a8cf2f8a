package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class MineWalletWithdrawActivivty$$ViewBinder<T extends com.lc.kaozhengtong.activity.MineWalletWithdrawActivivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks an id, findRequiredView fails at bind time with an error naming the
    // quoted field, rather than leaving a null to surface later.
    view = finder.findRequiredView(source, R.id.amount_logo, "field 'amountLogo'");
    target.amountLogo = finder.castView(view, R.id.amount_logo, "field 'amountLogo'");
    view = finder.findRequiredView(source, R.id.amount_et, "field 'amountEt'");
    target.amountEt = finder.castView(view, R.id.amount_et, "field 'amountEt'");
    view = finder.findRequiredView(source, R.id.withdraw_text, "field 'withdrawText'");
    target.withdrawText = finder.castView(view, R.id.withdraw_text, "field 'withdrawText'");
    view = finder.findRequiredView(source, R.id.withdraw_but, "field 'withdrawBut' and method 'onViewClicked'");
    target.withdrawBut = finder.castView(view, R.id.withdraw_but, "field 'withdrawBut'");
    // The debouncing listener drops a click that arrives right after another, which helps keep a
    // fast double tap from firing the withdrawal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_add, "field 'bankAdd' and method 'onViewClicked'");
    target.bankAdd = finder.castView(view, R.id.bank_add, "field 'bankAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This text view is clickable, unlike the other text views here, because tapping it fills the
    // amount field with the whole balance.
    view = finder.findRequiredView(source, R.id.wallet_tv_withdrawal, "field 'wallet_tv_withdrawal' and method 'onViewClicked'");
    target.wallet_tv_withdrawal = finder.castView(view, R.id.wallet_tv_withdrawal, "field 'wallet_tv_withdrawal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views make up the bound-card block that the activity shows in place of the
    // add-card row once a card number is known.
    view = finder.findRequiredView(source, R.id.bank_bind_bank, "field 'bank_bind_bank'");
    target.bank_bind_bank = finder.castView(view, R.id.bank_bind_bank, "field 'bank_bind_bank'");
    view = finder.findRequiredView(source, R.id.bank_logo, "field 'bank_logo'");
    target.bank_logo = finder.castView(view, R.id.bank_logo, "field 'bank_logo'");
    view = finder.findRequiredView(source, R.id.wallet_bind_tv_name, "field 'wallet_bind_tv_name'");
    target.wallet_bind_tv_name = finder.castView(view, R.id.wallet_bind_tv_name, "field 'wallet_bind_tv_name'");
    view = finder.findRequiredView(source, R.id.wallet_bind_tv_numb, "field 'wallet_bind_tv_numb'");
    target.wallet_bind_tv_numb = finder.castView(view, R.id.wallet_bind_tv_numb, "field 'wallet_bind_tv_numb'");
  }

  /**
   * Clears the references only; listeners set in bind stay on the views until they are discarded.
   */
  @Override
  public void unbind(T target) {
    target.amountLogo = null;
    target.amountEt = null;
    target.withdrawText = null;
    target.withdrawBut = null;
    target.bankAdd = null;
    target.wallet_tv_withdrawal = null;
    target.bank_bind_bank = null;
    target.bank_logo = null;
    target.wallet_bind_tv_name = null;
    target.wallet_bind_tv_numb = null;
  }
}
