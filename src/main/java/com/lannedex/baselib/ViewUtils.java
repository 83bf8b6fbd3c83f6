package com.lannedex.baselib;

import android.view.View;

import com.lannedex.yibang.tools.ToolFinder;

/**
 * View lookup of the older adapters.
 */
public class ViewUtils {

    public static <T extends View> T findView(View view, int id) {
        return ToolFinder.findView(view, id);
    }
}
