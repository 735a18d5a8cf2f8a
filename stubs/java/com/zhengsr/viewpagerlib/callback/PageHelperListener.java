/* Stand-in for viewpagerlib (a banner on the support ViewPager; see README). */
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public abstract class PageHelperListener<T> {
    public abstract void getItemView(View view, T data);
}
