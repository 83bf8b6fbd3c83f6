/*
 * A drop-down filter bar: tapping a header tab slides a panel down over a dimmed mask and fills it
 * with either a two-level address list or a one-level category list built from the data given to
 * setFilterData. onClick routes tab taps to show, which toggles, animates and picks the adapter,
 * while hide slides the panel back up and clears position state. filterPosition and
 * lastFilterPosition track which tab is open, and isShowing guards the animations. Item picks
 * update the tab text, notify the registered listeners and close the panel. setFilterData must be
 * called before show does anything beyond a toast.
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
import com.lannedex.yibang.databinding.ViewDemandFilterLayoutBinding;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.widget.HomepageCustomView.adapter.FilterLeftAdapter;
import com.lannedex.yibang.widget.HomepageCustomView.adapter.FilterOneAdapter;
import com.lannedex.yibang.widget.HomepageCustomView.adapter.FilterRightAdapter;
import com.lannedex.yibang.widget.bean.DemandFilterData;
import com.lannedex.yibang.widget.bean.FilterEntity;
import com.lannedex.yibang.widget.bean.FilterTwoEntity;

/**
 * Clicks on the header tabs and on the mask all arrive in the single onClick of this class.
 */
public class DemandFilterView extends LinearLayout implements View.OnClickListener {


    /**
     * Tab indices passed to show, rotateArrowUp/Down and OnFilterClickListener; -1 in the position
     * fields means no tab.
     */
    public static final int POSITION_ADDRESS = 0;
    public static final int POSITION_CATEGORY = 1;
    public static final int POSITION_FILTER = 2;


    private Context mContext;
    private ViewDemandFilterLayoutBinding mDataBinding;

    /**
     * The two item listeners share one interface, but the address field only receives
     * onAddressItemSelected and the category field only receives onCategoryItemSelected.
     */
    private OnFilterClickListener onFilterClickListener;
    private OnItemClickListener onItemAddressClickListener;
    private OnItemClickListener onItemCategoryClickListener;

    private FilterOneAdapter categoryAdapter;

    private FilterLeftAdapter leftAddressAdapter;
    private FilterRightAdapter rightAddressAdapter;

    /**
     * Selections are kept across openings, so reopening a tab re-highlights the previous choice in
     * the fresh adapter.
     */
    private FilterEntity selectedCategoryEntity;

    private FilterTwoEntity leftSelectedAddressEntity;
    private FilterEntity rightSelectedAddressEntity;

    private DemandFilterData demandFilterData;

    /**
     * Clamped panel height in pixels, shared by the slide-in in show and the slide-out in hide; it
     * stays 0 until the panel has been measured once.
     */
    private int panelHeight;
    /**
     * filterPosition is the tab last clicked; lastFilterPosition is the tab whose panel is open,
     * used to detect a second tap on the same tab and to know which arrow to turn back down.
     */
    private int filterPosition = -1;
    private int lastFilterPosition = -1;

