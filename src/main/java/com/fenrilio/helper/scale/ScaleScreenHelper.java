package com.fenrilio.helper.scale;

import android.view.View;
import android.view.ViewGroup;

/**
 * Turns sizes given in pixels of the design width into pixels of this screen.
 */
public class ScaleScreenHelper {

    private final float scale;

    ScaleScreenHelper(float scale) {
        this.scale = scale;
    }

    public float getSize(int designPx) {
        return designPx * scale;
    }

    public int getWidthHeight(int designPx) {
        return Math.round(designPx * scale);
    }

    /**
     * Layouts are written in dp, so the view is handed back as it is.
     */
    public View loadViewGroup(ViewGroup viewGroup) {
        return viewGroup;
    }

    public void loadViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
    }

    public void loadViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) view.getLayoutParams()
                : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
        view.setLayoutParams(params);
    }
}
