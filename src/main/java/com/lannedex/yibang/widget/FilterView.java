/*
 * Provides a three-tab filter bar (sort, filter, mode) whose tabs open a drop-down list panel over
 * a dimmed mask. A tab click only records the tab position and forwards it to
 * OnFilterClickListener; show(position) then opens the panel, or switches its content, by loading
 * that tab's FilterData list into the right RecyclerView. Choosing an item stores the entity,
 * writes its key into the tab title, notifies that tab's entity listener and calls hide().
 * setFilterData must run before show(), since show() reads the Activity and the data it supplies,
 * and panelHeight measured in show() is reused by hide() to slide the panel back up.
 */
package com.lannedex.yibang.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ViewFilterLayoutBinding;
import com.lannedex.yibang.widget.HomepageCustomView.adapter.FilterOneAdapter;
import com.lannedex.yibang.widget.HomepageCustomView.model.FilterData;
import com.lannedex.yibang.widget.HomepageCustomView.model.FilterEntity;

public class FilterView extends LinearLayout implements View.OnClickListener {

    public final static int POSITION_SORT = 0;
    public final static int POSITION_FILTER = 1;
    public final static int POSITION_MODE = 2;

    private Context mContext;
    /**
     * Tab last clicked, as one of the POSITION_ constants, or -1; set only by onClick, cleared by
     * hide() and returned by getFilterPosition().
     */
    private int filterPosition = -1;
    /**
     * Tab whose list the open panel shows, or -1 when the panel is closed; show() compares against
     * it to toggle and to turn the previous arrow back down.
     */
    private int lastFilterPosition = -1;
    private boolean isShowing = false;
    private Activity mActivity;

    private ViewFilterLayoutBinding mDataBinding;

    private OnFilterClickListener onFilterClickListener;//筛选点击监听
    private OnFilterEntitySelectedListener onItemSortClickListener;
    private OnFilterEntitySelectedListener onItemFilterClickListener;
    private OnFilterEntitySelectedListener onItemCategoryClickListener;

    private FilterData filterData;

