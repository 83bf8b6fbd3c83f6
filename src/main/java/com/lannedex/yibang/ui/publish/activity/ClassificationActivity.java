/*
 * Shows service categories in a four-column grid, grouped by top-level category, with a header
 * text above the grid that names the section currently on screen. loadCategories flattens the data
 * into one list: each top category is followed directly by its subcategories. Every item's title
 * is set to its top category's name. While the grid scrolls, the code uses topCategories to find
 * where the next section starts. It slides the header up as that section reaches it and resets the
 * header and its text when the first visible row changes. Tapping any item opens
 * ServiceCategoryListActivity for it. The screen registers on RxBus after setup, unregisters in
 * onDestroy, and closes on a tag-65538 event.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityClassificationBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.trade.service.activity.ServiceCategoryListActivity;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceCategoryContentAdapter;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends BaseActivity<BasePresenter, ActivityClassificationBinding> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * One entry per loaded top category, in topCategories order: the number of subcategories
     * loaded for it.
     */
    private List<Integer> childCounts;
    /**
     * The flat list that backs the adapter; grid positions index straight into it, so the scroll
     * code can call categories.get(position).
     */
    private List<ServiceCategoryDo> categories;
    private List<ServiceCategoryDo> topCategories;
    private GridLayoutManager        layoutManager;
    private ServiceCategoryContentAdapter categoryAdapter;

    /**
     * Header text height, re-read on each scroll state change; it stays 0 until the first such
     * change.
     */
    private int headerHeight;
    /**
     * The first visible position seen on the previous scroll callback, used to detect when the
     * header text must change.
     */
    private int currentPosition;
    /**
     * Shared by the grid layout manager and the span lookup, so a full-width header row spans
     * exactly this many columns.
     */
    private int spanCount = 4;


    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    public void initViews() {
        loadCategories();
        setupView();
        // Registered only after the views exist, so a bus event that calls finish never arrives
        // before setup.
        RxBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so the bus no longer holds this activity once it
        // is destroyed.
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect bars) {
        applyTopInset(bars,R.id.rl_toolbar_parent);
    }

    private void setupView(){
        setTitle("全部分类");
        layoutManager = new GridLayoutManager(this, spanCount);
        binding.rvContent.setLayoutManager(layoutManager);

        categoryAdapter = new ServiceCategoryContentAdapter(categories);
        categoryAdapter.setOnItemClickListener(this);
        binding.rvContent.setAdapter(categoryAdapter);

        categoryAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // section headers span the whole row
                return ((ServiceCategoryDo) categoryAdapter.getData().get(position)).getItemType() ==
                        1 ? spanCount : 1;
            }
        });

        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Measured here rather than in setupView, so the value comes from the header as
                // laid out on screen.
                headerHeight = binding.titleHeaderBinding.titleText.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The parent id of the first visible item is mapped to its section's index in
                // topCategories.
                int parentId = categories.get(firstVisibleItemPosition).getParentId();
                // Example: if the first visible item belongs to the third of five top categories
                // (index 2), this becomes categories.indexOf(topCategories.get(3)). For the last
                // section, getNextSectionPosition returns 0.
                int sectionPosition = getNextSectionPosition(getTopIndex(categories.get(firstVisibleItemPosition), parentId));
                View nextSectionView = layoutManager.findViewByPosition(sectionPosition);
                // findViewByPosition gives null when that position is not laid out, for example
                // when the next section is still off screen; the header offset is then left as it
                // is.
                if (nextSectionView != null) {
                    // Once the next section's top overlaps the header, the header moves up by the
                    // overlap. For example, with a 48 px header and a section top at 30, setY(-18)
                    // is applied.
                    if (nextSectionView.getTop() <= headerHeight)
                        binding.titleHeaderBinding.titleText.setY(-(headerHeight - nextSectionView.getTop()));
                    else
                        binding.titleHeaderBinding.titleText.setY(0);
                }

                ToolLog.logError("mCurrentPosition:"+ currentPosition +"->FirstVisibleItemPosition:"+layoutManager.findFirstVisibleItemPosition());
                // When the first visible row changes, the header snaps back to 0 and shows that
                // row's title, which is its top category's name.
                if (currentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    binding.titleHeaderBinding.titleText.setY(0);
                    binding.titleHeaderBinding.titleText.setText(categories.get(currentPosition).getTitle());
                }
            }

        });

        // Requires at least one loaded top category; index 0 is the first top category, and its
        // title equals its name.
        binding.titleHeaderBinding.titleText.setText(categories.get(0).getName());
    }

    /**
     * Matches by identity when the item is itself a top category, or by parentId for a
     * subcategory. Returns 0 when nothing matches.
     */
    private int getTopIndex(ServiceCategoryDo item, int parentId) {
        for (int i = 0; i < topCategories.size(); i++) {
            ServiceCategoryDo top = topCategories.get(i);
            if (top == item || top.getId() == parentId)
                return i;
        }
        return 0;
    }

    /**
     * Returns the grid position where the section after topIndex begins, found with indexOf, which
     * compares using equals. Returns 0 for the last section.
     */
    private int getNextSectionPosition(int topIndex){
        if(topIndex == topCategories.size() - 1)
            return 0;
        ServiceCategoryDo classify = topCategories.get(topIndex+1);
        int index = categories.indexOf(classify);
        ToolLog.logDebug("i:"+ topIndex +"->classify:"+ classify.getName()+"->index:"+index);
        return index;
    }

    private void loadCategories() {
        categories = new ArrayList<>();
        childCounts = new ArrayList<>();
        ServiceCategoryManager categoryManager = new ServiceCategoryManager(getContext());
        topCategories = categoryManager.loadTopCategories();
        // When no top categories load, categories and childCounts stay empty.
        if (CollectionUtils.allNotEmpty(topCategories)) {
            for (ServiceCategoryDo scd : topCategories) {
                scd.setTitle(scd.getName());
                categories.add(scd);
                List<ServiceCategoryDo> subCategories = categoryManager.loadSubCategories(scd.getId());
                if (CollectionUtils.allNotEmpty(subCategories)) {
                    for(ServiceCategoryDo subScd : subCategories){
                        // Subcategories take their parent's name as their title, so the header
                        // names the section whichever of its rows is first visible.
                        subScd.setTitle(scd.getName());
                        categories.add(subScd);
                    }
                }
                childCounts.add(subCategories.size());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Top categories and subcategories both open the same list screen, with the item's own id
        // and name.
        ServiceCategoryDo category = (ServiceCategoryDo) adapter.getItem(position);
        Intent intent = new Intent(getContext(), ServiceCategoryListActivity.class);
        intent.putExtra("classId", category.getId());
        intent.putExtra("title", category.getName());
        startActivity(intent);
    }

    /**
     * Closes this screen when a tag-65538 event is posted on RxBus; the String payload is not
     * read.
     */
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String event) {
        finish();
    }

}
