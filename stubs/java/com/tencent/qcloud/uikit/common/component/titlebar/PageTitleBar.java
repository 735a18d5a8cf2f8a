/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageTitleBar extends LinearLayout {

    public enum POSITION {
        LEFT, CENTER, RIGHT
    }

    private final TextView left;
    private final TextView title;

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        left.setText("返回");
        left.setPadding(24, 24, 24, 24);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLeftClick(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setTitle(String text, POSITION position) {
        // The position is ignored here, whereas TUIKit's title bar puts the text left, centre or
        // right by it.
        title.setText(text);
    }
}
