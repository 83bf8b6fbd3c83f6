/*
 * Wraps a map so that, for the length of a touch gesture on it, a given ScrollView is told not to
 * intercept, which lets drags move the map instead of scrolling the page.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 地图容器：手指按在地图上时让外层ScrollView不拦截触摸，地图可拖动
 */
public class MapContainer extends FrameLayout {

    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Until setScrollView is called this does nothing, and the ScrollView behaves as usual.
        if (scrollView != null) {
            int action = ev.getAction();
            // Interception is blocked for DOWN and MOVE and allowed again on UP or CANCEL, so the
            // ScrollView can scroll in the next gesture that starts elsewhere.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // This view never intercepts, so its children get every event.
        return false;
    }
}
