/*
 * Draws a row of same-sized dots, then the highlight at a fractional index, so a caller can slide
 * the highlight smoothly while pages scroll.
 */
package com.android.shanshanshan159.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per banner page, centred; the dot of the current page is drawn blue over the grey ones.
 */
public class ViewPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorCount;
    private float position;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
        invalidate();
    }

    public void setPosition(float offset, int position) {
        // Page plus scroll fraction: page 1 with offset 0.5 gives 1.5, which puts the highlight
        // halfway between dots 1 and 2.
        this.position = position + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        // With height 40 the radius is 10 and the gap 40, so three dots on a width of 200 start at
        // (200 − 80) / 2 = 60, with centres at 60, 100 and 140.
        float left = (getWidth() - gap * (indicatorCount - 1)) / 2;
        paint.setColor(0xff9e9e9e);
        for (int i = 0; i < indicatorCount; i++) {
            canvas.drawCircle(left + gap * i, getHeight() / 2f, radius, paint);
        }
        // The highlight is drawn last so it covers the grey dot beneath it; highlightX in
        // MainActivityTest relies on this order.
        paint.setColor(0xff1e88e5);
        canvas.drawCircle(left + gap * position, getHeight() / 2f, radius, paint);
    }
}
