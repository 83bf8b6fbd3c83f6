/*
 * Shows every service category in one grid built from locally stored data and opens the service
 * list for the item the user taps. loadCategories flattens the data so that each top category is
 * followed by its subcategories, and every item is stamped with its top category's index. initView
 * must call loadCategories before initRecyclerView, because the adapter is built on
 * displayCategories and the delayed scroll reads scrollPosition. initParams has to run before
 * initView, since categoryId decides whether a scroll position is searched for at all.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityNewServiceCategoryBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.ui.trade.service.activity.adapter.NewServiceCategoryAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NewServiceCategoryActivity extends BaseActivity<BasePresenter, ActivityNewServiceCategoryBinding>
        implements BaseQuickAdapter.OnItemClickListener {

    private String areaCode;
    /**
     * Defaults to 0 when neither arguments nor intent carry it; the preselect scroll happens only
     * when it passes NumberUtils.isValid.
     */
    private int categoryId;

    /**
     * Number of grid columns, and also the span given to full-row items in the span lookup.
     */
    private int spanCount = 4;
    private GridLayoutManager layoutManager;
    private NewServiceCategoryAdapter adapter;
    /**
     * Flat list the adapter is built on: a top category, then its subcategories, then the next top
     * category, and so on.
     */
    private List<ServiceCategoryDo> displayCategories = null;
    private List<ServiceCategoryDo> topCategories = null;
    /**
     * Index into displayCategories of the matched top category; it stays 0 when nothing matches.
     */
    private int scrollPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_service_category;
    }

    @Override
    public void initView() {
        loadCategories();
        initRecyclerView();
    }

    private void initRecyclerView() {
        setToolbarTitle("全部类型");
        layoutManager = new GridLayoutManager(this, spanCount);
        binding.recyclerView.setLayoutManager(layoutManager);
        NewServiceCategoryActivity.ViewController viewController = new NewServiceCategoryActivity.ViewController();
        binding.setViewController(viewController);
        // Built on the list filled by loadCategories; if the order in initView were reversed, the
        // adapter would receive null.
        adapter = new NewServiceCategoryAdapter(displayCategories);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // items of type 1 fill the whole row, the others take a single cell
                return NumberUtils.le(1, ((MultiItemEntity) adapter.getData().get(position)).getItemType()) ?
                        spanCount : 1;
            }
        });
        if (NumberUtils.isValid(categoryId)) {
            // jump to the preselected category once the list has been laid out
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 300 ms delay lets the grid lay out first, and the offset 0 puts the
                    // matched item at the top edge.
                    layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                }
            }, 300);
        }
    }

    private void loadCategories() {
        displayCategories = new ArrayList<>();

        ServiceCategoryManager manager = ServiceCategoryConfig.serviceCategoryManager.get();
        topCategories = manager.loadTopCategories();
        if (CollectionUtils.allNotEmpty(topCategories)) {
            for (int i = 0; i < topCategories.size(); i++) {
                ServiceCategoryDo cd = topCategories.get(i);
                // Every item gets the index of its top category, e.g. the top category at index 2
                // and all of its subcategories get sort 2.
                cd.setSort(i);
                displayCategories.add(cd);
                // Subcategories are loaded per top category by its id and appended straight after
                // it, which keeps each group together in the flat list.
                List<ServiceCategoryDo> subCategories = manager.loadSubCategories(cd.getId());
                if (CollectionUtils.allNotEmpty(subCategories)) {
                    for (ServiceCategoryDo scd : subCategories) {
                        scd.setSort(i);
                        displayCategories.add(scd);
                    }
                }
                if (NumberUtils.isValid(categoryId)) {
                    // The loop keeps running after a match, so a later top category that also
                    // satisfies the check overwrites scrollPosition. Example: top A with 3
                    // subcategories lands at index 0, so top B lands at index 4.
                    if (NumberUtils.le(categoryId, cd.getId())) {
                        scrollPosition = displayCategories.indexOf(cd);
                    }
                }
            }
        }
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean initParams(Bundle arguments) {
        if (arguments != null) {
            areaCode = arguments.getString("areaCode");
            categoryId = arguments.getInt("categoryId", 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                areaCode = intent.getStringExtra("areaCode");
                categoryId = intent.getIntExtra("categoryId", 0);
            }
        }
        // The fields are filled first, then the result of the base implementation is returned
        // unchanged.
        return super.initParams(arguments);
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ServiceCategoryDo> data = this.adapter.getData();
        // The size check rejects a position beyond the current adapter data before get is called.
        if (CollectionUtils.allNotEmpty(data) && CollectionUtils.sizeOf(data) > position) {
            ServiceCategoryDo scd = data.get(position);
            // Items of type 1 do nothing on tap; every other item opens the service list for its
            // own id.
            if (NumberUtils.isNotEqual(scd.getItemType(), 1)) {
                startActivity(ServiceListActivity.newIntent(getContext(), scd.getId()));
            }
        }
    }

    /**
     * Handler object passed to the layout through data binding in initRecyclerView, so the
     * layout's click binding calls its methods.
     */
    public class ViewController {

        @SingleClick()
        public void toPublishServiceLocal(View view) {
            // Opens the service list with the fixed category id 200, whatever was picked in the
            // grid.
            Intent intent = ServiceListActivity
                    .newIntent(getContext(), Integer.valueOf("200"));
            startActivity(intent);
        }

    }

}
