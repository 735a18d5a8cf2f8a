/*
 * Binds the fields of MessageFragment that ButterKnife manages to views found in a given source,
 * and unbind clears those same fields. bind looks up each id as a required view, casts it to the
 * field's type and stores it on the target. For the three customer-service rows, the same View
 * also gets a debounced click listener that calls the fragment's onClickListener. MessageFragment
 * calls bind in onCreateView and unbind in onDestroyView, so these fields are only non-null
 * between those two calls.
 */
package com.lc.kaozhengtong.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from source, and castView throws if the view's
    // class does not fit the field type. The quoted text names the field in those error messages.
    target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.avatar2 = finder.castView(finder.findRequiredView(source, R.id.avatar2, "field 'avatar2'"), R.id.avatar2, "field 'avatar2'");
    target.avatar3 = finder.castView(finder.findRequiredView(source, R.id.avatar3, "field 'avatar3'"), R.id.avatar3, "field 'avatar3'");
    target.messageRv = finder.castView(finder.findRequiredView(source, R.id.message_rv, "field 'messageRv'"), R.id.message_rv, "field 'messageRv'");
    View view;
    view = finder.findRequiredView(source, R.id.message_kefu_rl, "field 'message_kefu_rl' and method 'onClickListener'");
    target.message_kefu_rl = finder.castView(view, R.id.message_kefu_rl, "field 'message_kefu_rl'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one. It then
    // calls doClick, which forwards the tapped view to the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickListener(
            view
          );
        }
      });
    view = finder.findRequiredView(source, R.id.message_kefu_rl2, "field 'message_kefu_rl2' and method 'onClickListener'");
    target.message_kefu_rl2 = finder.castView(view, R.id.message_kefu_rl2, "field 'message_kefu_rl2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickListener(
            view
          );
        }
      });
    view = finder.findRequiredView(source, R.id.message_kefu_rl3, "field 'message_kefu_rl3' and method 'onClickListener'");
    target.message_kefu_rl3 = finder.castView(view, R.id.message_kefu_rl3, "field 'message_kefu_rl3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickListener(
            view
          );
        }
      });
  }

  /**
   * Clears every field that bind set, so the fragment keeps no reference to the destroyed view
   * tree; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.avatar2 = null;
    target.avatar3 = null;
    target.messageRv = null;
    target.message_kefu_rl = null;
    target.message_kefu_rl2 = null;
    target.message_kefu_rl3 = null;
  }
}
