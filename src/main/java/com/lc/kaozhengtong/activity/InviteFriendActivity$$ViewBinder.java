/*
 * Binds the invite-list activity's recycler view: bind finds the required view by id in the given
 * source and casts it into the target field, and unbind sets that field back to null.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_friend_rv, "field 'inviteFriendRv'");
    target.inviteFriendRv = finder.castView(view, R.id.invite_friend_rv, "field 'inviteFriendRv'");
  }

  @Override
  public void unbind(T target) {
    target.inviteFriendRv = null;
  }
}
