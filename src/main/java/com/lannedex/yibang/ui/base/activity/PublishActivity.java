/*
 * Shows a bottom panel over a dimmed backdrop that slides up on open and down before closing, and
 * its buttons open EmergentMapActivity, PublishDemandActivity or PublishNormalServiceActivity.
 * initViews binds a ViewController whose methods the layout calls, registers with RxBus and
 * schedules the enter animation; onDestroy unregisters. Back presses and the close button both go
 * through playExitAnimation, which finishes only when its animation ends, while the two bus
 * subscribers finish at once. The closing flag is the state the exit path keeps between calls.
 */
package com.lannedex.yibang.ui.base.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityPublishBinding;
import com.lannedex.yibang.ui.trade.activity.EmergentMapActivity;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.service.activity.PublishNormalServiceActivity;

public class PublishActivity extends BaseActivity<BasePresenter, ActivityPublishBinding> {

    /**
     * Created in initViews and handed to the data binding; the layout's click handlers call its
     * methods.
     */
    private ViewController controller;
    boolean visible = true;
    /**
     * True while the exit animation runs, so a second back press or close tap does not start
     * another one.
     */
    boolean closing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initViews() {
        controller = new ViewController();
        binding.setViewController(controller);
        // consume touches so they don't fall through to the dimmed background
        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Paired with the unregister in onDestroy; without it the tagged subscriber methods below
        // never run.
        RxBus.getDefault().register(this);

        playEnterAnimation();
    }

    private void playEnterAnimation() {
        // Waits for a layout pass because the panel's measured height is zero before it; the
        // listener removes itself so the animation plays only once.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.closeView.setBackgroundColor(Color.BLACK);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.closeView, "alpha", 0f, 0.5f);

                // The start offset equals the panel height, so the panel begins fully below its
                // final spot; e.g. a height of 800 px slides from 800 to 0 while the backdrop
                // fades from 0 to 0.5 alpha, both over 200 ms.
                int height = binding.rootLayout.getMeasuredHeight();

                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "translationY", height, 0f);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animator).with(alphaAnimator);
                animatorSet.setDuration(200);
                animatorSet.start();
            }
        });
    }

    private void playExitAnimation() {
        if (closing) {
            return;
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.closeView, "alpha", 0.5f, 0f);

        int height = binding.rootLayout.getMeasuredHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "translationY", 0, height);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(alphaAnimator);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Set on start and cleared at the end, so calls made while the set runs return
                // early at the top of this method.
                closing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                closing = false;
                // finish is deferred to here so the panel has left the screen before the activity
                // closes.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void onPause() {
        // Turns off the window transition so only this class's own slide animations are seen.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    /**
     * Both subscribers finish immediately, without the exit animation.
     */
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String event) {
        finish();
    }

    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the activity only through the animated path.
        playExitAnimation();
    }

    public class ViewController {
        @SingleClick
        public void toClose(View view) {
            PublishActivity.this.playExitAnimation();
        }

        @SingleClick
        public void toEmergent(View view) {
            Intent intent = EmergentMapActivity.newIntent(getContext());
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toPublishDemand(View view) {
            Intent intent = PublishDemandActivity.newIntent(getContext());
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toPublishService(View view) {
            Intent intent = PublishNormalServiceActivity.newIntent(getContext());
            startActivity(intent);
        }
    }

}
