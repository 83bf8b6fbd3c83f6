/*
 * Adds nothing to LimitScrollerView except its constructors and a nested one-method click
 * interface that receives the clicked item as an Object. All of the scrolling comes from the
 * parent class.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 横向文字轮播: 与 LimitScrollerView 相同的轮播方式, 点击回调 onItemClick (LimitScrollerView 也接受这种回调)。
 */
public class HorizontalScrollerView extends LimitScrollerView {

    public HorizontalScrollerView(Context context) {
        super(context);
    }

    public HorizontalScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnItemClickListener {
        void onItemClick(Object o);
    }
}
