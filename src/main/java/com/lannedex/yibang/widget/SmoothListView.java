/*
 * A ListView that draws no divider between rows and has smooth scrollbar sizing turned on.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 首页列表: 平滑滚动、无分割线的 ListView
 */
public class SmoothListView extends ListView {

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SmoothListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDivider(null);
        // With smooth scrollbars, the thumb's size and position are worked out from the visible
        // pixels of the rows rather than from row counts.
        setSmoothScrollbarEnabled(true);
    }
}
