/*
 * Right-hand pane of a two-pane category picker. It reads top categories and their subcategories
 * from ServiceCategoryManager and flattens them into one list, where each header is followed by
 * its children, and shows that list in a three-column grid in which headers fill a whole row. As
 * the list scrolls, it reports the section of the first visible row to ServiceCategoryActivity. In
 * the other direction, scrollToSection lets the activity move this list to a chosen header.
 * Tapping a child either returns it as the activity result or opens a map or list screen,
 * depending on pickMode.
 */
package com.lannedex.yibang.ui.trade.service.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.FragmentFxqRightBinding;
import com.lannedex.yibang.domain.base.ServiceCategory;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.ui.base.activity.ServiceClusterMapActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceCategoryActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceCategoryListActivity;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceCategoryContentAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceCategoryContentFragment extends BaseFragment<BasePresenter, FragmentFxqRightBinding> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra key under which the chosen ServiceCategory is returned when pickMode is 0.
     */
    public static final String resultCategoryExtraKey = "resultServiceCategory";
    private ServiceCategoryContentAdapter adapter;

    private GridLayoutManager layoutManager;
    private int spanCount = 3; // 每行展示个数
    private Integer pickMode;
    private String cityCode;
    private List<ServiceCategoryDo> parentCategories = null;
    private List<ServiceCategoryDo> displayList = null;
    private List<Integer> sectionSizes = null;
    /**
     * Starts at -1 so that the first scroll callback always reports a section, since no real
     * position equals it.
     */
    private int lastFirstVisible = -1;
    private int pageIndex;
    private int stickyOffset;
    private boolean pendingScroll = false;
    /**
     * Flat index of the header being scrolled to; scrollToSection sets it and the scroll listener
     * reads it back when a second pass is pending.
     */
    private int targetPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fxq_right;
    }

    /**
     * Categories must be loaded before the RecyclerView is set up, because the adapter is built on
     * displayList.
     */
    @Override
    public void initView() {
        loadCategories();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // 创建 GridLayoutManager，支持多列展示
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ServiceCategoryContentAdapter(displayList);
        adapter.setOnItemClickListener(this);
        // 设置适配器
        binding.recyclerView.setAdapter(adapter);
        // 设置 SpanSizeLookup
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            // The cast relies on every list row being a MultiItemEntity. Rows whose item type is 1
            // span all three columns, and every other row takes one cell.
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // 父分类占满一行，子分类占一格
                return NumberUtils.isEqual(1, ((MultiItemEntity) adapter.getData().get(position)).getItemType()) ? spanCount : 1;
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This finishes a two-step jump started by scrollToFlatPosition. By now the target
                // is on screen, so the second call takes the scrollBy branch and aligns it to the
                // top.
                if (pendingScroll) {
                    pendingScroll = false;
                    scrollToFlatPosition(targetPosition);
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The activity is notified only when the first visible row changes, not on every
                // pixel scrolled. getSort holds the section index that loadCategories wrote, so
                // any row, header or child, maps to its section.
                if (firstVisibleItem != lastFirstVisible) {
                    lastFirstVisible = firstVisibleItem;
                    ((ServiceCategoryActivity) getActivity()).selectTitleCategory(displayList.get(firstVisibleItem).getSort());
                }
            }
        });

    }

    /**
     * Returns the flat index of the header after the given section, wrapping to 0 after the last
     * one. With parents A(2 children) and B, section 0 gives indexOf(B) = 3. The lookup works
     * because the same parent objects were added to displayList.
     */
    private int findNextFlatIndex(int currentSectionIndex) {
        if (currentSectionIndex == parentCategories.size() - 1) {
            return 0; // 最后一个 section 回到顶部
        }
        // 获取下一个 section 的 header 的扁平索引
        return displayList.indexOf(parentCategories.get(currentSectionIndex + 1));
    }

    /**
     * Builds displayList as header, children, next header and so on, and records each section's
     * child count in sectionSizes. It records 0 when a parent has no children, so sectionSizes
     * stays aligned with parentCategories by index.
     */
    private void loadCategories() {
        displayList = new ArrayList<>();
        sectionSizes = new ArrayList<>();
        ServiceCategoryManager categoryManager = new ServiceCategoryManager(getContext());
        parentCategories = categoryManager.loadTopCategories();
        if (CollectionUtils.allNotEmpty(parentCategories)) {
            for (int i = 0; i < parentCategories.size(); i++) {
                ServiceCategoryDo parent = parentCategories.get(i);
                // This overwrites sort with the section index on the parent and on each of its
                // children, which is what the scroll listener reads back.
                parent.setSort(i);
                displayList.add(parent); // 添加父分类
                List<ServiceCategoryDo> subCategories = categoryManager.loadSubCategories(parent.getId()); // 获取子分类
                if (CollectionUtils.allNotEmpty(subCategories)) {
                    for (ServiceCategoryDo category : subCategories) {
                        category.setSort(i);
                        displayList.add(category); // 添加子分类
                    }
                }
                sectionSizes.add(subCategories.size()); // 记录当前部分的大小
            }
        }
    }


    /**
     * Brings a flat position to the top of the list. If the target is at or above the first
     * visible row, scrollToPosition is enough. If it is on screen, scrolling by the child's top
     * aligns it exactly.
     */
    private void scrollToFlatPosition(int position) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (position <= first) {
            binding.recyclerView.scrollToPosition(position);
        } else if (position <= last) {
            // 目标在可见范围内，用 scrollBy 计算偏移
            View child = binding.recyclerView.getChildAt(position - first);
            // getChildAt takes an index relative to the first visible row, so position - first
            // picks the target's view.
            int offset = child.getTop();
            binding.recyclerView.scrollBy(0, offset);
        } else {
            // 还没滚到目标，先跳转并标记 pendingScroll
            binding.recyclerView.scrollToPosition(position);
            // Here scrollToPosition only brings the target into view near the bottom. The flag
            // makes the next onScrolled call repeat this method, which now takes the visible
            // branch.
            pendingScroll = true;
        }
    }

    // 滚动到指定分组的标题位置
    public void scrollToSection(int sectionIndex) {
        // The flat index is the sum of (children + 1 header) over all earlier sections. With
        // sectionSizes [2, 3], section 2 gives (2+1)+(3+1) = 7. stopScroll then halts any running
        // fling before positions are read.
        int flatIndex = 0;
        for (int i = 0; i < sectionIndex; i++) {
            flatIndex += sectionSizes.get(i) + 1; // header + items
        }
        targetPosition = flatIndex;
        binding.recyclerView.stopScroll();
        scrollToFlatPosition(targetPosition);
    }


    /**
     * Taps on level-1 rows (headers) do nothing. pickMode must have been set before any tap,
     * because it is unboxed for the comparison with 0.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceCategoryDo row = (ServiceCategoryDo) adapter.getData().get(position);
        ServiceCategory data = new ServiceCategory(row.getId(), row.getName(), row.getMode(), row.getParentId(), row.getLevel());
        if (NumberUtils.isEqual(1, data.getLevel())) return;
        if (pickMode == 0) {
            Intent intent = new Intent();
            intent.putExtra(resultCategoryExtraKey, data);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent();
            // A null service mode counts as zeroStatus. Only oneStatus opens the cluster map;
            // every other mode opens the category list with the id, name and cityCode, and
            // cityCode is null if setCityCode was never called.
            if (NumberUtils.isEqual(NumberUtils.defaultIfNull(data.getServiceMode(), AppConstants.zeroStatus), AppConstants.oneStatus)) {
                intent = ServiceClusterMapActivity.newIntent(getContext(), data.getServiceCategoryId());
            } else {
                intent.putExtra("classId", data.getServiceCategoryId());
                intent.putExtra("title", data.getCategoryName());
                intent.putExtra("cityCode", cityCode);
                intent.setClass(getContext(), ServiceCategoryListActivity.class);
            }
            startActivity(intent);
        }
    }

    public void setPickMode(Integer pickMode) {
        this.pickMode = pickMode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
