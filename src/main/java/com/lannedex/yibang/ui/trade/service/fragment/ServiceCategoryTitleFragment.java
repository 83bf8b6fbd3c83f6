/*
 * Left-hand pane of the category picker: a vertical list of top categories loaded from
 * ServiceCategoryManager. Tapping a title highlights it and asks ServiceCategoryActivity to move
 * the content pane to that section. Outside callers use selectCategory to follow the content
 * pane's scrolling. The skipScroll flag, shared by both paths, suppresses one follow-up highlight
 * after a tap.
 */
package com.lannedex.yibang.ui.trade.service.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.FragmentFxqLeftBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.ui.trade.service.activity.ServiceCategoryActivity;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceCategoryTitleAdapter;

import java.util.List;

public class ServiceCategoryTitleFragment extends BaseFragment<BasePresenter, FragmentFxqLeftBinding> implements BaseQuickAdapter.OnItemClickListener {
    private List<ServiceCategoryDo> categories;
    private ServiceCategoryTitleAdapter titleAdapter;
    private LinearLayoutManager layoutManager;
    private boolean skipScroll;
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fxq_left;
    }

    @Override
    public void initView() {
        loadCategories();
        setupRecyclerView();
    }

    private void loadCategories() {
        ServiceCategoryManager categoryManager = new ServiceCategoryManager(getContext());
        categories = categoryManager.loadTopCategories();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        titleAdapter = new ServiceCategoryTitleAdapter(R.layout.item_service_category_title, categories);
        titleAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(titleAdapter);
    }

    /**
     * Entry point for selections that do not come from a tap. Whether it highlights depends on
     * skipScroll, but it always tries to centre the row.
     */
    public void selectCategory(int position) {
        applySelection(position, false);
    }

    /**
     * The flag is raised before selecting, so the next selectCategory call consumes it instead of
     * moving the highlight.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        skipScroll = true;
        selectedPosition = position;
        applySelection(position, true);
    }

    // 点击时同步右侧内容；由右侧滚动触发时，紧随点击之后的那一次不再重复选中
    private void applySelection(int position, boolean autoScroll) {
        // When skipScroll is consumed, only the highlight is skipped; the row is still scrolled
        // toward the centre below.
        if (autoScroll) {
            titleAdapter.setSelectedPosition(position);
            ((ServiceCategoryActivity) getActivity()).selectContentCategory(position);
        } else if (skipScroll) {
            skipScroll = false;
        } else {
            titleAdapter.setSelectedPosition(position);
        }
        scrollToCenter(position);
    }

    /**
     * Moves the row's top edge to the middle of the list. With top 900 and height 1200, it scrolls
     * by 300, leaving the top at 600. If the row is not currently laid out, getChildAt returns
     * null and nothing scrolls.
     */
    private void scrollToCenter(int position) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View child = binding.recyclerView.getChildAt(position - firstVisibleItem);
        if (child != null) {
            int scrollY = child.getTop() - binding.recyclerView.getHeight() / 2;
            binding.recyclerView.smoothScrollBy(0, scrollY);
        }
    }

}
