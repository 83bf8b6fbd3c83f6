/*
 * Does the same conversion as the util package's dp2px, named dpToPx here: 3dp at density 1.5
 * gives 5.
 */
package com.lannedex.yibang.widget.HomepageCustomView.utils;

import android.content.Context;

public class DensityUtils {

    /** dp 转 px, 四舍五入 */
    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
