/*
 * Provides a slide-in filter panel: a translucent mask plus a content panel that enters from the
 * right, built from a data-bound layout whose click handlers live in the inner ViewController.
 * show() and hide() share the isShowing flag, the measured panelWidth and the pending slide-out
 * AnimatorSet, and show() while already shown hides instead, so it acts as a toggle. Every
 * selection handler first starts the slide-out and then reports the choice through
 * OnFilterItemClickListener as a category (0 for an amount, 1 for a sort order) plus a string
 * value.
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
import com.lannedex.yibang.databinding.ViewServiceMoreFilterLayoutBinding;
import com.lannedex.yibang.utils.NumberUtils;

public class ServiceMoreFilterView extends LinearLayout {

	public static final String TYPE_PRICE_DESC = "priceDesc";
	public static final String TYPE_PRICE_ASC = "priceAsc";
	public static final String TYPE_TIME_DESC = "timeDesc";

	private ViewServiceMoreFilterLayoutBinding mDataBinding;
	private ViewController mViewController;
	private Context mContext;
	/**
	 * Content width read after layout in show(); hide() slides the panel by this distance and
	 * treats reaching it as the end of the slide-out.
	 */
	private int panelWidth;
	/**
	 * Set true as soon as show() is called, before the slide-in starts, and false at the very
	 * start of hide(), so a show() during a slide-out starts a new slide-in.
	 */
	private boolean isShowing = false; // 默认为隐藏
	/**
	 * Kept so a later show() can cancel a slide-out that is still running; it is cleared only
	 * there.
	 */
	private AnimatorSet mHideAnimSet;

	private OnFilterItemClickListener listener;

	public ServiceMoreFilterView(Context context) {
		this(context, null);
	}

	public ServiceMoreFilterView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ServiceMoreFilterView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.setBackgroundColor(Color.TRANSPARENT);
		mContext = context;
		// Inflated with attachToRoot true, so the layout becomes a child of this view and
		// getRoot() is that inflated child, not this view.
		mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_service_more_filter_layout, this, true);
		mViewController = new ViewController();
		mDataBinding.setViewController(mViewController);

		// 初始时隐藏遮罩、内容区域和根布局
		mDataBinding.viewMask.setVisibility(View.GONE);
		// The panel and the inflated root also start GONE, so nothing is visible or clickable
		// until show().
		mDataBinding.nsvContent.setVisibility(View.GONE);
		mDataBinding.getRoot().setVisibility(View.GONE);
	}

	/**
	 * 滑入内容区域
	 */
	public void show() {
		// Calling show() while already shown slides the panel out instead.
		if (isShowing) {
			hide();
			return;
		}

		// Stops an unfinished slide-out so its update listener cannot reach panelWidth and set the
		// views back to GONE after they are made visible below.
		if (mHideAnimSet != null) {
			mHideAnimSet.cancel();
			mHideAnimSet = null;
		}
		mDataBinding.getRoot().setVisibility(View.VISIBLE);
		mDataBinding.viewMask.setVisibility(View.VISIBLE);
		mDataBinding.nsvContent.setVisibility(View.VISIBLE);
		mDataBinding.nsvContent.requestLayout();
		//如果要显示出来，必须在回调中，或者手动掉用测量，否则值为0
		mDataBinding.nsvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed at once so the animation runs only on the first layout after this
				// show(), not on every later layout pass.
				mDataBinding.nsvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				panelWidth = mDataBinding.nsvContent.getWidth();

				// viewMask从隐藏到显示
				ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(mDataBinding.viewMask, "alpha", 0, 0.56f);
				// The panel starts one full width to the right and slides to its laid-out place;
				// for a 300 px panel translationX runs 300 to 0 over 200 ms while the mask fades
				// in to 56% alpha.
				ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(mDataBinding.nsvContent, "translationX", panelWidth, 0);
				AnimatorSet animSet = new AnimatorSet();
				animSet.play(contentAnimator).with(maskAnimator);
				animSet.setDuration(200);
				animSet.start();
			}
		});
		isShowing = true;
	}

	/**
	 * 滑出内容区域
	 */
	public void hide() {
		isShowing = false;
		// Mirror of the show() animation, so it depends on panelWidth measured by an earlier
		// show().
		ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(mDataBinding.nsvContent, "translationX", 0, panelWidth);
		contentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float value = (float) valueAnimator.getAnimatedValue();
				// The final frame yields exactly panelWidth, so the views go GONE only once the
				// panel is fully out; a cancelled slide-out never gets there.
				if (panelWidth == value) {
					mDataBinding.viewMask.setVisibility(View.GONE);
					mDataBinding.nsvContent.setVisibility(View.GONE);
					mDataBinding.getRoot().setVisibility(View.GONE);
				}
			}
		});
		// viewMask消失
		ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(mDataBinding.viewMask, "alpha", 0.56f, 0f);
		AnimatorSet animSet = new AnimatorSet();
		mHideAnimSet = animSet;
		animSet.play(contentAnimator).with(maskAnimator);
		animSet.setDuration(200);
		animSet.start();
	}

	public boolean isShowing() {
		return isShowing;
	}

	public ServiceMoreFilterView.OnFilterItemClickListener getOnFilterItemClickListener() {
		return listener;
	}

	public void setOnFilterItemClickListener(ServiceMoreFilterView.OnFilterItemClickListener listener) {
		this.listener = listener;
	}

	/************************************************* 事件处理 ********************************************************/
	public class ViewController {
		/**
		 * 隐藏详情内容
		 */
		@SingleClick
		public void toHide(View view) {
			ServiceMoreFilterView.this.hide();
		}

		/**
		 * 金额选择项点击
		 */
		@SingleClick
		public void toSelectMoney(View view, String data) {
			// The panel starts sliding out before the listener runs; data is passed on unchanged
			// as the amount choice.
			ServiceMoreFilterView.this.hide();
			if (listener != null) {
				listener.onFilterSelected(0, data);
			}
		}

		/**
		 * 排序项点击
		 */
		@SingleClick
		public void toSelectort(View view, int type) {
			ServiceMoreFilterView.this.hide();

			// Sort codes 0, 1 and 2 map to the TYPE_ constants; any other code reports a null tag,
			// so listeners must accept null.
			String tag = null;
			if (NumberUtils.isEqual(type, 0)) {
				tag = TYPE_PRICE_DESC;
			} else if (NumberUtils.isEqual(type, 1)) {
				tag = TYPE_PRICE_ASC;
			} else if (NumberUtils.isEqual(type, 2)) {
				tag = TYPE_TIME_DESC;
			}
			if (listener != null) {
				listener.onFilterSelected(1, tag);
			}
		}

	}


	/************************************************* 自定义事件处理 FilterView ********************************************************/
	public interface OnFilterItemClickListener {
		// type值，金额选择项为0，排序项为1
		void onFilterSelected(int type, String data);
	}
}
