/*
 * Wraps one single-line TextView in a frame and starts its slide every time the frame is attached
 * to a window. Callers only set the text and add the view; the animation's end callback takes the
 * frame out of its parent.
 */
package com.lc.kaozhengtong.live.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One barrage: its text runs across the screen from right to left, then the view removes itself.
 */
public class BarrageView extends FrameLayout {

    private final TextView textView;

    public BarrageView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // The black shadow keeps the white text readable over light backgrounds.
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        textView.setSingleLine();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Offsets are measured from the text's laid-out place: on a 1080 px wide screen it starts
        // 1080 px to the right and ends 1080 px to the left, covering 2160 px in 8 s, about 270 px
        // per second.
        TranslateAnimation animation = new TranslateAnimation(width, -width, 0, 0);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted instead of run inside the callback, so it happens after
                // the animation pass; the parent is checked again because the view may already be
                // detached by then.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (getParent() != null) {
                            ((ViewGroup) getParent()).removeView(BarrageView.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Only the inner text moves; the frame itself stays where its parent placed it.
        textView.startAnimation(animation);
    }
}
