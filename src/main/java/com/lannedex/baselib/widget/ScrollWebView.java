/*
 * Extends WebView to report when the user has scrolled to the end of the page. Each scroll change
 * compares the bottom edge of the visible area with the scaled content height, and when they meet
 * it calls the single registered OnBottomReachedListener. Registering replaces any previous
 * listener; unregistering clears it.
 */
package com.lannedex.baselib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 主要监听滑动到底部的控制
 */
public class ScrollWebView extends WebView {

    public OnBottomReachedListener listener;

    public ScrollWebView(Context context) {
        this(context, null);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        // Uses the platform's webViewStyle attribute as the default style, looked up by name in
        // the system resources.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Example: a content height of 1000 at scale 2.0 gives 2000 px, and a view 800 px high
        // scrolled to 1200 also ends at 2000, so the difference is below 1 and the callback fires
        // on that scroll change.
        float webViewContentHeight = getContentHeight() * getScale();
        float webViewCurrentHeight = (getHeight() + getScrollY());

        if (listener != null) {
            if ((Math.abs(webViewContentHeight - webViewCurrentHeight) < 1)) {
                // 滚动到底部
                listener.onBottomReached();
            }
        }
    }


    /**
     * 注册监听
     *
     * @param listener
     */
    public void registerOnScrollChangeListener(OnBottomReachedListener listener) {
        this.listener = listener;
    }

    /**
     * 注销监听
     */
    public void unregisterScrollChangeListener() {
        this.listener = null;
    }


    /**
     * 滑到底部的动作
     */
    public interface OnBottomReachedListener {
        void onBottomReached();
    }
}
