/*
 * Gives a grid equal column gaps by splitting each horizontal gap between the two neighbouring
 * cells according to the column index, and adds vertical gaps between rows.
 */
package com.lannedex.yibang.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格等间距：spanCount列，水平间距hSpacing、垂直间距vSpacing(px)，includeEdge时四周也留间距
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpaceItemDecoration(int spanCount, int hSpacing, int vSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, so every item is assumed to take one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and hSpacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so every inner gap and both outer edges are 30.
            outRect.left = hSpacing - column * hSpacing / spanCount;
            outRect.right = (column + 1) * hSpacing / spanCount;
            if (position < spanCount) outRect.top = vSpacing;
            outRect.bottom = vSpacing;
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0, so the inner gaps stay 30
            // and the outer edges get none.
            outRect.left = column * hSpacing / spanCount;
            outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
            if (position >= spanCount) outRect.top = vSpacing;
        }
    }
}
