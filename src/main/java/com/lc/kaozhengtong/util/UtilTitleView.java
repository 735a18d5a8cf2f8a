/*
 * Sets up a title bar in one call through TitleBuilder, using the default back-finishes-activity
 * listener.
 */
package com.lc.kaozhengtong.util;

import android.app.Activity;

import com.lc.kaozhengtong.view.TitleView;

public class UtilTitleView {

    public static void initTitle(Activity activity, TitleView titleView, String... strs) {
        TitleBuilder titleBuilder = new TitleBuilder(activity, titleView);
        // One string sets the title. Two strings set the title and the right text. Any other count
        // leaves both empty, but create() still runs.
        switch (strs.length) {

            case 1:
                titleBuilder.setTitle(strs[0]);
                break;
            case 2:
                titleBuilder.setRightText(strs[1]);
                titleBuilder.setTitle(strs[0]);
                break;
        }
        titleBuilder.create();
    }
}
