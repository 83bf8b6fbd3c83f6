/*
 * Snaps a horizontal LinearLayoutManager list so that an item's left edge meets the list's start
 * padding. findSnapView picks the first visible item or the next one, and
 * calculateDistanceToFinalSnap measures how far it must move.
 */
package com.lannedex.yibang.widget.recyclerview.snapHelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表滚动停止时，让最靠左的一项对齐到列表左边
 */
public class LeftSnapHelper extends LinearSnapHelper {

    private OrientationHelper helper;

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null) {
            // Built once for the first layout manager and then reused.
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = getHelper(layoutManager);
            // A target that starts at 50 with padding 16 gives 34, the scroll that brings it to
            // the padding; out[1] stays 0.
            out[0] = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return null;
        // Once the last item is fully visible no snap is made, so the end of the list stays in
        // view.
        if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) return null;
        View child = lm.findViewByPosition(first);
        OrientationHelper h = getHelper(layoutManager);
        // For a 200 px item whose end is at 120, at least half is showing and the item is kept;
        // with the end at 80, the next item is chosen.
        if (h.getDecoratedEnd(child) >= h.getDecoratedMeasurement(child) / 2 && h.getDecoratedEnd(child) > 0) {
            return child;
        }
        return lm.findViewByPosition(first + 1);
    }
}
