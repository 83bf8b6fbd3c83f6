/*
 * A dropdown filter bar with address, category and mode tabs. Tapping the address or category tab
 * reports the tab to the tab listener, then opens a panel under a dimmed mask that holds two
 * linked lists: parents on the left, their children on the right. Tapping the same tab again, or
 * the mask, closes the panel. Picking a child stores it, shows its key as the tab title, calls the
 * matching item listener and closes the panel. setFilterData must be called before show, and the
 * chosen entities stay in fields so each reopening restores them.
 */
package com.lannedex.yibang.widget.filter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ViewFilterLayoutBinding;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.widget.HomepageCustomView.adapter.FilterLeftAdapter;
import com.lannedex.yibang.widget.HomepageCustomView.adapter.FilterRightAdapter;
import com.lannedex.yibang.widget.bean.FilterEntity;
import com.lannedex.yibang.widget.bean.FilterTwoEntity;
import com.lannedex.yibang.widget.bean.ServiceFilterData;

/**
 * 服务列表筛选控件
 */

public class ServiceFilterView extends LinearLayout implements View.OnClickListener {
	/**
	 * Tab indices shared by onClick, show, the arrow helpers and the position argument of the item
	 * listeners.
	 */
	public static final int POSITION_ADDRESS = 0;
	public static final int POSITION_CATEGORY = 1;
	public static final int POSITION_FILTER = 2;

	private ServiceFilterData serviceFilterData;
	private FilterLeftAdapter leftAdapter;
	private FilterRightAdapter rightAdapter;
	private FilterLeftAdapter leftAddressAdapter;
	private FilterRightAdapter rightAddressAdapter;

	/**
	 * filterPosition is the tab last clicked and lastFilterPosition is the tab whose panel is
	 * open. hide sets both to -1, which matches no case in the switches, so the arrow helpers
	 * ignore it.
	 */
	private int filterPosition = -1;
	private int lastFilterPosition = -1;
	private boolean isShowing = false;
	/**
	 * Measured after each opening and capped at the px500dp dimension. It is the slide distance
	 * for both animations and stays 0 until the first measurement, so a hide before any show
	 * slides by nothing.
	 */
	private int panelHeight;

	private OnFilterClickListener onFilterClickListener;
	/**
	 * These selections outlive each opening, because the adapters are rebuilt from them every time
	 * show runs.
	 */
	private FilterTwoEntity leftSelectedAddressEntity;
	private FilterEntity rightSelectedAddressEntity;
	private FilterTwoEntity leftSelectedCategoryEntity;
	private FilterEntity rightSelectedCategoryEntity;
	private Context mContext;
	private OnItemClickListener onItemAddressClickListener;
	private OnItemClickListener onItemCategoryClickListener;
	private ViewFilterLayoutBinding mDataBinding;

