/*
 * Adds nothing to GridSpaceItemDecoration; its offsets come from there, with separate horizontal
 * and vertical gaps in pixels.
 */
package com.lannedex.yibang.widget.recyclerview.decoration;

/**
 * 网格间距：spanCount列，水平间距hSpacing、垂直间距vSpacing(px)
 */
public class AreaGridItemDecoration extends GridSpaceItemDecoration {

    public AreaGridItemDecoration(int spanCount, int hSpacing, int vSpacing, boolean includeEdge) {
        super(spanCount, hSpacing, vSpacing, includeEdge);
    }
}
