/*
 * Binds OrderFormActivity's orderFormRv to the view with id order_form_rv when the activity calls
 * ButterKnife.bind, and clears the field on unbind.
 */
package com.lc.kaozhengtong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;

public class OrderFormActivity$$ViewBinder<T extends OrderFormActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent.
        view = finder.findRequiredView(source, R.id.order_form_rv, "field 'orderFormRv'");
        target.orderFormRv = finder.castView(view, R.id.order_form_rv, "field 'orderFormRv'");
    }

    @Override
    public void unbind(T target) {
        target.orderFormRv = null;
    }
}
