package com.lannedex.yibang.utils;

import android.view.View;

/**
 * Short view animations.
 */
public class AnimUtils {

    /** Fades view in, holds it a moment, fades it out and hides it. */
    public static void fadeInThenOut(final View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setStartDelay(0).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().alpha(0f).setStartDelay(1000).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                        view.setAlpha(1f);
                    }
                });
            }
        });
    }
}
