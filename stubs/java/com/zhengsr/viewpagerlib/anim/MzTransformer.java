/* Stand-in for viewpagerlib (a banner on the support ViewPager; see README). */
package com.zhengsr.viewpagerlib.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Shrinks the pages beside the current one a little. */
public class MzTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - Math.min(Math.abs(position), 1) * 0.1f;
        page.setScaleY(scale);
    }
}
