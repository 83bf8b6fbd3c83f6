/*
 * Page transformer that shrinks pages as they move away from the centre and shifts them sideways
 * toward it. The scale is 1 - |position|, never below MIN_SCALE.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 减小内部控件缩放
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public static final String TAG = ZoomOutPageTransformer.class.getSimpleName();
    private static final float MIN_SCALE = 0.60f;

    public ZoomOutPageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        // pageWidth holds the view's height and pageHeight holds its width, and every use below
        // follows these assignments.
        int pageWidth = page.getHeight();
        int pageHeight = page.getWidth();
        // Example: position 0.25 gives a scale of 0.75, and from |position| 0.4 onward the scale
        // stays at 0.6.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

        float transX = ((1 - scaleFactor) * pageWidth / 2);
        float transY = ((1 - scaleFactor) * pageHeight / 2);
        page.setPivotY(0.5f * pageWidth);
        page.setPivotX(0.5f * pageHeight);

        // View 在左侧
        if(position < 0)  {
            // A page on the left moves by transY - transX / 2, and a page on the right by the
            // opposite amount.
            page.setTranslationX(transY - transX / 2);
        }
        // View 在右侧
        else {
            page.setTranslationX(-transY + transX / 2);
        }
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }
}
