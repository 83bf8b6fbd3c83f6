/*
 * An ImageView for photo grids that can set its height from its measured width and tints its
 * picture grey while it is pressed.
 */
package com.lannedex.yibang.widget.gridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 九宫格中的图片: 可按宽高比决定高度(ratio 为 0 时不改变), 按下时变暗
 */
public class RatioImageView extends ImageView {

    /** 高度 / 宽度 */
    private float ratio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the normal measure so that the width is known. For example, width 300 and
        // ratio 0.75 give height 225, and the int cast drops any fraction.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // mutate gives this view its own drawable state, so the grey multiply tint
                    // does not spread to other views that share the same resource.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    drawable.mutate().clearColorFilter();
                    break;
            }
        }
        // The tint never consumes the event; the base ImageView's return value still decides click
        // handling.
        return super.onTouchEvent(event);
    }
}
