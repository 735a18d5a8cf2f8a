/*
 * A title bar built in code: a back icon at the top left, a centered title, and a right slot. The
 * setters adjust these children. The right icon and the right text share one slot, so callers
 * choose between them through their visibility setters.
 */
package com.lc.kaozhengtong.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;

/**
 * A title bar: a back item on the left, the title in the middle, an icon or text on the right.
 */
public class TitleView extends RelativeLayout {

    public interface OnTitleItemClickListener {
        void onLeftItemClicked();

        void onRightItemClicked();
    }

    private final ImageView left;
    private final TextView title;
    private final ImageView rightIcon;
    private final TextView rightText;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 density-independent pixels converted to pixels; for example, density 2.0 gives 96.
        // This sets every item's height and the icons' width.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        left = new ImageView(context);
        left.setImageResource(R.drawable.fanhui);
        left.setContentDescription("返回");
        left.setScaleType(ImageView.ScaleType.CENTER);
        // With no layout rules, the back icon sits at the top left.
        addView(left, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(18);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        center.addRule(CENTER_IN_PARENT);
        title.setGravity(Gravity.CENTER);
        addView(title, center);
        rightIcon = new ImageView(context);
        LayoutParams right = new LayoutParams(size, size);
        right.addRule(ALIGN_PARENT_RIGHT);
        // The icon and the text both align to the right edge, so they overlap if both are visible.
        addView(rightIcon, right);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, rightTextParams);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftVisibility(int visibility) {
        left.setVisibility(visibility);
    }

    public void setRightIcon(int resId) {
        // A resource id of 0 hides the icon and leaves its previous image untouched.
        rightIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (resId != 0) {
            rightIcon.setImageResource(resId);
        }
    }

    public void setRightText(String text) {
        // Null or empty text hides the item.
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        rightText.setText(text);
    }

    /**
     * Each call replaces the earlier click handlers. The listener must not be null, or a tap
     * throws, and the icon and text report the same right-item click.
     */
    public void setOnTitleItemClickListener(final OnTitleItemClickListener listener) {
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftItemClicked();
            }
        });
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightItemClicked();
            }
        };
        rightIcon.setOnClickListener(right);
        rightText.setOnClickListener(right);
    }
}