	public ServiceFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ServiceFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setBackgroundColor(Color.TRANSPARENT);
		mContext = context;
		//加载contentView
		mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_filter_layout, this, true);
		initView();
		initListener();
	}

	private void initView() {
		mDataBinding.viewMaskBg.setVisibility(GONE);
		mDataBinding.rvContentLeft.setLayoutManager(new LinearLayoutManager(mContext));
		mDataBinding.rvContentRight.setLayoutManager(new LinearLayoutManager(mContext));
	}

	private void initListener() {
		mDataBinding.llSort.setOnClickListener(this);
		mDataBinding.llFilter.setOnClickListener(this);
		mDataBinding.llMode.setOnClickListener(this);
		mDataBinding.viewMaskBg.setOnClickListener(this);
		// Consumes every touch on the panel container, so taps inside it that no list item handles
		// stop here and do not reach views behind it.
		mDataBinding.llContentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_sort:
				// Both panel tabs go through show, which toggles the panel when the same tab is
				// tapped while it is open.
				filterPosition = POSITION_ADDRESS;
				if (onFilterClickListener != null) {
					onFilterClickListener.onFilterTabClicked(filterPosition);
				}
				show(filterPosition);
				break;
			case R.id.ll_filter:
				filterPosition = POSITION_CATEGORY;
				if (onFilterClickListener != null) {
					onFilterClickListener.onFilterTabClicked(filterPosition);
				}
				show(filterPosition);
				break;
			case R.id.ll_mode:
				// The mode tab has no panel. hide runs first because it resets filterPosition to
				// -1, and the assignment after it keeps getFilterPosition at 2.
				hide();
				filterPosition = POSITION_FILTER;
				if (onFilterClickListener != null) {
					onFilterClickListener.onFilterTabClicked(filterPosition);
				}
				break;
			case R.id.view_mask_bg:
				hide();
				break;
		}
	}

	/**
	 * Restores the default colour on all three titles and the plain arrow on the two panel tabs.
	 * Title text is left as it is.
	 */
	public void resetViewStatus() {
		mDataBinding.tvModeTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_black_2));
		mDataBinding.tvSortTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_black_2));
		mDataBinding.ivSortArrow.setImageResource(R.mipmap.home_down_arrow);
		mDataBinding.tvFilterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_black_2));
		mDataBinding.ivFilterArrow.setImageResource(R.mipmap.home_down_arrow);
	}

	public void resetAllStatus() {
		resetViewStatus();
		hide();
	}

	/**
	 * Rebuilds both category adapters on each opening. The category list must not be empty,
	 * because get(0) picks the first parent when none is selected yet.
	 */
	private void setServiceCategoryAdapter() {
		mDataBinding.rvContentLeft.setVisibility(VISIBLE);// 左右均显示
		mDataBinding.rvContentRight.setVisibility(VISIBLE);

		leftAdapter = new FilterLeftAdapter(R.layout.item_filter_left, serviceFilterData.getServiceCategory());
		mDataBinding.rvContentLeft.setAdapter(leftAdapter);
		if (leftSelectedCategoryEntity == null)
			leftSelectedCategoryEntity = serviceFilterData.getServiceCategory().get(0);
		leftAdapter.selectEntity(leftSelectedCategoryEntity);
		leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A left tap only swaps the right list to that parent's children. The stored child
				// is re-selected even if it belongs to another parent, and nothing is reported
				// until a right tap.
				leftSelectedCategoryEntity = serviceFilterData.getServiceCategory().get(position);
				leftAdapter.selectEntity(leftSelectedCategoryEntity);
				rightAdapter.setNewData(leftSelectedCategoryEntity.getList());
				rightAdapter.selectEntity(rightSelectedCategoryEntity);
			}
		});
		rightAdapter = new FilterRightAdapter(R.layout.item_filter_one, leftSelectedCategoryEntity.getList());
		mDataBinding.rvContentRight.setAdapter(rightAdapter);
		rightAdapter.selectEntity(rightSelectedCategoryEntity);
		rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position indexes the current left parent's list, which is the list the right
				// adapter shows.
				rightSelectedCategoryEntity = leftSelectedCategoryEntity.getList().get(position);
				rightAdapter.selectEntity(rightSelectedCategoryEntity);
				mDataBinding.tvFilterTitle.setText(rightSelectedCategoryEntity.getKey());

				if (onItemCategoryClickListener != null) {
					onItemCategoryClickListener.onParentChildSelected(POSITION_CATEGORY,
							leftSelectedCategoryEntity,
							rightSelectedCategoryEntity);
				}
				// Closes the panel only after the listener has seen the selection.
				hide();
			}
		});
	}

	/**
	 * Same two-level flow as the category panel, using the address data, but the chosen key is
	 * written to the sort-tab title.
	 */
	private void setAddressAdapter() {
		mDataBinding.rvContentLeft.setVisibility(VISIBLE);// 左右均显示
		mDataBinding.rvContentRight.setVisibility(VISIBLE);

		leftAddressAdapter = new FilterLeftAdapter(R.layout.item_filter_left, serviceFilterData.getAddress());
		mDataBinding.rvContentLeft.setAdapter(leftAddressAdapter);
		if (leftSelectedAddressEntity == null)
			leftSelectedAddressEntity = serviceFilterData.getAddress().get(0);
		leftAddressAdapter.selectEntity(leftSelectedAddressEntity);
		leftAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				leftSelectedAddressEntity = serviceFilterData.getAddress().get(position);
				leftAddressAdapter.selectEntity(leftSelectedAddressEntity);
				rightAddressAdapter.setNewData(leftSelectedAddressEntity.getList());
				rightAddressAdapter.selectEntity(rightSelectedAddressEntity);
			}
		});
		// Built after the left listener is set, but that listener uses this field only when
		// tapped, by which point it is assigned.
		rightAddressAdapter = new FilterRightAdapter(R.layout.item_filter_one, leftSelectedAddressEntity.getList());
		mDataBinding.rvContentRight.setAdapter(rightAddressAdapter);
		rightAddressAdapter.selectEntity(rightSelectedAddressEntity);
		rightAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				rightSelectedAddressEntity = leftSelectedAddressEntity.getList().get(position);
				rightAddressAdapter.selectEntity(rightSelectedAddressEntity);
				mDataBinding.tvSortTitle.setText(rightSelectedAddressEntity.getKey());

				if (onItemAddressClickListener != null) {
					onItemAddressClickListener.onParentChildSelected(POSITION_ADDRESS,
							leftSelectedAddressEntity,
							rightSelectedAddressEntity);
				}
				hide();
			}
		});
	}

	/**
	 * For example, with the address panel open (isShowing true, last 0), tapping category skips
	 * both the toggle and the opening animation: arrow 1 turns up, arrow 0 turns down, and the
	 * lists are swapped. Tapping address again instead calls hide.
	 */
	public void show(int position) {
		if (serviceFilterData == null) {
			ToolToast.show("数据正在加载中...");
			return;
		}

		if (isShowing && lastFilterPosition == position) {
			hide();
			return;
		}

		// The slide-in runs only when the panel was closed; switching tabs keeps it in place and
		// replaces only its content.
		if (!isShowing) {
			mDataBinding.viewMaskBg.setVisibility(VISIBLE);
			mDataBinding.llContentRecyclerView.setVisibility(View.VISIBLE);
			// The height is unknown until layout has run, so the work waits for it. The listener
			// removes itself, so it fires once per opening.
			mDataBinding.llContentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					//确保具备了高度
					mDataBinding.llContentRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					int tempPanelHeight = mDataBinding.llContentRecyclerView.getHeight();
					// The panel and both lists are fixed to the smaller of the measured height and
					// the cap. Later measurements then return that fixed value, so the block
					// usually runs only once.
					if (panelHeight != tempPanelHeight) {
						panelHeight = tempPanelHeight;
						panelHeight = mDataBinding.llContentRecyclerView.getHeight();
						int maxHeight = getResources().getDimensionPixelOffset(R.dimen.px500dp);
						// 如果内容不多，不需要变成最大高度
						panelHeight = Math.min(panelHeight, maxHeight);
						// 更新列表的最大高度
						ViewGroup.LayoutParams layoutParams = mDataBinding.llContentRecyclerView.getLayoutParams();
						layoutParams.height = panelHeight;
						mDataBinding.llContentRecyclerView.setLayoutParams(layoutParams);

						layoutParams = mDataBinding.rvContentLeft.getLayoutParams();
						layoutParams.height = panelHeight;
						mDataBinding.rvContentLeft.setLayoutParams(layoutParams);

						layoutParams = mDataBinding.rvContentRight.getLayoutParams();
						layoutParams.height = panelHeight;
						mDataBinding.rvContentRight.setLayoutParams(layoutParams);

					}
					// Over 200 ms the mask fades from 0 to 0.56 while the panel slides down from
					// -panelHeight to 0.
					ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mDataBinding.viewMaskBg, "alpha", 0, 0.56f);
					ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mDataBinding.llContentRecyclerView, "translationY", -panelHeight, 0);
					AnimatorSet set = new AnimatorSet();
					set.play(translationAnimator).with(alphaAnimator);
					set.setDuration(200);
					set.start();
				}
			});
		}

		// The state changes at once, even though the slide-in waits for the next layout pass.
		isShowing = true;
		resetViewStatus();
		// The new tab's arrow turns up and the previous one turns down. On a fresh opening
		// lastFilterPosition is -1, so only the up rotation happens.
		rotateArrowUp(position);
		rotateArrowDown(lastFilterPosition);
		lastFilterPosition = position;

		switch (position) {
			case POSITION_ADDRESS:// 地址
				// resetViewStatus has just cleared both tabs, so only the chosen tab gets the
				// highlight colour and red arrow.
				mDataBinding.tvSortTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
				mDataBinding.ivSortArrow.setImageResource(R.mipmap.home_down_arrow_red);
				setAddressAdapter();
				break;
			case POSITION_CATEGORY:// 分类
				mDataBinding.tvFilterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
				mDataBinding.ivFilterArrow.setImageResource(R.mipmap.home_down_arrow_red);
				setServiceCategoryAdapter();
				break;
		}
	}

	/**
	 * 隐藏
	 */
	public void hide() {
		// Runs even when the panel is already closed, for example from the mode tab; with both
		// positions -1, only the slide and fade still play.
		isShowing = false;
		resetViewStatus();
		// Usually both positions name the same tab, so its down rotation starts twice and the
		// second start replaces the first.
		rotateArrowDown(filterPosition);
		rotateArrowDown(lastFilterPosition);
		filterPosition = -1;
		lastFilterPosition = -1;

		//恢复位置
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mDataBinding.llContentRecyclerView, "translationY", 0, -panelHeight);
		// Views are hidden only when the animated value reaches exactly -panelHeight. The
		// isShowing check keeps a panel reopened mid-slide from being hidden.
		translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The value is a Float because the animator was built with ofFloat.
				float ty = (float) animation.getAnimatedValue();
				if (-panelHeight == ty && !isShowing) {
					mDataBinding.viewMaskBg.setVisibility(GONE);
					mDataBinding.llContentRecyclerView.setVisibility(View.GONE);
				}
			}
		});
		// Fades the mask from 0.56 back to 0 alongside the slide-up.
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mDataBinding.viewMaskBg, "alpha", 0.56f, 0f);
		AnimatorSet set = new AnimatorSet();
		set.play(translationAnimator).with(alphaAnimator);
		set.setDuration(200);
		set.start();
	}

	/**
	 * 添加筛选数据
	 *
	 * @param serviceFilterData
	 */
	public void setFilterData(ServiceFilterData serviceFilterData) {
		// Only stores the reference; an open panel keeps its lists until the next show rebuilds
		// the adapters.
		this.serviceFilterData = serviceFilterData;
	}

	/**
	 * 是否正在显示
	 */
	public boolean isShowing() {
		return isShowing;
	}

	/**
	 * Returns the tab last clicked: -1 after hide, and 2 after a mode-tab tap.
	 */
	public int getFilterPosition() {
		return filterPosition;
	}

	/**
	 * Positions other than the two panel tabs, including -1, do nothing.
	 */
	private void rotateArrowUp(int position) {
		switch (position) {
			case POSITION_ADDRESS:
				rotateArrowUpAnimation(mDataBinding.ivSortArrow);
				break;
			case POSITION_CATEGORY:
				rotateArrowUpAnimation(mDataBinding.ivFilterArrow);
				break;
		}
	}

	private void rotateArrowDown(int position) {
		switch (position) {
			case POSITION_ADDRESS:
				rotateArrowDownAnimation(mDataBinding.ivSortArrow);
				break;
			case POSITION_CATEGORY:
				rotateArrowDownAnimation(mDataBinding.ivFilterArrow);
				break;
		}
	}

	/**
	 * 旋转箭头见旋转动画特效
	 */
	public static void rotateArrowUpAnimation(ImageView iv) {
		if (iv != null) {
			// Rotates around the image's centre; fillAfter keeps it flipped after 200 ms, and the
			// down animation starts from 180 to turn it back.
			final RotateAnimation rotate = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setDuration(200);
			rotate.setFillAfter(true);  //动画执行完后是否停留在执行完的状态
			iv.startAnimation(rotate);
		}
	}

	public static void rotateArrowDownAnimation(ImageView iv) {
		if (iv != null) {
			final RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(200);
			animation.setFillAfter(true);  //动画执行完后是否停留在执行完的状态
			iv.startAnimation(animation);
		}
	}

	public interface OnFilterClickListener {
		void onFilterTabClicked(int position);
	}

	/**
	 * Item callbacks receive the tab index, the left parent and the chosen child.
	 */
	public interface OnItemClickListener {

		//孩子选中的回调
		void onParentChildSelected(int position, FilterTwoEntity entityOne, FilterEntity entityTwo);

		void onChildSelectionChanged(FilterEntity entityTwo);
	}

	public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
		this.onFilterClickListener = onFilterClickListener;
	}

	/**
	 * Presets the category selection that the next show restores. A null left entity makes show
	 * choose the first parent. The title is set in a posted runnable that re-checks the field,
	 * since it may have changed before the runnable runs.
	 */
	public void setSelectCategory(FilterTwoEntity leftSelectedCategoryEntity, FilterEntity rightSelectedCategoryEntity) {
		this.leftSelectedCategoryEntity = leftSelectedCategoryEntity;
		this.rightSelectedCategoryEntity = rightSelectedCategoryEntity;
		if (this.rightSelectedCategoryEntity != null) {
			mDataBinding.tvFilterTitle.post(new Runnable() {
				@Override
				public void run() {
					if (ServiceFilterView.this.rightSelectedCategoryEntity != null) {
						mDataBinding.tvFilterTitle.setText(ServiceFilterView.this.rightSelectedCategoryEntity.getKey());
					}
				}
			});
		}

	}

	/**
	 * The address and category tabs each have their own item listener.
	 */
	public void setOnItemAddressClickListener(OnItemClickListener onItemAddressClickListener) {
		this.onItemAddressClickListener = onItemAddressClickListener;
	}

	public void setOnItemCategoryClickListener(OnItemClickListener onItemCategoryClickListener) {
		this.onItemCategoryClickListener = onItemCategoryClickListener;
	}

}
