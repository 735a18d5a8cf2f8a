/*
 * Connects QuestionBankActivity's view fields to its layout and sends two clicks to it. bind finds
 * each required view by resource ID in the source, casts it to the field's type and stores it on
 * the target. left_image and right_vertical also get a click listener that forwards to
 * target.onViewClicked. unbind clears the same seven fields, so bind has to run before the
 * activity reads any of them.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class QuestionBankActivity$$ViewBinder<T extends com.lc.kaozhengtong.activity.QuestionBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_bank_free, "field 'questionBankFree'");
    target.questionBankFree = finder.castView(view, R.id.question_bank_free, "field 'questionBankFree'");
    view = finder.findRequiredView(source, R.id.question_bank_pay, "field 'questionBankPay'");
    target.questionBankPay = finder.castView(view, R.id.question_bank_pay, "field 'questionBankPay'");
    // The description names both the field and the method, because this view fills leftImage and
    // also gets the click listener below. DebouncingOnClickListener drops rapid repeat clicks
    // before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onViewClicked'");
    target.leftImage = finder.castView(view, R.id.left_image, "field 'leftImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.vertical_image, "field 'verticalImage'");
    target.verticalImage = finder.castView(view, R.id.vertical_image, "field 'verticalImage'");
    view = finder.findRequiredView(source, R.id.vertical_text, "field 'verticalText'");
    target.verticalText = finder.castView(view, R.id.vertical_text, "field 'verticalText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Like left_image, this view is stored and also wired to onViewClicked, which tells the two
    // apart by view ID.
    view = finder.findRequiredView(source, R.id.right_vertical, "field 'rightVertical' and method 'onViewClicked'");
    target.rightVertical = finder.castView(view, R.id.right_vertical, "field 'rightVertical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Sets each field assigned in bind back to null. The click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.questionBankFree = null;
    target.questionBankPay = null;
    target.leftImage = null;
    target.verticalImage = null;
    target.verticalText = null;
    target.title = null;
    target.rightVertical = null;
  }
}
