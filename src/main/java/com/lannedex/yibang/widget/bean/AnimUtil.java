/*
 * Wraps one float ValueAnimator with an accelerate-decelerate curve and passes each frame's value
 * and the end event to optional listeners. setAnimationValues must run before start, because start
 * does nothing while no animator exists.
 */
package com.lannedex.yibang.widget.bean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 数值动画: 在 duration 毫秒内把值从 start 变到 end, 每帧回调 onUpdate, 结束回调 onEnd
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    /**
     * Builds a fresh animator on each call. The listener fields are read only when each event
     * fires, so listeners may be set before or after this.
     */
    public void setAnimationValues(float start, float end, long duration) {
        valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // The value lies between start and end, not in a 0–1 fraction: animating from
                    // 0 to 200 gives 0 on the first frame and 200 on the last.
                    updateListener.onUpdate((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.onEnd(animation);
                }
            }
        });
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    public void start() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    public interface UpdateListener {
        void onUpdate(float progress);
    }

    public interface EndListener {
        void onEnd(Animator animator);
    }
}
