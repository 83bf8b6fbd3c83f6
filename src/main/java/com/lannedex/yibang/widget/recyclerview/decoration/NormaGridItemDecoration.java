/*
 * Adds nothing to GridSpaceItemDecoration and uses one spacing for both directions.
 */
package com.lannedex.yibang.widget.recyclerview.decoration;

/**
 * 网格等间距(px)
 */
public class NormaGridItemDecoration extends GridSpaceItemDecoration {

    public NormaGridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
