/*
 * Adds nothing to DividerItemDecoration; it draws the same theme listDivider with the same
 * offsets.
 */
package com.lannedex.yibang.widget.recyclerview.decoration;

import android.content.Context;

/**
 * 列表分割线，同DividerItemDecoration
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
