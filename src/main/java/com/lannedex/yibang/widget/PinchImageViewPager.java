/*
 * A ViewPager that stops intercepting touches while the registered PinchImageView is zoomed, so
 * drags pan the image instead of changing pages.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 配合 PinchImageView 的 ViewPager: 当前页图片放大时不拦截滑动, 交给图片拖动。
 */
public class PinchImageViewPager extends ViewPager {

    /**
     * Only this image's zoom is checked; images on other pages are ignored.
     */
    private PinchImageView mainPinchImageView;

    public PinchImageViewPager(Context context) {
        super(context);
    }

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置当前显示的图片, 由 PagerAdapter.setPrimaryItem 调用
     */
    public void setMainPinchImageView(PinchImageView pinchImageView) {
        this.mainPinchImageView = pinchImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mainPinchImageView != null && mainPinchImageView.isZoomed()) {
            // Returning false leaves the events with the child. Paging works again once the zoom
            // returns to 1.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
