/* Stand-in for viewpagerlib (a banner on the support ViewPager; see README). */
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** One dot a page; the current page's dot is larger and darker. */
public class ZoomIndicator extends LinearLayout {

    public ZoomIndicator(Context context, AttributeSet attrs) {
        // Attributes are ignored here, unlike viewpagerlib's ZoomIndicator, which takes its dots'
        // look and sizes from XML attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(16, 16);
            params.setMargins(6, 0, 6, 0);
            addView(dot, params);
        }
        select(0);
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            ((GradientDrawable) dot.getBackground()).setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            dot.setScaleX(i == position ? 1.4f : 1f);
            dot.setScaleY(i == position ? 1.4f : 1f);
        }
    }
}
