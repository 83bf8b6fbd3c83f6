/*
 * A LinearLayoutManager with vertical scrolling switched off, which leaves vertical drags to an
 * enclosing scroll container.
 */
package com.lannedex.yibang.widget.recyclerview.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动容器中的列表：按全部内容测量，不自行纵向滚动
 */
public class FullLinearLayoutManager extends LinearLayoutManager {

    public FullLinearLayoutManager(Context context) {
        super(context);
    }

    public FullLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is still decided by the base class, so a horizontal list still
        // scrolls.
        return false;
    }
}
