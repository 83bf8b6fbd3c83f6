/*
 * Spaces list items with a top offset on every item except adapter position 0, so no gap appears
 * above the first row.
 */
package com.lannedex.yibang.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距(px)：除第一项外，每项顶部留出space
 */
public class NormaSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public NormaSpaceItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top is set, so the last item gets no space after it.
        outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? 0 : space, 0, 0);
    }
}
