/*
 * Wires the invite QR screen's views into the activity: the title-bar share icon, the avatar
 * image, the invite code text and the friend-list entry are found by id and cast into fields. The
 * share icon and the friend-list entry both pass clicks to onViewClicked through a debouncing
 * listener, and unbind sets all four fields back to null.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class InviteFriendQrCodeActivity$$ViewBinder<T extends InviteFriendQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_title_right_iv, "field 'base_title_right_iv' and method 'onViewClicked'");
    target.base_title_right_iv = finder.castView(view, R.id.base_title_right_iv, "field 'base_title_right_iv'");
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.invite_friend_code, "field 'inviteFriendCode'");
    target.inviteFriendCode = finder.castView(view, R.id.invite_friend_code, "field 'inviteFriendCode'");
    // Bound like the share icon, so both views reach the same onViewClicked, which tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.friend_list, "field 'friendList' and method 'onViewClicked'");
    target.friendList = finder.castView(view, R.id.friend_list, "field 'friendList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.base_title_right_iv = null;
    target.avatar = null;
    target.inviteFriendCode = null;
    target.friendList = null;
  }
}
