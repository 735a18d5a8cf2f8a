/*
 * Connects MineWalletActivity's balance text and its two buttons to views in the inflated layout.
 * It sends both button clicks to the activity's single onViewClicked handler, which tells them
 * apart by view id, and unbind clears the same three fields.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class MineWalletActivity$$ViewBinder<T extends com.lc.kaozhengtong.activity.MineWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the quoted field if the layout lacks
    // that id.
    view = finder.findRequiredView(source, R.id.mine_wallet_tv, "field 'mineWalletTv'");
    target.mineWalletTv = finder.castView(view, R.id.mine_wallet_tv, "field 'mineWalletTv'");
    // The same found view is both stored and given the click listener, so the handler receives
    // this button itself and can switch on its id.
    view = finder.findRequiredView(source, R.id.wallet_detail_but, "field 'walletDetailBut' and method 'onViewClicked'");
    target.walletDetailBut = finder.castView(view, R.id.wallet_detail_but, "field 'walletDetailBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_withdraw_but, "field 'walletWithdrawBut' and method 'onViewClicked'");
    target.walletWithdrawBut = finder.castView(view, R.id.wallet_withdraw_but, "field 'walletWithdrawBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mineWalletTv = null;
    target.walletDetailBut = null;
    target.walletWithdrawBut = null;
  }
}
