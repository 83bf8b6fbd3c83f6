/*
 * A slide-in filter panel with a dimming mask. It inflates a data-bound layout that starts fully
 * hidden. show() slides the panel in from the right while fading the mask up, and hide() reverses
 * both. The inner ViewController is bound to the layout, and its click handlers hide the panel
 * before reporting the choice through OnFilterItemClickListener. The fields isShowing, panelWidth
 * and hideAnimator carry state between the two animations, so show() acts as a toggle and cancels
 * any running hide first.
 */
package com.lannedex.yibang.widget.filter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.databinding.ViewDemandMoreFilterLayoutBinding;
import com.lannedex.yibang.utils.NumberUtils;

public class DemandMoreFilterView extends LinearLayout {

    /**
     * Sort keys sent as val when the listener receives type 1.
     */
    public static final String TYPE_PRICE_DESC = "priceDesc";
    public static final String TYPE_PRICE_ASC = "priceAsc";
    public static final String TYPE_TIME_DESC = "timeDesc";

    private Context mContext;

    private ViewDemandMoreFilterLayoutBinding mDataBinding;
    private ViewController mViewController;

    private boolean isShowing = false;
    /**
     * Measured in show()'s layout callback and used by hide() as the slide-out offset; it stays 0
     * until the first show, so an earlier hide() animates from 0 to 0 and hides the views on its
     * first update.
     */
    private int panelWidth;
    /**
     * Kept so show() can cancel a hide still in progress; otherwise that hide's update listener
     * could set everything GONE right after the panel reappears.
     */
    private AnimatorSet hideAnimator;

    private OnFilterItemClickListener listener;

    public DemandMoreFilterView(Context context) {
        this(context, null);
    }

    public DemandMoreFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemandMoreFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        mContext = context;
        // Attaches the inflated layout directly to this LinearLayout.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_demand_more_filter_layout, this, true);
        mViewController = new ViewController();
        mDataBinding.setViewController(mViewController);
        mDataBinding.mask.setVisibility(GONE);
        mDataBinding.panel.setVisibility(GONE);
        mDataBinding.getRoot().setVisibility(GONE);
    }

    public void show() {
        // A second show() while open closes the panel instead.
        if (isShowing) {
            hide();
            return;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        mDataBinding.getRoot().setVisibility(VISIBLE);
        mDataBinding.mask.setVisibility(VISIBLE);
        mDataBinding.panel.setVisibility(VISIBLE);
        // The panel has no width until it is laid out after becoming visible, so the slide-in
        // animation waits for the next global layout.
        mDataBinding.panel.requestLayout();

        mDataBinding.panel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs once per show().
                mDataBinding.panel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                panelWidth = mDataBinding.panel.getWidth();
                ObjectAnimator alpha = ObjectAnimator.ofFloat(mDataBinding.mask, "alpha", 0f, 0.56f);
                // Starts the panel shifted right by its own width, fully off its edge: a 300 px
                // panel moves from 300 to 0 over 200 ms while the mask alpha goes from 0 to 0.56.
                ObjectAnimator translationX = ObjectAnimator.ofFloat(mDataBinding.panel, "translationX", panelWidth, 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(translationX).with(alpha);
                animatorSet.setDuration(200);
                animatorSet.start();
            }
        });
        // Set right away, before the animation runs, so an immediate second call already toggles.
        isShowing = true;
    }

    public void hide() {
        isShowing = false;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mDataBinding.panel, "translationX", 0, panelWidth);
        translationX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationx = (float) animation.getAnimatedValue();
                // hide the views once the panel has slid fully out
                if (panelWidth == translationx) {
                    mDataBinding.mask.setVisibility(GONE);
                    mDataBinding.panel.setVisibility(GONE);
                    mDataBinding.getRoot().setVisibility(GONE);
                }
            }
        });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mDataBinding.mask, "alpha", 0.56f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(alpha);
        animatorSet.setDuration(200);
        hideAnimator = animatorSet;
        animatorSet.start();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public OnFilterItemClickListener getOnFilterItemClickListener() {
        return listener;
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnFilterItemClickListener {
        void onFilterItemClick(int type, String val);
    }

    /**
     * Handlers are called from the layout's bindings; each one hides the panel before notifying
     * the listener.
     */
    public class ViewController {
        @SingleClick
        public void toSelectMoney(View view, String data) {
            getOuterView().hide();
            if (listener != null) {
                // Type 0 means a money item, and the bound string is passed through unchanged.
                listener.onFilterItemClick(0, data);
            }
        }

        @SingleClick
        public void toSelectort(View view, int type) {
            getOuterView().hide();
            if (listener != null) {
                String temp = null;
                // Maps 0, 1 and 2 to the sort keys; any other value leaves val null, but the
                // listener is still called with type 1.
                if (NumberUtils.isEqual(type, 0)) {
                    temp = TYPE_PRICE_DESC;
                } else if (NumberUtils.isEqual(type, 1)) {
                    temp = TYPE_PRICE_ASC;
                } else if (NumberUtils.isEqual(type, 2)) {
                    temp = TYPE_TIME_DESC;
                }
                listener.onFilterItemClick(1, temp);
            }
        }

        @SingleClick
        public void toHide(View view) {
            getOuterView().hide();
        }

        private DemandMoreFilterView getOuterView() {
            return DemandMoreFilterView.this;
        }
    }

}
