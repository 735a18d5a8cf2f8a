/*
 * A round check mark drawn by hand. It shows an orange filled disc when checked and a grey 3-pixel
 * ring when not, and setCheck redraws it.
 */
package com.lc.kaozhengtong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check mark: filled when checked, an empty ring when not.
 */
public class Choosecheck extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean check;

    public Choosecheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    public void setCheck(boolean check) {
        this.check = check;
        // Without invalidate, the new state would only appear at the next unrelated redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 40x40 view the radius is 20 - 2 = 18. This keeps the 3-pixel stroke, which spreads
        // 1.5 pixels outward, inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        paint.setColor(check ? Color.parseColor("#E84C09") : Color.parseColor("#999999"));
        paint.setStyle(check ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
