/*
 * Converts between dp and pixels using the display density.
 */
package com.alibaba.ailabs.ar.utils;

import android.content.Context;

public class DensityUtils {
    public static float dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (scale == 0) {
            return dpValue;
        }
        // The added 0.5 rounds once the caller truncates: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0. A density of 0 returns the input unchanged.
        return (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (scale == 0) {
            return pxValue;
        }
        return (pxValue / scale + 0.5f);
    }
}