    public DemandFilterView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs,0);
    }

    public DemandFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * True from the moment show opens a panel until hide is called, even while the slide
     * animations are still running.
     */
    private boolean isShowing = false;

    private void init(Context context) {

        setBackgroundColor(Color.TRANSPARENT);

        mContext = context;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_demand_filter_layout, this, true);
        initView();
        initListener();
    }

    private void initView() {
        // The mask starts hidden; show makes it visible and hide removes it once the slide-out
        // ends.
        mDataBinding.maskView.setVisibility(GONE);

        mDataBinding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initListener() {
        mDataBinding.filterLayout.setOnClickListener(this);
        mDataBinding.modeLayout.setOnClickListener(this);
        mDataBinding.sortLayout.setOnClickListener(this);
        mDataBinding.maskView.setOnClickListener(this);
        // Returning true consumes touches on the panel, so taps on empty parts of it do not fall
        // through to the views behind.
        mDataBinding.panelLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Tabs other than ll_mode open a panel; show toggles it shut instead if the same tab
            // is already open.
            case R.id.ll_sort:
                filterPosition = POSITION_ADDRESS;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterSelected(filterPosition);
                }
                this.show(filterPosition);
                break;

            case R.id.ll_filter:
                filterPosition = POSITION_CATEGORY;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterSelected(filterPosition);
                }
                this.show(filterPosition);
                break;

            case R.id.ll_mode:
                // hide runs first because it resets filterPosition to -1; setting POSITION_FILTER
                // afterwards leaves it readable through getFilterPosition while no panel is shown.
                hide();
                filterPosition = POSITION_FILTER;
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterSelected(filterPosition);
                }
                break;

            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * Restores only colors and arrow icons; any selected text set on the tabs is kept.
     */
    public void resetViewStatus() {

        mDataBinding.sortText.setTextColor(ContextCompat.getColor(mContext, R.color.font_black_2));
        mDataBinding.addressText.setTextColor(ContextCompat.getColor(mContext, R.color.font_black_2));
        mDataBinding.addressArrow.setImageResource(R.mipmap.home_down_arrow);

        mDataBinding.categoryText.setTextColor(ContextCompat.getColor(mContext, R.color.font_black_2));
        mDataBinding.categoryArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    public void resetAllStatus() {

        resetViewStatus();
        hide();
    }

    /**
     * Category mode uses only the right list; a new adapter is built on each opening from
     * demandFilterData.
     */
    private void setCategoryAdapter() {
        mDataBinding.leftRecyclerView.setVisibility(GONE);
        mDataBinding.rightRecyclerView.setVisibility(VISIBLE);

        categoryAdapter = new FilterOneAdapter(R.layout.item_filter_one, demandFilterData.getCategory());
        mDataBinding.rightRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read by position from the data list, which is the same list handed
                // to the adapter.
                selectedCategoryEntity = demandFilterData.getCategory().get(position);
                categoryAdapter.selectEntity(selectedCategoryEntity);

                mDataBinding.categoryText.setText(selectedCategoryEntity.getKey());

                if (null != onItemCategoryClickListener) {
                    onItemCategoryClickListener.onCategoryItemSelected(selectedCategoryEntity);
                }
                hide();
            }
        });
    }


    /**
     * Requires a non-empty address list when nothing is selected yet, because the left side
     * defaults to entry 0.
     */
    private void setAddressAdapter() {
        mDataBinding.leftRecyclerView.setVisibility(VISIBLE);
        mDataBinding.rightRecyclerView.setVisibility(VISIBLE);

        leftAddressAdapter = new FilterLeftAdapter(R.layout.item_filter_left, demandFilterData.getAddress());
        mDataBinding.leftRecyclerView.setAdapter(leftAddressAdapter);
        if(leftSelectedAddressEntity == null){
            leftSelectedAddressEntity = demandFilterData.getAddress().get(0);
        }
        leftAddressAdapter.selectEntity(leftSelectedAddressEntity);
        leftAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a left entry swaps the right list to that entry's children and
                // re-applies the remembered right selection, which may belong to another left
                // entry; nothing is reported until a right item is chosen.
                leftSelectedAddressEntity = demandFilterData.getAddress().get(position);
                leftAddressAdapter.selectEntity(leftSelectedAddressEntity);

                rightAddressAdapter.setNewData(leftSelectedAddressEntity.getList());
                rightAddressAdapter.selectEntity(rightSelectedAddressEntity);
            }
        });

        // Built after the left listener is attached, but before any item can be clicked, so that
        // listener always finds rightAddressAdapter set.
        rightAddressAdapter = new FilterRightAdapter(R.layout.item_filter_one, leftSelectedAddressEntity.getList());
        mDataBinding.rightRecyclerView.setAdapter(rightAddressAdapter);
        rightAddressAdapter.selectEntity(rightSelectedAddressEntity);
        rightAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the left entry's list, which matches the data the right adapter
                // currently shows.
                rightSelectedAddressEntity = leftSelectedAddressEntity.getList().get(position);
                rightAddressAdapter.selectEntity(rightSelectedAddressEntity);

                mDataBinding.addressText.setText(rightSelectedAddressEntity.getKey());
                if (null != onItemAddressClickListener) {
                    onItemAddressClickListener.onAddressItemSelected(POSITION_ADDRESS, leftSelectedAddressEntity, rightSelectedAddressEntity);
                }
                hide();
            }
        });

    }

    public void  show(int position) {
        // Without data nothing opens; only a toast is shown.
        if (null == demandFilterData) {
            ToolToast.showMessage("数据正在加载中...");
            return;
        }
        // A second tap on the open tab closes the panel instead of rebuilding it.
        if (isShowing && lastFilterPosition == position) {
            hide();
            return;
        }

        // Switching tabs while open skips this block, so the panel changes its contents without
        // sliding again.
        if (!isShowing) {
            mDataBinding.maskView.setVisibility(VISIBLE);
            mDataBinding.panelLayout.setVisibility(VISIBLE);
            mDataBinding.panelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so the height check and slide-in run once per
                    // opening, not on every later layout pass.
                    mDataBinding.panelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int h = mDataBinding.panelLayout.getHeight();

                    // When the measured height differs, it is clamped to px500dp and written to
                    // the panel and both lists; for example a 1200 px measure with a 1000 px limit
                    // gives 1000, and the next opening measures 1000 and skips this block.
                    if (panelHeight != h) {
                        panelHeight = h;

                        panelHeight = mDataBinding.panelLayout.getHeight();
                        int maxHeight = DemandFilterView.this.getResources().getDimensionPixelOffset(R.dimen.px500dp);
                        panelHeight = Math.min(panelHeight, maxHeight);

                        // fixed rv height
                        ViewGroup.LayoutParams rlp = mDataBinding.panelLayout.getLayoutParams();
                        rlp.height = panelHeight;
                        mDataBinding.panelLayout.setLayoutParams(rlp);

                        ViewGroup.LayoutParams leftRv = mDataBinding.leftRecyclerView.getLayoutParams();
                        leftRv.height = panelHeight;
                        mDataBinding.leftRecyclerView.setLayoutParams(leftRv);

                        ViewGroup.LayoutParams rightRv = mDataBinding.rightRecyclerView.getLayoutParams();
                        rightRv.height = panelHeight;
                        mDataBinding.rightRecyclerView.setLayoutParams(rightRv);
                    }

                    // The panel slides from one full height above its place down to 0 while the
                    // mask fades to 0.56 alpha, both over 200 ms.
                    ObjectAnimator maskAlpha = ObjectAnimator.ofFloat(mDataBinding.maskView, "alpha", 0f, 0.56f);
                    ObjectAnimator panelHeight = ObjectAnimator.ofFloat(mDataBinding.panelLayout, "translationY", -DemandFilterView.this.panelHeight, 0);
                    AnimatorSet set = new AnimatorSet();
                    set.play(panelHeight).with(maskAlpha);
                    set.setDuration(200);
                    set.start();
                }
            });
        }

        isShowing = true;

        this.resetViewStatus();
        // Example: with address open and category tapped, the category arrow turns up and the
        // address arrow turns down; after hide, lastFilterPosition is -1, so no arrow turns down.
        rotateArrowUp(position);
        rotateArrowDown(lastFilterPosition);
        lastFilterPosition = position;

        switch (position) {
            case POSITION_ADDRESS:
                mDataBinding.addressText.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
                mDataBinding.addressArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setAddressAdapter();
                break;

            case POSITION_CATEGORY:
                mDataBinding.categoryText.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow));
                mDataBinding.categoryArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setCategoryAdapter();
                break;

            case POSITION_FILTER:

                break;
        }
    }

    /**
     * isShowing is cleared first so the update listener below can tell a finished close from a
     * panel reopened mid-animation.
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        // Both positions are turned down because after an ll_mode click they can differ; -1 and
        // POSITION_FILTER turn no arrow.
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;

        // Slides from 0 up to minus the clamped height, mirroring the opening animation.
        ObjectAnimator panelHeight = ObjectAnimator.ofFloat(mDataBinding.panelLayout, "translationY", 0, -this.panelHeight);
        panelHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float h = (Float) animation.getAnimatedValue();
                // The last animated value equals the end value exactly, so views are hidden on the
                // final frame, and only if show has not run again meanwhile; with panelHeight 0
                // the first frame already matches.
                if (!isShowing && -DemandFilterView.this.panelHeight == h) {
                    mDataBinding.maskView.setVisibility(GONE);
                    mDataBinding.panelLayout.setVisibility(GONE);
                }
            }
        });

        ObjectAnimator maskAlpha = ObjectAnimator.ofFloat(mDataBinding.maskView, "alpha", 0.56f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.play(panelHeight).with(maskAlpha);
        set.setDuration(200);
        set.start();
    }

    /**
     * Only stores the data; adapters read it the next time show opens a panel.
     */
    public void setFilterData(DemandFilterData demandFilterData) {
        this.demandFilterData = demandFilterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Turns the arrow of the given tab up; POSITION_FILTER and -1 have no arrow here.
     */
    private void rotateArrowUp(int position){
        switch (position){
            case POSITION_ADDRESS:
                rotateArrowUpAnimation(mDataBinding.addressArrow);
                break;
            case POSITION_CATEGORY:
                rotateArrowUpAnimation(mDataBinding.categoryArrow);
                break;
            case POSITION_FILTER:
                break;
        }
    }

    private void rotateArrowDown(int position){
        switch (position){
            case POSITION_ADDRESS:
                rotateArrowDownAnimation(mDataBinding.addressArrow);
                break;
            case POSITION_CATEGORY:
                rotateArrowDownAnimation(mDataBinding.categoryArrow);
                break;
            case POSITION_FILTER:
                break;
        }
    }

    /**
     * Rotates the arrow 180 degrees around its center over 200 ms; setFillAfter keeps the final
     * angle after the animation ends.
     */
    public static void rotateArrowUpAnimation(ImageView iv) {
        if (iv != null) {
            RotateAnimation an = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            an.setDuration(200);
            an.setFillAfter(true);
            iv.startAnimation(an);
        }
    }

    /**
     * The reverse rotation, from 180 back to 0 degrees.
     */
    public static void rotateArrowDownAnimation(ImageView iv) {
        if (iv != null) {
            RotateAnimation an = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            an.setDuration(200);
            an.setFillAfter(true);
            iv.startAnimation(an);
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * Stores the selection so the next category opening highlights it in the list.
     */
    public void setSelectCategory(FilterEntity selectCategory){
        selectedCategoryEntity = selectCategory;
        if(null != selectedCategoryEntity){
            // Posting delays the text update to the view's message queue; the null check inside is
            // repeated because the field can be cleared by another call before the runnable runs.
            mDataBinding.categoryText.post(new Runnable() {
                @Override
                public void run() {
                    if (null != selectedCategoryEntity) {
                        mDataBinding.categoryText.setText(selectedCategoryEntity.getKey());
                    }
                }
            });
        }
    }

    public void setOnItemAddressClickListener(OnItemClickListener onItemAddressClickListener) {
        this.onItemAddressClickListener = onItemAddressClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    /**
     * onAddressItemSelected always gets POSITION_ADDRESS plus the chosen left and right entities.
     */
    public interface OnItemClickListener{
        void onAddressItemSelected(int position, FilterTwoEntity leftEntity,FilterEntity rightEntity);
        void onCategoryItemSelected(FilterEntity entity);
    }


    /**
     * Called with the tab index before show or hide acts on the click.
     */
    public interface OnFilterClickListener {
        void onFilterSelected(int filterPosition);
    }
}
