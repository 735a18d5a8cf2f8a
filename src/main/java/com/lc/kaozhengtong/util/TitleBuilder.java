/*
 * Fluent builder that collects a title, right-hand icon or text, background colour and click
 * listener, then applies them to a TitleView in create(). Unless replaced, the listener finishes
 * the activity on a left click and ignores a right click.
 */
package com.lc.kaozhengtong.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.lc.kaozhengtong.view.TitleView;

public class TitleBuilder {
    TitleView titleView;
    String title;
    int rightId;
    String rightText;
    Activity activity;
    String color;
    /**
     * Title and right text default to empty strings, and rightId stays 0 unless set.
     */
    public TitleBuilder(Activity activity,TitleView titleView) {
        this.activity = activity;
        this.titleView = titleView;
        this.title = "";
        this.rightText = "";
        onTitleItemClickListener = new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                activity.finish();
            }

            @Override
            public void onRightItemClicked() {

            }
        };
    }

    public TitleBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TitleBuilder setRightIcon(int rightId) {
        this.rightId = rightId;
        return this;
    }
    public TitleBuilder setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }
    /**
     * Expects a string that Color.parseColor accepts, such as "#RRGGBB". That method throws
     * IllegalArgumentException when create() runs on an unknown format.
     */
    public TitleBuilder setBackColor(String color) {
        this.color = color;
        return this;
    }
    TitleView.OnTitleItemClickListener onTitleItemClickListener;
    public TitleBuilder setOnTitleItemClickListener(TitleView.OnTitleItemClickListener onTitleItemClickListener) {
        this.onTitleItemClickListener = onTitleItemClickListener;
        return this;
    }

    /**
     * Calls the setters in a fixed order and always makes the left item visible. The background is
     * changed only when a colour was given.
     */
    public TitleView create(){
        titleView.setTitle(title);
        titleView.setRightIcon(rightId);
        titleView.setRightText(rightText);
        titleView.setLeftVisibility(View.VISIBLE);
        titleView.setOnTitleItemClickListener(onTitleItemClickListener);
        if (color != null) {
            titleView.setBackgroundColor(Color.parseColor(color));
        }
        return titleView;
    }

}
