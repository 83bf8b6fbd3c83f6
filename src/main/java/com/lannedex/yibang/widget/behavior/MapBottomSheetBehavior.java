/*
 * A BottomSheetBehavior subclass whose from helper finds or installs the behavior on a view, and
 * does not fail when the view's parent is not a CoordinatorLayout.
 */
package com.lannedex.yibang.widget.behavior;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 地图页底部的可拖动列表面板(状态 3 展开, 4 收起)。
 * 面板不在 CoordinatorLayout 中时, from 返回一个只记录状态的 behavior, 页面仍可运行。
 */
public class MapBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public MapBottomSheetBehavior() {
    }

    public MapBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static <V extends View> MapBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
            if (lp.getBehavior() instanceof MapBottomSheetBehavior) {
                return (MapBottomSheetBehavior<V>) lp.getBehavior();
            }
            // Any other behavior on the view, including a plain BottomSheetBehavior, is replaced
            // by a new instance with default settings.
            MapBottomSheetBehavior<V> behavior = new MapBottomSheetBehavior<V>();
            lp.setBehavior(behavior);
            return behavior;
        }
        // This instance is attached to no view, so state set on it does not move anything on
        // screen.
        return new MapBottomSheetBehavior<V>();
    }
}
