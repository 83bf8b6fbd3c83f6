package com.alibaba.ailabs.ar.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * On a first track the four corner marks of the focus region close in on the target (half way to
 * the centre) and the scan tip fades out; restoreAnimations puts them back.
 */
public class FocusRegionAnimation {
    private static final int DURATION = 300;

    private final ImageView topLeft;
    private final ImageView topRight;
    private final ImageView bottomLeft;
    private final ImageView bottomRight;
    private final TextView tips;
    private final float dx;
    private final float dy;
    private AnimatorSet running = null;

    /**
     * @param halfWidth  half the focus region's width
     * @param halfHeight half the focus region's height
     */
    public FocusRegionAnimation(ImageView topLeft, ImageView topRight, ImageView bottomLeft, ImageView bottomRight,
                                TextView tips, int halfWidth, int halfHeight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.tips = tips;
        this.dx = halfWidth / 2f;
        this.dy = halfHeight / 2f;
    }

    public void startAnimations() {
        cancel();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(move(topLeft, dx, dy), move(topRight, -dx, dy), move(bottomLeft, dx, -dy),
                move(bottomRight, -dx, -dy), ObjectAnimator.ofFloat(tips, View.ALPHA, tips.getAlpha(), 0f));
        set.setDuration(DURATION);
        running = set;
        set.start();
    }

    public void restoreAnimations() {
        cancel();
        for (View corner : new View[]{topLeft, topRight, bottomLeft, bottomRight}) {
            corner.setTranslationX(0f);
            corner.setTranslationY(0f);
        }
        tips.setAlpha(1f);
    }

    private void cancel() {
        if (running != null) {
            running.cancel();
            running = null;
        }
    }

    private static Animator move(View corner, float x, float y) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(corner, View.TRANSLATION_X, corner.getTranslationX(), x),
                ObjectAnimator.ofFloat(corner, View.TRANSLATION_Y, corner.getTranslationY(), y));
        return set;
    }
}
