/*
 * Connects SearchActivity's views through ButterKnife. Each required view is found by id, cast to
 * its field's type and assigned to that field, and unbind clears those fields. The back button,
 * the search button and the delete-history icon forward their clicks to the target's
 * onViewClicked, which dispatches on the view id. The text field and the two tag layouts are bound
 * without listeners.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing. A layout that lacks
    // any one of these views therefore cannot be bound.
    view = finder.findRequiredView(source, R.id.search_return_but, "field 'searchReturnBut' and method 'onViewClicked'");
    target.searchReturnBut = finder.castView(view, R.id.search_return_but, "field 'searchReturnBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_but, "field 'searchBut' and method 'onViewClicked'");
    target.searchBut = finder.castView(view, R.id.search_but, "field 'searchBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEt = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    target.popularTag = finder.castView(finder.findRequiredView(source, R.id.popular_tag, "field 'popularTag'"), R.id.popular_tag, "field 'popularTag'");
    target.hisTag = finder.castView(finder.findRequiredView(source, R.id.his_tag, "field 'hisTag'"), R.id.his_tag, "field 'hisTag'");
    view = finder.findRequiredView(source, R.id.delete_history, "field 'delete_history' and method 'onViewClicked'");
    target.delete_history = finder.castView(view, R.id.delete_history, "field 'delete_history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind assigns.
    target.searchReturnBut = null;
    target.searchBut = null;
    target.searchEt = null;
    target.popularTag = null;
    target.hisTag = null;
    target.delete_history = null;
  }
}
