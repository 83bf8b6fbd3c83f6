/*
 * Shows a paged, pull-to-refresh list of demands, filtered by category, city, reward range and
 * sort order, and opens a detail screen when an item is tapped. initView wires the adapter and
 * filter views, builds the filter options on a worker thread, and then requests the first page.
 * Each filter callback stores its choice in categoryId, city or ViewController and reloads through
 * onRefresh, which resets pageIndex; onLoadMoreRequested sends the same filters for the next page.
 * The presenter answers through showDemandList or showListError, which update the list, the state
 * view and the load-more status.
 */
package com.lannedex.yibang.ui.trade.demand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.DemandCategoryConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityDemandListBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolThreadManager;
import com.lannedex.yibang.ui.trade.demand.activity.adapter.DemandListAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandListContract;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandListPresenter;
import com.lannedex.yibang.ui.trade.demand.api.request.DemandSearchRequest;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.bean.DemandFilterData;
import com.lannedex.yibang.widget.bean.FilterEntity;
import com.lannedex.yibang.widget.bean.FilterTwoEntity;
import com.lannedex.yibang.widget.filter.DemandFilterView;
import com.lannedex.yibang.widget.filter.DemandMoreFilterView;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DemandListActivity
        extends BaseActivity<DemandListPresenter, ActivityDemandListBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
        DemandListContract.View, DemandFilterView.OnFilterClickListener, DemandFilterView.OnItemClickListener, DemandMoreFilterView.OnFilterItemClickListener {
    /**
     * Key for both the launch Intent extra and the saved instance state, so a fresh start and a
     * restore read the category id from the same name.
     */
    private static final String CATEGORY_ID_KEY = "categoryId";
    private ViewController viewController;
    /**
     * Selected category id; each request carries it only when NumberUtils.isValid accepts it.
     */
    private Integer categoryId;
    /**
     * Page last requested: onRefresh resets it, onLoadMoreRequested increments it, and
     * showListError steps it back when a later page fails.
     */
    private int pageIndex;
    private DemandListAdapter demandAdapter;
    /**
     * City code chosen in the address filter; null until a selection is made, and sent unchanged
     * with every request.
     */
    private String city;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_list;
    }

    @Override
    public void initView() {
        // Created before the first onRefresh so that its sort and reward fields are copied into
        // the initial request.
        viewController = new ViewController();
        binding.setViewController(viewController);
        // The adapter starts with no data; showDemandList fills it.
        demandAdapter = new DemandListAdapter(R.layout.item_demand_lists, null);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView
                .addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dip2px(getContext(), 10.0F)));
        demandAdapter.bindToRecyclerView(binding.listView);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        demandAdapter.setOnLoadMoreListener(this, binding.listView);
        demandAdapter.setOnItemClickListener(this);
        // Clicks on the state view's reload button come back through onNoDoubleClick.
        JoyUtils.setReloadListener(binding.stateView, this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.moreFilterView.setOnFilterItemClickListener(this);
        loadFilterData();
        // Filter options are built asynchronously, so the first page is requested without waiting
        // for them.
        onRefresh(null);
    }

    private void loadFilterData() {
        // Area and category filter lists are built inside a task run by ToolThreadManager.
        ToolThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AreaManager areaManager = AreaConfig.areaManagerHolder.get();
                List<Area> areasByAdminTypes = areaManager.getAreasByAdminTypes();
                final List<FilterTwoEntity> filterTwoEntities = new ArrayList<>();
                // Adds one FilterTwoEntity per area from getAreasByAdminTypes, each holding that
                // area's list of options.
                if (CollectionUtils.allNotEmpty(areasByAdminTypes)) {
                    for (Area areasByAdminType : areasByAdminTypes) {
                        String areaCode = areasByAdminType.getAreaCode();
                        int areaType = areasByAdminType.getAreaType();
                        List<FilterEntity> data = new ArrayList<>();
                        // Areas whose type is neither 112 nor 114 offer their children and
                        // grandchildren as options; those two types offer only themselves as a
                        // single option.
                        if (!NumberUtils.isAnyOf(areaType, 112, 114)) {
                            List<Area> areas = areaManager.getChildAreasAndGrandchildren(areaCode);
                            if (CollectionUtils.allNotEmpty(areas)) {
                                for (Area area : areas) {
                                    FilterEntity filterEntity = new FilterEntity();
                                    filterEntity.setKey(area.getAreaName());
                                    filterEntity.setValue(area.getAreaCode());
                                    data.add(filterEntity);
                                }

                            }
                        } else {
                            FilterEntity filterEntity = new FilterEntity();
                            filterEntity.setKey(areasByAdminType.getAreaName());
                            filterEntity.setValue(areasByAdminType.getAreaCode());
                            data.add(filterEntity);
                        }
                        FilterTwoEntity filterTwoEntity = new FilterTwoEntity();
                        filterTwoEntity.setName(areasByAdminType.getAreaName());
                        filterTwoEntity.setValue(areaCode);
                        filterTwoEntity.setList(data);
                        filterTwoEntities.add(filterTwoEntity);
                    }
                }
                // Category options follow the order of getDemandCategoriesSorted.
                List<DemandCategory> categories = DemandCategoryConfig.managerHolder.get().getDemandCategoriesSorted();
                FilterEntity selectCategory = null;
                final List<FilterEntity> categoryEntityList = new ArrayList<>();
                if (CollectionUtils.allNotEmpty(categories)) {
                    for (DemandCategory category : categories) {
                        FilterEntity filterEntity = new FilterEntity();
                        filterEntity.setKey(category.getCategoryName());
                        Integer demandCategoryId = category.getDemandCategoryId();
                        // A category whose id fails isValid still gets an entry, but that entry's
                        // value stays unset.
                        if (NumberUtils.isValid(demandCategoryId)) {
                            filterEntity.setValue(demandCategoryId.toString());
                        }
                        // Keeps the entry whose id equals the incoming categoryId; if several
                        // match, the last one wins, and it stays null when none match.
                        selectCategory = NumberUtils.isEqual(demandCategoryId, categoryId) ? filterEntity : selectCategory;
                        categoryEntityList.add(filterEntity);
                    }
                }

                DemandFilterData demandFilterData = new DemandFilterData();
                demandFilterData.setAddress(filterTwoEntities);
                demandFilterData.setCategory(categoryEntityList);

                // 填充
                if (binding != null && binding.filterView != null) {
                    binding.filterView.setFilterData(demandFilterData);
                    if (null != selectCategory) {
                        binding.filterView.setSelectCategory(selectCategory);
                    }
                }
            }
        });
        // Listeners are attached on the calling thread right after the task is submitted, not
        // inside it, so clicks reach this activity even before the filter data arrives.
        binding.filterView.setOnItemCategoryClickListener(this);
        binding.filterView.setOnItemAddressClickListener(this);
        binding.filterView.setOnFilterClickListener(this);
    }


    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A saved state takes precedence over the launch Intent; when the Intent has no extra,
        // getIntExtra yields 0.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getInt(CATEGORY_ID_KEY);
        } else {
            Intent activityIntent = getIntent();
            if (activityIntent != null) {
                categoryId = activityIntent.getIntExtra(CATEGORY_ID_KEY, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the chosen category survives when the activity is recreated.
        outState.putInt(CATEGORY_ID_KEY, categoryId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DemandDo> data = demandAdapter.getData();
        // Ignores a tap position outside the current data; for example, position 5 with 5 items
        // does nothing.
        if (CollectionUtils.sizeOf(data) > position) {
            DemandDo demand = data.get(position);
            startActivity(DemandDetailsActivity.newIntent(getContext(), demand.getId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent; if this page fails, showListError decrements it
        // so the next attempt asks for the same page.
        pageIndex++;
        if (presenter != null) {
            DemandSearchRequest request = new DemandSearchRequest();
            // This list never sends a keyword; text search is handed to ServiceSearchActivity from
            // ViewController.toSearch.
            request.setKeyword(null);
            if (NumberUtils.isValid(categoryId)) {
                request.setDemandCategory(categoryId);
            }
            request.setDemandCity(city);
            if (viewController != null) {
                request.setOrderField(viewController.orderField);
                request.setOrderType(viewController.orderType);
                request.setDemandRewardMin(viewController.minReward);
                request.setDemandRewardMax(viewController.maxReward);
            }
            presenter.loadDemandList(pageIndex, request);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts from NumberConfig.ONE_ALT, while showDemandList treats AppConfig.defaultIndex
        // as the first page, so these two constants must match for a refresh to replace the list
        // rather than append to it.
        pageIndex = NumberConfig.ONE_ALT;
        if (presenter != null) {
            // Builds the same request as onLoadMoreRequested; a new filter has to be added in both
            // places.
            DemandSearchRequest request = new DemandSearchRequest();
            request.setKeyword(null);
            if (NumberUtils.isValid(categoryId)) {
                request.setDemandCategory(categoryId);
            }
            request.setDemandCity(city);
            if (viewController != null) {
                request.setOrderField(viewController.orderField);
                request.setOrderType(viewController.orderType);
                request.setDemandRewardMin(viewController.minReward);
                request.setDemandRewardMax(viewController.maxReward);
            }
            presenter.loadDemandList(pageIndex, request);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Shows the loading state before reloading from the first page.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void showDemandList(List<DemandDo> demands,
                               List<UserInfo> userInfos,
                               Integer pageIndex) {
        // User infos are handed to the adapter on every page, before the demands are set or
        // appended.
        demandAdapter.addUserInfoList(userInfos);
        // A null or empty result becomes an empty list, so the size checks below always have a
        // list to read.
        if (CollectionUtils.isEmpty(demands)) {
            demands = new ArrayList<>();
        }
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The first page replaces the adapter's data and shows the empty state when it has no
        // items; any later page is appended.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            demandAdapter.setNewData(demands);
            if (demands.size() == 0)
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            demandAdapter.addData(demands);
        }
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
        // A page shorter than AppConfig.maxCount is treated as the last one. For example, if
        // maxCount were 10, a page of 7 ends load-more, while a page of 10 allows another request.
        if (NumberUtils.compare(demands.size(), CompareOperator.LT, AppConfig.maxCount)) {
            demandAdapter.loadMoreEnd();
        } else {
            demandAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showListError() {
        binding.refreshLayout.finishRefresh();
        // A failed later page rolls pageIndex back and marks load-more as failed. A failed first
        // page shows the error state only when the list is empty, so data already shown stays
        // visible after a failed refresh.
        if (pageIndex > AppConfig.defaultIndex) {
            pageIndex--;
            demandAdapter.loadMoreFail();
        } else if (CollectionUtils.isEmpty(demandAdapter.getData())) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onCategoryItemSelected(FilterEntity filterEntity) {
        if (filterEntity != null) {
            // The entry value is the category id as text; it replaces categoryId, and the list
            // reloads from the first page.
            categoryId = NumberUtils.toInteger(filterEntity.getValue());
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            onRefresh(null);
        }
    }

    @Override
    public void onAddressItemSelected(int category,
                                      FilterTwoEntity filterTwoEntity,
                                      FilterEntity filterEntity) {
        // Only address category 0 updates the city and reloads; other categories are ignored.
        if (NumberUtils.isEqual(category, 0)) {
            city = filterEntity.getValue();
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            onRefresh(null);
        }
    }

    @Override
    public void onFilterSelected(int index) {
        // Only filter index 2 toggles the extra filter panel; other indexes do nothing here.
        if (NumberUtils.isEqual(index, 2)) {
            if (binding.moreFilterView.isShowing()) {
                binding.moreFilterView.hide();
            } else {
                binding.moreFilterView.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first and leaves the screen only when the panel is
        // already hidden.
        if (binding.moreFilterView.isShowing()) {
            binding.moreFilterView.hide();
        } else {
            super.onBackPressed();
        }
    }

    public static Intent createIntent(Context context) {
        return createIntent(context, null);
    }

    /**
     * The extra is written only when isValid accepts the id; otherwise it is left out and
     * initParams reads 0.
     */
    public static Intent createIntent(Context context,
                                      Integer categoryId) {
        Intent intent = new Intent();
        intent.setClass(context, DemandListActivity.class);
        if (NumberUtils.isValid(categoryId)) {
            intent.putExtra(CATEGORY_ID_KEY, categoryId.intValue());
        }
        return intent;
    }

    /**
     * Inner class bound to the layout; its public fields hold the sort and reward choices that
     * every request reads, and its methods act on the outer activity.
     */
    public class ViewController {
        public String filterValue;
        public DemandCategory category;
        public BigDecimal maxReward;
        public BigDecimal minReward;
        public String orderField;
        public String orderType;

        @SingleClick
        public void onCancel(View view) {
            onBackPressed();
        }

        @SingleClick
        public void toSearch(View view) {
            // strip the "_urban" suffix from the selected city code
            String mCity = null;
            // For example, a city of "abc_urban" becomes "abc", and everything from the first
            // "_urban" onward is dropped. A city without the marker passes through unchanged, and
            // a city with no text sends null.
            if (StringUtils.hasText(DemandListActivity.this.city)) {
                if (DemandListActivity.this.city.contains("_urban")) {
                    mCity = DemandListActivity.this.city.substring(0, DemandListActivity.this.city.indexOf("_urban"));
                } else {
                    mCity = DemandListActivity.this.city;
                }
            }
            Intent intent = ServiceSearchActivity.createIntent(DemandListActivity.this.getContext(), 1, mCity);
            DemandListActivity.this.startActivity(intent);
        }
    }

    @Override
    public void onFilterItemClick(int index, String value) {
        // Index 0 carries a reward range written as "min~max"; for example, "100~500" sets a
        // minimum of 100 and a maximum of 500. A value with fewer than two parts leaves the range
        // unchanged and triggers no reload.
        if (index == 0) {
            if (StringUtils.hasText(value)) {
                String[] split = value.split("~");
                if (split.length >= 2) {
                    BigDecimal min = new BigDecimal(split[0]);
                    BigDecimal max = new BigDecimal(split[1]);
                    viewController.minReward = min;
                    viewController.maxReward = max;
                    binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    onRefresh(null);
                }
            }
        } else {
            // Any other index carries a sort choice, matched by substring. A value matching none
            // of the three keeps the previous order but is still stored in filterValue and still
            // triggers a reload.
            if (StringUtils.containsText(value, "priceDesc")) {
                viewController.orderField = "demandReward";
                viewController.orderType = "DESC";
            } else if (StringUtils.containsText(value, "priceAsc")) {
                viewController.orderField = "demandReward";
                viewController.orderType = "ASC";
            } else if (StringUtils.containsText(value, "timeDesc")) {
                viewController.orderField = "updateTime";
                viewController.orderType = "DESC";
            }
            viewController.filterValue = value;
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            onRefresh(null);
        }
    }
}
