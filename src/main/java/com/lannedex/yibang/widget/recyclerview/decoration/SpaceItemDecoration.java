/*
 * Adds space pixels below every item, including the last, so the list ends with one extra gap.
 */
package com.lannedex.yibang.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距(px)：每项底部留出space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held in pixels; no density conversion is done here.
     */
    private final int space;

    public SpaceItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
