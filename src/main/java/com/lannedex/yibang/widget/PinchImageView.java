/*
 * Draws its image through a matrix made of two parts: a base fit-centre matrix, worked out fresh
 * from the drawable and view sizes, and outerMatrix, which holds the user's pinch zoom and drag.
 * applyMatrix joins the two whenever either one changes. Pinches go through a ScaleGestureDetector
 * and stay between 1x and MAX_SCALE, one-finger drags pan only while zoomed, and a short tap while
 * not zoomed counts as a click. Setting a new drawable clears the zoom.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、单指拖动的图片控件。图片初始居中适配控件大小, reset 恢复初始状态。
 */
public class PinchImageView extends ImageView {

    /**
     * Largest gesture zoom, measured against the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Holds only the gesture transform; the base fit is never stored in it.
     */
    private final Matrix outerMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Total gesture zoom, kept in [1, MAX_SCALE] and equal to the scale in outerMatrix.
     */
    private float scale = 1f;
    /**
     * Last pointer position, used to work out drag deltas.
     */
    private float lastX, lastY;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: scale 3 and a gesture factor of 1.5 give 4.5, clamped to 4. The factor
                // then becomes 4/3, so the matrix only grows as far as the clamp allows.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 是否处于放大状态 (放大时父控件不应拦截滑动)
     */
    public boolean isZoomed() {
        return scale > 1f;
    }

    public void reset() {
        scale = 1f;
        outerMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This method can run inside ImageView's own constructor, for example for a src attribute,
        // before this class's field initialisers have run. outerMatrix is null then, so the reset
        // is skipped.
        if (outerMatrix != null) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base fit depends on the view's size, so it is worked out again on every resize.
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first and keeps its own pointer state.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single finger pans, and only while zoomed; during a pinch the scale
                // callback moves the matrix instead.
                if (isZoomed() && event.getPointerCount() == 1) {
                    outerMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // The position is updated even when not panning, so the first drag after zooming
                // in does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, tracking moves to a remaining one so the next MOVE delta
                // does not jump. If the lifting pointer has index 0, index 1 is kept; otherwise
                // index 0 is kept.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            case MotionEvent.ACTION_UP:
                // This is a click if the image is not zoomed and less than 300 ms passed from down
                // to up. How far the finger moved is not checked.
                if (!isZoomed() && event.getEventTime() - event.getDownTime() < 300) {
                    performClick();
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 基础矩阵 (居中适配) 叠加手势矩阵
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        Matrix m = new Matrix();
        // Without a drawable of known size, or before layout, the base stays the identity and only
        // the gesture matrix applies.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            // Example: a 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) = 0.54. The
            // image becomes 1080x540 and is moved down (1920-540)/2 = 690px.
            float fit = Math.min(getWidth() * 1f / d.getIntrinsicWidth(), getHeight() * 1f / d.getIntrinsicHeight());
            m.postScale(fit, fit);
            m.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2, (getHeight() - d.getIntrinsicHeight() * fit) / 2);
        }
        // The gesture matrix is applied after the fit, so gestures act in view coordinates.
        m.postConcat(outerMatrix);
        setImageMatrix(m);
    }
}
