/*
 * Blends two ARGB colors channel by channel, either from color ints or from color resource ids.
 */
package com.lannedex.yibang.widget.HomepageCustomView.util;

import android.content.Context;

public class ColorUtil {


    /**
     * Each channel is masked with 0xff after shifting because >> keeps the sign bit of opaque
     * colors. Each channel moves from start toward end by ratio, truncated to int. Example: ratio
     * 0.5, start 0xFF000000, end 0xFFFFFFFF gives alpha 255 and each color channel 0 + (int)(255 *
     * 0.5) = 127, so the result is 0xFF7F7F7F. Ratio 0 returns the start color.
     */
    public static int blendColors(float ratio, int startColor, int endColor) {
        int startA = startColor >> 24 & 0xff;
        int startR = startColor >> 16 & 0xff;
        int startG = startColor >> 8 & 0xff;
        int startB = startColor & 0xff;
        return (startA + (int) (((endColor >> 24 & 0xff) - startA) * ratio)) << 24
                | (startR + (int) (((endColor >> 16 & 0xff) - startR) * ratio)) << 16
                | (startG + (int) (((endColor >> 8 & 0xff) - startG) * ratio)) << 8
                | (startB + (int) (((endColor & 0xff) - startB) * ratio));
    }

    /**
     * startColor and endColor here are resource ids, resolved to color ints before blending.
     */
    public static int blendColorResources(Context context,float ratio, int startColor, int endColor) {
        return blendColors(ratio,context.getResources().getColor(startColor),context.getResources().getColor(endColor));
    }
}
