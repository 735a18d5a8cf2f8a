/*
 * Decides on each touch event its owner forwards, comparing only the x of the down and up events
 * and sliding one view by its translationX. setAnimationView must be called first; until then
 * every event returns false.
 */
package com.lc.kaozhengtong.live.weight;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A swipe to the right slides the controls off the screen; a swipe to the left brings them back.
 */
public class SwipeAnimationController {

    private final int touchSlop;
    private View animationView;
    private float downX;

    public SwipeAnimationController(Context context) {
        // Four times the system slop, so a slop of 24 px gives a 96 px threshold and short drags
        // do nothing.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setAnimationView(View animationView) {
        this.animationView = animationView;
    }

    public boolean processEvent(MotionEvent event) {
        if (animationView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // With a 96 px threshold, a 100 px drag to the right slides the view out by its
                // own width, while a 90 px drag leaves it where it is.
                if (dx > touchSlop) {
                    animationView.animate().translationX(animationView.getWidth()).setDuration(300).start();
                } else if (dx < -touchSlop) {
                    animationView.animate().translationX(0).setDuration(300).start();
                }
                // Every event counts as handled once a view is set, so the caller keeps receiving
                // the rest of the gesture.
                return true;
            default:
                return true;
        }
    }
}
