/*
 * Looks up each widget of the personal-center layout by id inside the supplied source, casts it to
 * the type of the matching MineFragment field and stores it there. It also hooks every clickable
 * row to the fragment's single onViewClicked handler. bind must run after the layout exists and
 * before the fragment touches any field. unbind clears the same fields, so the fragment holds no
 * widget references once its view hierarchy is gone. The Finder decides how an id is resolved
 * against source, so one binder serves any source kind the Finder supports.
 */
package com.lc.kaozhengtong.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

/**
 * Typed on T so one binder works for MineFragment or any subclass; it assigns the package-private
 * fields directly, which requires it to sit in the same package.
 */
public class MineFragment$$ViewBinder<T extends com.lc.kaozhengtong.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    // castView casts to the field's declared type (ImageView here); a layout element of another
    // class fails at this point with an error naming the field.
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.order_img, "field 'orderImg'");
    target.orderImg = finder.castView(view, R.id.order_img, "field 'orderImg'");
    view = finder.findRequiredView(source, R.id.order_tv, "field 'orderTv'");
    target.orderTv = finder.castView(view, R.id.order_tv, "field 'orderTv'");
    view = finder.findRequiredView(source, R.id.resume_img, "field 'resumeImg'");
    target.resumeImg = finder.castView(view, R.id.resume_img, "field 'resumeImg'");
    view = finder.findRequiredView(source, R.id.resume_tv, "field 'resumeTv'");
    target.resumeTv = finder.castView(view, R.id.resume_tv, "field 'resumeTv'");
    // The description names both the field and the handler because this one view is both the
    // stored field value and a click source.
    view = finder.findRequiredView(source, R.id.resume_rl, "field 'resumeRl' and method 'onViewClicked'");
    target.resumeRl = finder.castView(view, R.id.resume_rl, "field 'resumeRl'");
    // The debouncing listener suppresses a quick second tap, so a fast double tap on a row starts
    // its screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same method, and onViewClicked tells rows apart by p0's id, so
        // a new clickable row needs both a listener here and a case in that switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live_broadcast_img, "field 'liveBroadcastImg'");
    target.liveBroadcastImg = finder.castView(view, R.id.live_broadcast_img, "field 'liveBroadcastImg'");
    view = finder.findRequiredView(source, R.id.live_broadcast_tv, "field 'liveBroadcastTv'");
    target.liveBroadcastTv = finder.castView(view, R.id.live_broadcast_tv, "field 'liveBroadcastTv'");
    view = finder.findRequiredView(source, R.id.live_broadcast_rl, "field 'liveBroadcastRl' and method 'onViewClicked'");
    target.liveBroadcastRl = finder.castView(view, R.id.live_broadcast_rl, "field 'liveBroadcastRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_img, "field 'walletImg'");
    target.walletImg = finder.castView(view, R.id.wallet_img, "field 'walletImg'");
    view = finder.findRequiredView(source, R.id.wallet_tv, "field 'walletTv'");
    target.walletTv = finder.castView(view, R.id.wallet_tv, "field 'walletTv'");
    view = finder.findRequiredView(source, R.id.wallet_rl, "field 'walletRl' and method 'onViewClicked'");
    target.walletRl = finder.castView(view, R.id.wallet_rl, "field 'walletRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.make_money_img, "field 'makeMoneyImg'");
    target.makeMoneyImg = finder.castView(view, R.id.make_money_img, "field 'makeMoneyImg'");
    view = finder.findRequiredView(source, R.id.make_money_tv, "field 'makeMoneyTv'");
    target.makeMoneyTv = finder.castView(view, R.id.make_money_tv, "field 'makeMoneyTv'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.make_money_rl, "field 'makeMoneyRl' and method 'onViewClicked'");
    target.makeMoneyRl = finder.castView(view, R.id.make_money_rl, "field 'makeMoneyRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.result_inquiry_img, "field 'resultInquiryImg'");
    target.resultInquiryImg = finder.castView(view, R.id.result_inquiry_img, "field 'resultInquiryImg'");
    view = finder.findRequiredView(source, R.id.result_inquiry_tv, "field 'resultInquiryTv'");
    target.resultInquiryTv = finder.castView(view, R.id.result_inquiry_tv, "field 'resultInquiryTv'");
    view = finder.findRequiredView(source, R.id.result_inquiry_rl, "field 'resultInquiryRl' and method 'onViewClicked'");
    target.resultInquiryRl = finder.castView(view, R.id.result_inquiry_rl, "field 'resultInquiryRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_img, "field 'setImg'");
    target.setImg = finder.castView(view, R.id.set_img, "field 'setImg'");
    view = finder.findRequiredView(source, R.id.set_tv, "field 'setTv'");
    target.setTv = finder.castView(view, R.id.set_tv, "field 'setTv'");
    view = finder.findRequiredView(source, R.id.set_rl, "field 'setRl' and method 'onViewClicked'");
    target.setRl = finder.castView(view, R.id.set_rl, "field 'setRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // orderRl is bound after the settings row, apart from orderImg and orderTv; each lookup is
    // independent, so this position has no effect.
    view = finder.findRequiredView(source, R.id.order_rl, "field 'orderRl' and method 'onViewClicked'");
    target.orderRl = finder.castView(view, R.id.order_rl, "field 'orderRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole personal-info block is the click target; the fragment hands its loaded profile to
    // the next screen when it is tapped.
    view = finder.findRequiredView(source, R.id.mine_personal_info, "field 'minePersonalInfo' and method 'onViewClicked'");
    target.minePersonalInfo = finder.castView(view, R.id.mine_personal_info, "field 'minePersonalInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_sing, "field 'mine_sing'");
    target.mine_sing = finder.castView(view, R.id.mine_sing, "field 'mine_sing'");
    view = finder.findRequiredView(source, R.id.fg_mine_scl, "field 'fg_mine_scl'");
    // fg_mine_scl must be bound before MineFragment.init runs, because init calls setMode and
    // setOnRefreshListener on it with no null check.
    target.fg_mine_scl = finder.castView(view, R.id.fg_mine_scl, "field 'fg_mine_scl'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.userName = null;
    target.orderImg = null;
    target.orderTv = null;
    target.resumeImg = null;
    target.resumeTv = null;
    target.resumeRl = null;
    target.liveBroadcastImg = null;
    target.liveBroadcastTv = null;
    target.liveBroadcastRl = null;
    target.walletImg = null;
    target.walletTv = null;
    target.walletRl = null;
    target.makeMoneyImg = null;
    target.makeMoneyTv = null;
    target.imageView = null;
    target.makeMoneyRl = null;
    target.resultInquiryImg = null;
    target.resultInquiryTv = null;
    target.resultInquiryRl = null;
    target.setImg = null;
    target.setTv = null;
    target.setRl = null;
    target.orderRl = null;
    target.minePersonalInfo = null;
    target.mine_sing = null;
    target.fg_mine_scl = null;
  }
}