    private FilterEntity selectCategoryEntity;//分类
    private FilterEntity selectedSortEntity;//排序
    private FilterEntity selectedFilterEntity;//筛选
    /**
     * Measured in show() once layout has run; until then it is 0, so a hide() before any show()
     * animates from 0 to 0.
     */
    private int panelHeight;//弹框高度


    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // attachToRoot is true, so the inflated layout becomes the children of this LinearLayout.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_filter_layout, this, true);
        initView();
        initListener();
    }


    private void initView() {
        // The mask starts GONE and only show() makes it visible.
        mDataBinding.viewMaskBg.setVisibility(View.GONE);
        mDataBinding.rvContentLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvContentRight.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initListener() {
        mDataBinding.llSort.setOnClickListener(this);
        mDataBinding.llFilter.setOnClickListener(this);
        mDataBinding.llMode.setOnClickListener(this);
        mDataBinding.viewMaskBg.setOnClickListener(this);
        // Consume touches so they do not reach the views under the panel
        mDataBinding.llContentRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tab click neither opens nor closes the panel; only the mask click acts directly, by
        // calling hide().
        switch (v.getId()) {
            case R.id.ll_sort:
                filterPosition = POSITION_SORT;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterSelected(filterPosition);
                break;
            case R.id.ll_filter:
                filterPosition = POSITION_FILTER;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterSelected(filterPosition);
                break;
            case R.id.ll_mode:
                filterPosition = POSITION_MODE;
                if (onFilterClickListener != null)
                    onFilterClickListener.onFilterSelected(filterPosition);
                break;
            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * Restores the default text colour on all three titles and the plain down-arrow image on the
     * sort and filter arrows; the mode tab has no arrow. show() calls this before highlighting the
     * chosen tab.
     */
    public void resetViewStatus() {
        mDataBinding.tvModeTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        mDataBinding.tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        mDataBinding.ivSortArrow.setImageResource(R.mipmap.home_down_arrow);
        mDataBinding.tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        mDataBinding.ivFilterArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    private FilterOneAdapter categoryAdapter;

    /**
     * Mode tab content: hides the left list and gives the right list a new adapter over
     * filterData.getCategory(). Each call replaces the adapter, so filterData must be set first.
     */
    private void setCategoryAdapter() {
        mDataBinding.rvContentLeft.setVisibility(View.GONE);
        mDataBinding.rvContentRight.setVisibility(View.VISIBLE);
        categoryAdapter = new FilterOneAdapter(R.layout.item_filter_one, filterData.getCategory());
        mDataBinding.rvContentRight.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter was built from, so both refer to
                // the same entity.
                selectCategoryEntity = filterData.getCategory().get(position);
                categoryAdapter.selectEntity(selectCategoryEntity);
                mDataBinding.tvModeTitle.setText(selectCategoryEntity.getKey());
                if (onItemCategoryClickListener != null)
                    onItemCategoryClickListener.onItemSelected(selectCategoryEntity);
                // A selection always closes the panel, which also resets the tab colours and
                // arrows.
                hide();
            }
        });
    }

    private FilterOneAdapter sortAdapter;

    /**
     * Sort tab content, built the same way from filterData.getSorts().
     */
    private void setSortAdapter() {
        mDataBinding.rvContentLeft.setVisibility(View.GONE);
        mDataBinding.rvContentRight.setVisibility(View.VISIBLE);
        sortAdapter = new FilterOneAdapter(R.layout.item_filter_one, filterData.getSorts());
        mDataBinding.rvContentRight.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedSortEntity = filterData.getSorts().get(position);
                sortAdapter.selectEntity(selectedSortEntity);
                mDataBinding.tvSortTitle.setText(selectedSortEntity.getKey());
                if (onItemSortClickListener != null)
                    onItemSortClickListener.onItemSelected(selectedSortEntity);
                hide();
            }
        });
    }

    private FilterOneAdapter filterAdapter;

    /**
     * Filter tab content, built the same way from filterData.getFilters().
     */
    private void setFilterAdapter() {
        mDataBinding.rvContentLeft.setVisibility(View.GONE);
        mDataBinding.rvContentRight.setVisibility(View.VISIBLE);
        filterAdapter = new FilterOneAdapter(R.layout.item_filter_one, filterData.getFilters());
        mDataBinding.rvContentRight.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedFilterEntity = filterData.getFilters().get(position);
                filterAdapter.selectEntity(selectedFilterEntity);
                mDataBinding.tvFilterTitle.setText(selectedFilterEntity.getKey());
                if (onItemFilterClickListener != null)
                    onItemFilterClickListener.onItemSelected(selectedFilterEntity);
                hide();
            }
        });
    }


    /**
     * The parameter shadows the field filterPosition, which show() leaves unchanged. Example: with
     * sort (0) open, show(1) skips the open animation, turns the filter arrow up and the sort
     * arrow down, sets lastFilterPosition to 1 and loads the filter list.
     */
    public void show(final int filterPosition) {

        // Asking again for the tab that is already open acts as a toggle and closes the panel.
        if (isShowing && lastFilterPosition == filterPosition) {
            hide();
            return;
        }

        // The slide-in runs only when the panel was closed; switching tabs while open only swaps
        // content.
        if (!isShowing) {
            mDataBinding.viewMaskBg.setVisibility(View.VISIBLE);
            mDataBinding.llContentRecyclerView.setVisibility(View.VISIBLE);
            // The panel height is not known until it is laid out after becoming VISIBLE, so it is
            // read in the next global layout pass.
            mDataBinding.llContentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the measurement and animation run once per
                    // opening rather than on every later layout.
                    mDataBinding.llContentRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mDataBinding.llContentRecyclerView.getHeight();
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(mDataBinding.viewMaskBg, "alpha", 0f, 0.56f);
                    // Starts the panel one full height above its place and slides it down to 0
                    // while the mask fades to 0.56 alpha, both over 200 ms.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(mDataBinding.llContentRecyclerView, "translationY", -panelHeight, 0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(translation).with(alpha);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                }
            });
        }

        // Set before the colour and adapter changes so a hide() started by an item click sees the
        // new state.
        isShowing = true;

        resetViewStatus();
        rotateArrowUp(filterPosition);
        // On first opening lastFilterPosition is -1, which matches no case, so no arrow is turned
        // down.
        rotateArrowDown(lastFilterPosition);
        lastFilterPosition = filterPosition;

        // The literal cases match POSITION_SORT, POSITION_FILTER and POSITION_MODE; mActivity
        // comes from setFilterData and must be set before this runs.
        switch (filterPosition) {
            case 0:
                mDataBinding.tvSortTitle.setTextColor(mActivity.getResources().getColor(R.color.colorTextYellow));
                mDataBinding.ivSortArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setSortAdapter();
                break;
            case 1:
                mDataBinding.tvFilterTitle.setTextColor(mActivity.getResources().getColor(R.color.colorTextYellow));
                mDataBinding.ivFilterArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setFilterAdapter();
                break;
            case 2:
                mDataBinding.tvModeTitle.setTextColor(mActivity.getResources().getColor(R.color.colorTextYellow));
                setCategoryAdapter();
                break;
        }
    }

    /**
     * Clears isShowing first so the update listener below can make the views GONE, then turns down
     * any arrow recorded by a click or by show() and clears both positions.
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;
        // Slides from 0 to -panelHeight, the reverse of the open animation, so it needs the height
        // measured by the last show().
        ObjectAnimator translation = ObjectAnimator.ofFloat(mDataBinding.llContentRecyclerView, "translationY", 0f, -panelHeight);
        translation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // The animated value equals -panelHeight only on the final frame, so the mask and
                // panel become GONE once the slide-up has finished, unless show() reopened it.
                if (!isShowing && -panelHeight == value) {
                    mDataBinding.viewMaskBg.setVisibility(View.GONE);
                    mDataBinding.llContentRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        // Fades the mask from the 0.56 alpha that show() animates it to, over the same 200 ms as
        // the slide.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mDataBinding.viewMaskBg, "alpha", 0.56f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translation).with(alpha);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Supplies the Activity used for colours in show() and the lists each adapter is built from;
     * neither is checked for null here.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Turns the arrow of the given tab up; the mode tab and -1 have no arrow, so nothing happens
     * for them.
     */
    private void rotateArrowUp(int filterPosition) {
        switch (filterPosition) {
            case 0:
                rotateArrowUpAnimation(mDataBinding.ivSortArrow);
                break;
            case 1:
                rotateArrowUpAnimation(mDataBinding.ivFilterArrow);
                break;
            case 2:
                break;
        }
    }

    /**
     * Turns the given tab's arrow back down; -1 or the mode tab leave every arrow as it is.
     */
    private void rotateArrowDown(int filterPosition) {
        switch (filterPosition) {
            case 0:
                rotateArrowDownAnimation(mDataBinding.ivSortArrow);
                break;
            case 1:
                rotateArrowDownAnimation(mDataBinding.ivFilterArrow);
                break;
            case 2:
                break;
        }
    }

    /**
     * Rotates the view 0 to 180 degrees around its centre in 200 ms; fillAfter keeps it at 180
     * after the animation ends. A null view is ignored.
     */
    public static void rotateArrowUpAnimation(ImageView imageView) {
        if (imageView != null) {
            RotateAnimation ra = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(200);
            ra.setFillAfter(true);
            imageView.startAnimation(ra);
        }
    }

    /**
     * Mirror of rotateArrowUpAnimation, rotating from 180 back to 0 and holding there.
     */
    public static void rotateArrowDownAnimation(ImageView imageView) {
        if (imageView != null) {
            RotateAnimation ra = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(200);
            ra.setFillAfter(true);
            imageView.startAnimation(ra);
        }
    }

    /**
     * Receives POSITION_SORT, POSITION_FILTER or POSITION_MODE on each tab click; without it a tab
     * click does nothing visible.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemSortClickListener(OnFilterEntitySelectedListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnFilterEntitySelectedListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnFilterEntitySelectedListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }


    /**
     * Called with the clicked tab's position from onClick.
     */
    public interface OnFilterClickListener {
        void onFilterSelected(int filterPosition);
    }

    /**
     * Called with the entity chosen in the sort, filter or mode list, before the panel hides.
     */
    public interface OnFilterEntitySelectedListener {
        void onItemSelected(FilterEntity entity);
    }
}
