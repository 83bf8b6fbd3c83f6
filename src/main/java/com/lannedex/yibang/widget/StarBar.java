/*
 * Draws five stars in a row, each painted grey and then gold over a part clipped from the left in
 * proportion to the mark. onMeasure asks for 14dp stars, but onDraw sizes the stars from the
 * actual height.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分条: 5 颗星, 按 starMark (0-5, 可为小数) 填充
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    /**
     * Kept between 0 and STAR_COUNT by setStarMark.
     */
    private float starMark = 0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStarMark(float mark) {
        // Example: 7 becomes 5, and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: size 28 and spacing 7 give a width of 28*5 + 7*4 = 168 plus
        // padding.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int spacing = size / 4;
        int width = resolveSize(size * STAR_COUNT + spacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The star size comes from the laid-out height, so an explicit height changes the star
        // size.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = size / 4;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left, getPaddingTop(), size);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(starPath, paint);
            // Example: a mark of 3.4 fills stars 0 to 2 fully, star 3 to 0.4 and star 4 not at
            // all, because 3.4-4 is clamped to 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // save and restore keep this clip from affecting the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Refills the single shared starPath; it must run before each drawPath for that star.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2, cy = top + size / 2;
        // The inner radius is 0.4 of the outer one, which sets how deep the star's notches are.
        float outer = size / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart start at -90 degrees, which with y growing downward is
            // straight up. Even indices use the outer radius and odd ones the inner radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }
}
