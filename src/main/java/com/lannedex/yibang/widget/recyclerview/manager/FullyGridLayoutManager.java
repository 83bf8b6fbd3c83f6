/*
 * A GridLayoutManager with vertical scrolling switched off, so an enclosing scroll container takes
 * vertical drags.
 */
package com.lannedex.yibang.widget.recyclerview.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在滚动容器中的网格：按全部内容测量，不自行纵向滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
