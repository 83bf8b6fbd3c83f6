/*
 * Shows the user's past wishes in a paged list under a header with the completed-wish total and
 * the date of the first wish. Those two values come in through newIntent's extras, are read back
 * in initParams and kept across recreation by onSaveInstanceState, all under the same two keys.
 * initView builds the header and list, then asks the presenter for the first page; showWishHistory
 * appends each page and tells the adapter whether more may follow, and onLoadMoreRequested asks
 * for the next one. A scroll listener fades the toolbar from transparent to opaque as the list
 * moves.
 */
package com.lannedex.yibang.ui.share.activity;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityWishHistoryBinding;
import com.lannedex.yibang.databinding.LayoutWishHistoryHeaderBinding;
import com.lannedex.yibang.domain.share.ShareUserWish;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.share.activity.adapter.WishHistoryAdapter;
import com.lannedex.yibang.ui.share.activity.p.WishHistoryContract;
import com.lannedex.yibang.ui.share.activity.p.WishHistoryPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 历史愿望
 */

public class WishHistoryActivity extends BaseActivity<WishHistoryPresenter, ActivityWishHistoryBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, WishHistoryContract.View {

    /**
     * Keys shared by newIntent, initParams and onSaveInstanceState; they must match for the header
     * values to arrive and survive recreation.
     */
    private static final String firstWishDayKey = "firstWishDay";
    private static final String completeTotalKey = "completeTotal";

    private LayoutWishHistoryHeaderBinding headerBinding;

    private WishHistoryAdapter historyAdapter;

    private StateListAnimator appbarElevationAnimator;

    private LinearLayoutManager layoutManager;

    /**
     * Last page requested; starts at AppConstants.oneStatus and grows by one on each load-more.
     */
    private Integer page;

    /**
     * Boxed so a missing extra stays null; initView then shows 0 for the total and skips the date.
     */
    private Long firstWishDay;

    private Integer completeTotal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_history;
    }

    @Override
    public void initView() {
        setToolbarTitle("许过的愿望");
        setTransparentToolbar();

        historyAdapter = new WishHistoryAdapter(R.layout.item_wish_history,null);
        View headerView = createHeaderView();
        // The header view sits above every wish item and is filled through headerBinding later in
        // initView.
        historyAdapter.addHeaderView(headerView);

        layoutManager = new LinearLayoutManager(getContext());
        binding.historyList.setLayoutManager(layoutManager);
        binding.historyList.addItemDecoration(new NormaDividerItemDecoration(getContext(),1));
        historyAdapter.bindToRecyclerView(binding.historyList);
        // The adapter calls onLoadMoreRequested when the user reaches the end of the loaded items,
        // until loadMoreEnd is called.
        historyAdapter.setOnLoadMoreListener(this, binding.historyList);


        // A total absent from both the intent and saved state is shown as 0.
        if(completeTotal == null)
            completeTotal = 0;
        headerBinding.setWishContent(completeTotal.toString());
        if(NumberUtils.hasValue(firstWishDay)){
            // Formats the millisecond timestamp with year, month and day markers in the device's
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            String dateStr = format.format(new Date(firstWishDay));
            headerBinding.setWishIndex(dateStr);
        }

        binding.historyList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            //累计的滚动距离
            public int scrollY = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is the change since the last callback, so the running sum is the list's
                // offset from where the listener started, positive when scrolled down.
                scrollY = scrollY + dy;
                if(scrollY > 0){
                    View rlToolbarParent = findView(R.id.rl_toolbar_parent);
                    // Past 125 px the toolbar is fully opaque, with the back icon, dark title and
                    // an elevation driven by the state-list animator.
                    if(scrollY > 125){

                        setLeftIcon(R.mipmap.back);
                        setLeftTitleColorRes(R.color.colorText333333);
                        rlToolbarParent.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                        // mutate gives this view its own drawable state so the alpha change does
                        // not leak to other users of the same drawable.
                        rlToolbarParent.getBackground().mutate().setAlpha(255);
                        setTitleColor(R.color.colorText333333);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            rlToolbarParent.setElevation(getResources().getDimension(R.dimen.design_appbar_elevation));
                            if(appbarElevationAnimator == null)
                                appbarElevationAnimator = AnimatorInflater.loadStateListAnimator(getContext(),R.animator.appbar_elevation);
                            rlToolbarParent.setStateListAnimator(appbarElevationAnimator);
                        }
                        // Returning here skips super.onScrolled, which is the listener's empty
                        // default.
                        return;
                    }else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            rlToolbarParent.setElevation(0);
                        }
                        rlToolbarParent.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                        // Alpha fades in with the offset: at scrollY 50 it is 100 of 255, reaching
                        // 250 at 125 just before the opaque branch takes over.
                        rlToolbarParent.getBackground().mutate().setAlpha(2 * scrollY);
                    }
                }else {
                    // Back at or above the starting position, the toolbar returns to transparent.
                    setTransparentToolbar();
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The first page is requested with a loading message shown; later pages come from
        // onLoadMoreRequested.
        showMessage("加载中");
        page = AppConstants.oneStatus;
        presenter.loadWishHistory(page);

    }

    private View createHeaderView(){
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.layout_wish_history_header,null,false);
        return headerBinding.getRoot();
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect keyboardBounds) {
        applyTopInset(keyboardBounds,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A fresh start reads the extras set by newIntent; a recreated activity reads what
        // onSaveInstanceState stored.
        if(savedInstanceState == null){
            Intent intent = getIntent();
            if(intent != null){
                // getSerializableExtra yields null when the extra is absent, and the casts keep
                // that null.
                firstWishDay = (Long) intent.getSerializableExtra(firstWishDayKey);
                completeTotal = (Integer) intent.getSerializableExtra(completeTotalKey);
            }
        }else {
            firstWishDay = (Long) savedInstanceState.getSerializable(firstWishDayKey);
            completeTotal = (Integer) savedInstanceState.getSerializable(completeTotalKey);
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(firstWishDayKey,firstWishDay);
        outState.putSerializable(completeTotalKey,completeTotal);
    }

    @Override
    public void showWishHistory(List<ShareUserWish> useWishList) {
        if(historyAdapter != null){
            // A null or empty page becomes an empty list so addData and size() still work, and its
            // size of 0 is what gets compared below.
            if(CollectionUtils.isEmpty(useWishList)){
                useWishList = new ArrayList<>();
            }
            historyAdapter.addData(useWishList);
            // A page shorter than AppConfig.maxCount is taken as the last one and ends load-more;
            // a full page lets the adapter ask for another.
            if(NumberUtils.compareValues(useWishList.size(),CompareOperator.LT, AppConfig.maxCount)){
                historyAdapter.loadMoreEnd();
            }else {
                historyAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        presenter.loadWishHistory(page);
    }

    /**
     * Builds the launch intent with the two header values under the keys initParams reads; either
     * value may be null.
     */
    public static Intent newIntent(Context context,Long firstWishDay,Integer completeTotal){
        Intent intent = new Intent();
        intent.setClass(context,WishHistoryActivity.class);
        intent.putExtra(firstWishDayKey,firstWishDay);
        intent.putExtra(completeTotalKey,completeTotal);
        return intent;
    }
}
