/*
 * Shows a paged, filterable list of services and keeps its filter state between requests. initView
 * sets up the list, the refresh and click listeners and the filter views, builds the area and
 * category filter trees on a worker thread, then calls onRefresh for the first load. Each filter
 * change stores its value in serviceCity, categoryId or the ViewController, switches the state
 * view to loading and calls onRefresh, which resets the page and sends a fresh request. Load-more
 * sends the same criteria with the next page. The presenter answers through showServiceList or
 * showServiceListFailed, passing back the page it loaded, and that page decides whether rows are
 * replaced or appended.
 */
package com.lannedex.yibang.ui.trade.service.activity;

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
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityServiceListBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolThreadManager;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceListAdapter;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceListContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceListPresenter;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceListRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.bean.FilterEntity;
import com.lannedex.yibang.widget.bean.FilterTwoEntity;
import com.lannedex.yibang.widget.bean.ServiceFilterData;
import com.lannedex.yibang.widget.filter.ServiceFilterView;
import com.lannedex.yibang.widget.filter.ServiceMoreFilterView;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends BaseActivity<ServiceListPresenter, ActivityServiceListBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, MultiStateView.StateListener, OnRefreshListener, ServiceListContract.View, ServiceFilterView.OnFilterClickListener
        , ServiceFilterView.OnItemClickListener, ServiceMoreFilterView.OnFilterItemClickListener {

    /**
     * Public key for a translucent status option that no code in this class reads.
     */
    public static final String INTENT_TRANSLUCENT_STATUS = "translucentStatus";
    /**
     * Shared key for the category extra in the launch intent and in the saved state, so a
     * recreated activity keeps its category.
     */
    private static final String CATEGORY_ID_EXTRA = "categoryId";
    private ServiceListAdapter adapter;
    /**
     * Selected service category sent with every request; it also picks which category the filter
     * view preselects once the category tree is built.
     */
    private Integer categoryId;
    /**
     * Area code chosen in the address filter, or null until one is picked; sent unchanged as the
     * service city.
     */
    private String serviceCity;
    /**
     * Page sent to the presenter. onRefresh resets it, load-more raises it, and a failed later
     * page lowers it again.
     */
    private int page;
    /**
     * Holds the price range and sort order and is bound to the layout, so both the XML click
     * handlers and the request builders reach the same values.
     */
    private ViewController viewController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    public void initView(){
        viewController = new ViewController();
        // The layout's click bindings need the controller, so it is created before anything else
        // is wired.
        binding.setViewController(viewController);
        adapter = new ServiceListAdapter(R.layout.item_service_lists, null, getContext());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dp2px(getContext(), 10f)));
        adapter.bindToRecyclerView(binding.rvContent);
        // Load-more is tied to the RecyclerView, so onLoadMoreRequested fires when the user
        // scrolls near the end.
        adapter.setOnLoadMoreListener(this, binding.rvContent);
        adapter.setOnItemClickListener(this);
        binding.stateView.setStateListener(this);
        JoyUtils.setReloadListener(binding.stateView, this);
        binding.smartRefresh.setOnRefreshListener(this);

        binding.moreFilterView.setOnFilterItemClickListener(this);
        loadFilterData();

        // Passing null is allowed because onRefresh never reads its argument; this starts the
        // first page load.
        onRefresh(null);
    }

    /**
     * Builds both filter trees off the main thread and then hands them to the filter view. The
     * listeners below are set at once, before the trees arrive.
     */
    private void loadFilterData() {
        ToolThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //加载服务地址信息
                AreaManager areaManager = AreaConfig.areaManagerHolder.get();
                List<Area> areas = areaManager.getAreasByAdminTypes();
                List<FilterTwoEntity> addressList = new ArrayList<>();
                // With no areas, the address list stays empty but is still passed to the filter
                // view.
                if (CollectionUtils.allNotEmpty(areas)) {
                    for (Area area : areas) {
                        String areaCode = area.getAreaCode();
                        int areaType = area.getAreaType();
                        List<FilterEntity> childAddressList = new ArrayList<>();

                        // Areas of type 112 or 114 get one child that is the area itself. Any
                        // other area lists its children and grandchildren, so picking a child
                        // always yields an area code.
                        if (NumberUtils.isInArray(areaType, 112, 114)) {
                            FilterEntity entity = new FilterEntity();
                            entity.setKey(area.getAreaName());
                            entity.setValue(area.getAreaCode());
                            childAddressList.add(entity);
                        } else {
                            // For a non-listed type with no child areas, the parent appears with
                            // an empty child list.
                            List<Area> childAreas = areaManager.getChildAreasAndGrandchildren(areaCode);
                            if (CollectionUtils.allNotEmpty(childAreas)) {
                                for (Area item : childAreas) {
                                    FilterEntity entity = new FilterEntity();
                                    entity.setKey(item.getAreaName());
                                    entity.setValue(item.getAreaCode());
                                    childAddressList.add(entity);
                                }
                            }
                        }

                        FilterTwoEntity item = new FilterTwoEntity();
                        item.setName(area.getAreaName());
                        item.setValue(areaCode);
                        item.setList(childAddressList);
                        addressList.add(item);
                    }
                }

                //加载服务分类信息
                ServiceCategoryManager serviceCategoryManager = ServiceCategoryConfig.serviceCategoryManager.get();
                List<ServiceCategoryDo> serviceCategories = serviceCategoryManager.loadTopCategories();
                List<FilterTwoEntity> serviceCategoryList = new ArrayList<>();
                FilterEntity selectChild = null;
                FilterTwoEntity selectParent = null;
                if (CollectionUtils.allNotEmpty(serviceCategories)) {
                    for (ServiceCategoryDo serviceCategory : serviceCategories) {
                        Integer parentId = serviceCategory.getId();
                        // Top categories with a null id are skipped, because the parent value is
                        // built from id.toString().
                        if (NumberUtils.isNonNull(parentId)) {
                            List<ServiceCategoryDo> childServiceCategories = serviceCategoryManager.loadSubCategories(parentId);
                            List<FilterEntity> childEntities = new ArrayList<>();
                            FilterTwoEntity parentEntity = new FilterTwoEntity();
                            if (CollectionUtils.allNotEmpty(childServiceCategories)) {
                                for (ServiceCategoryDo childCategory : childServiceCategories) {
                                    FilterEntity entity = new FilterEntity();
                                    entity.setKey(childCategory.getName());
                                    Integer id = childCategory.getId();
                                    // A child with a null id keeps no value, and
                                    // onParentChildSelected then ignores it because its value is
                                    // not numeric.
                                    if (NumberUtils.isNonNull(id)) {
                                        entity.setValue(id.toString());
                                    }
                                    // Remembers the child whose id matches categoryId, along with
                                    // its parent, for preselection. For example, with categoryId 7
                                    // and child 7 under parent 3, the filter opens on parent 3 and
                                    // child 7. If several children match, the last one wins.
                                    if (NumberUtils.isEqual(childCategory.getId(), categoryId)) {
                                        selectChild = entity;
                                        selectParent = parentEntity;
                                    }
                                    childEntities.add(entity);
                                }
                            }

                            parentEntity.setName(serviceCategory.getName());
                            parentEntity.setValue(parentId.toString());
                            parentEntity.setList(childEntities);
                            serviceCategoryList.add(parentEntity);
                        }
                    }
                }

                ServiceFilterData filterData = new ServiceFilterData();
                filterData.setAddress(addressList);
                filterData.setServiceCategory(serviceCategoryList);
                // The worker may finish after the activity's views are gone, so it stops if the
                // binding or filter view is missing.
                if (binding == null || binding.filterView == null) return;
                binding.filterView.setFilterData(filterData);
                // Preselection happens only when the launch category is a subcategory; a top-level
                // or unknown id leaves the filter unselected.
                if (selectChild != null && selectParent != null) {
                    binding.filterView.setSelectCategory(selectParent, selectChild);
                }
            }
        });

        binding.filterView.setOnItemCategoryClickListener(this);
        binding.filterView.setOnItemAddressClickListener(this);
        binding.filterView.setOnFilterClickListener(this);
    }


    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect r) {
        // Passes the window's top inset to applyTopInset for the toolbar container.
        applyTopInset(r, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A saved state takes priority over the intent, so the category chosen in the filter
        // survives recreation.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getInt(CATEGORY_ID_EXTRA);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // When the extra is absent, this reads 0, not null.
                categoryId = intent.getIntExtra(CATEGORY_ID_EXTRA, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CATEGORY_ID_EXTRA, categoryId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ServiceDo> serviceDos = this.adapter.getData();
        // The size check skips positions past the loaded rows, such as a stale index after the
        // data was replaced.
        if (CollectionUtils.sizeOf(serviceDos) > position) {
            ServiceDo item = serviceDos.get(position);
            startActivity(ServiceDetailsActivity.newIntent(getContext(), item.getId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. If that page fails, showServiceListFailed lowers
        // it again so the retry asks for the same page.
        page++;
        if (presenter != null) {
            // Builds the same request as onRefresh, so any new criterion has to be added in both
            // places.
            ServiceListRequest request = new ServiceListRequest();
            request.setKeyword(null);
            if (NumberUtils.isNonNull(categoryId)) {
                request.setServiceCategory(categoryId);
            }
            request.setServiceCity(serviceCity);
            if (viewController != null) {
                request.setOrderField(viewController.orderField);
                request.setOrderType(viewController.orderType);
                request.setServicePriceMin(viewController.priceMin);
                request.setServicePriceMax(viewController.priceMax);
            }
            presenter.loadServiceList(page, request);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging from the first page. The callbacks treat a page equal to
        // AppConfig.defaultIndex as a first page, which replaces the rows.
        page = NumberConfig.ONE_ALT;
        if (presenter != null) {
            ServiceListRequest request = new ServiceListRequest();
            // The keyword is always sent empty; keyword search is handed to ServiceSearchActivity
            // instead.
            request.setKeyword(null);
            if (NumberUtils.isNonNull(categoryId)) {
                request.setServiceCategory(categoryId);
            }
            request.setServiceCity(serviceCity);
            if (viewController != null) {
                request.setOrderField(viewController.orderField);
                request.setOrderType(viewController.orderType);
                request.setServicePriceMin(viewController.priceMin);
                request.setServicePriceMax(viewController.priceMax);
            }
            presenter.loadServiceList(page, request);
        }
    }

    @Override
    public void onStateChanged(int viewState) {
        ToolLog.logDebug("onStateChanged; viewState: " + viewState);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            // The reload button shows the loading state, then restarts from the first page.
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void showServiceList(List<ServiceDo> data, List<UserInfo> userInfos, Integer page) {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // User info is added to the adapter before the rows, so rows bound right after can use it.
        adapter.addUserInfoList(userInfos);
        if (CollectionUtils.isEmpty(data)) {
            // A null or empty reply becomes an empty list, so the size checks below run safely.
            data = new ArrayList<>();
        }
        if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
            adapter.setNewData(data);
            // An empty first page switches to the empty state. An empty later page only ends
            // load-more.
            if (data.size() == 0) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(data);
        }
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
        }

        // A reply shorter than AppConfig.maxCount means no more pages. If maxCount were 20, a
        // reply of 12 ends paging and a reply of 20 keeps load-more open.
        if (NumberUtils.compareWith(data.size(), CompareOperator.LT, AppConfig.maxCount)){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showServiceListFailed(Integer page) {
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
            // Only a failed first page replaces the list with the error state. A failed later page
            // keeps the rows already shown.
            if(NumberUtils.isEqual(page, AppConfig.defaultIndex)){
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }

        if (adapter != null) {
            if(NumberUtils.isEqual(page, AppConfig.defaultIndex)){
                adapter.loadMoreComplete();
            }else {
                // Rolls back the page raised in onLoadMoreRequested. For example, if page 3 fails,
                // page goes back to 2 and the footer's retry asks for 3 again.
                this.page--;
                adapter.loadMoreFail();
            }
        }
    }

    public static Intent newIntent(Context context, Integer categoryId) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceListActivity.class);
        // The extra is written only for a non-null category, so a null category makes initParams
        // read 0.
        if (NumberUtils.isNonNull(categoryId)) {
            intent.putExtra(CATEGORY_ID_EXTRA, categoryId.intValue());
        }
        return intent;
    }

    @Override
    public void onChildSelectionChanged(FilterEntity entity) {

    }

    @Override
    public void onParentChildSelected(int type, FilterTwoEntity parent, FilterEntity child) {
        // Type 0 is the address tab: the child's value becomes serviceCity, and the list reloads
        // from page one.
        if (NumberUtils.isEqual(type, 0)) {//选择地址
            serviceCity = child.getValue();
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            onRefresh(null);
        } else {//选择分类
            // Type 1 is the category tab. Only a numeric child value is applied, and any other
            // type is ignored.
            boolean eqTwo = NumberUtils.isEqual(type, 1);
            if (eqTwo) {
                String textCategoryId = child.getValue();
                if (NumberUtils.isNumeric(textCategoryId)) {
                    categoryId = NumberUtils.parseInt(textCategoryId);
                    binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    onRefresh(null);
                }
            }
        }
    }

    @Override
    public void onFilterTabClicked(int index) {
        // Only tab index 2 acts here: it toggles the more-filter panel.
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
        // Back closes an open more-filter panel first and leaves the screen only when the panel is
        // closed.
        if(binding.moreFilterView.isShowing()){
            binding.moreFilterView.hide();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFilterSelected(int type, String data) {
        // Type 0 is a price range written as "min~max". For example, "100~300" sets priceMin 100
        // and priceMax 300. Text with fewer than two parts is ignored, and a part that is not a
        // number makes BigDecimal throw NumberFormatException.
        if(NumberUtils.isEqual(type, 0)){//价格筛选
            if(StringUtils.hasText(data)){
                String[] numbers = data.split("~");
                if(numbers.length >= 2){
                    BigDecimal priceMin = new BigDecimal(numbers[0]);
                    BigDecimal priceMax = new BigDecimal(numbers[1]);
                    viewController.priceMin = priceMin;
                    viewController.priceMax = priceMax;
                    binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    onRefresh(null);
                }
            }
        }else{//排序
            // Sort keys are matched by substring, and "priceDesc" is checked first. Text that
            // matches none of the keys keeps the previous order field and type but still reloads.
            if(StringUtils.contains(data, "priceDesc")){
                viewController.orderField = "servicePrice";
                viewController.orderType = "DESC";
            }else if(StringUtils.contains(data, "priceAsc")){
                viewController.orderField = "servicePrice";
                viewController.orderType = "ASC";
            }else if(StringUtils.contains(data, "timeDesc")){
                viewController.orderField = "updateTime";
                viewController.orderType = "DESC";
            }
            // The raw sort text is stored whether or not it matched a known key.
            viewController.sortOption = data;
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            onRefresh(null);
        }
    }

    public class ViewController {

        public ViewController() {
        }

        public BigDecimal priceMin;
        public BigDecimal priceMax;
        public String orderField;
        public String orderType;
        public String sortOption;

        @SingleClick
        public void onCancel(View view) {
            // Both click handlers forward to private methods that reach the activity through
            // getOuter.
            doCancel(view);
        }

        @SingleClick
        public void toSearch(View view) {
            doToSearch(view);
        }

        private ServiceListActivity getOuter(){
            return ServiceListActivity.this;
        }

        private void doCancel(View view) {
            this.getOuter().onBackPressed();
        }

        private void doToSearch(View view) {
            // Stays null when no area is picked, so the search starts with no city.
            String serviceCityTemp = null;
            if(StringUtils.hasText(this.getOuter().serviceCity)){
                // Drops "_urban" and everything after it, so "1234_urban" is passed to the search
                // as "1234".
                if(this.getOuter().serviceCity.contains("_urban")){
                    int index = this.getOuter().serviceCity.indexOf("_urban");
                    serviceCityTemp = this.getOuter().serviceCity.substring(0, index);
                }else{
                    serviceCityTemp = this.getOuter().serviceCity;
                }
            }
            Intent intent = ServiceSearchActivity.createIntent(this.getOuter().getContext(), 0, serviceCityTemp);
            this.getOuter().startActivity(intent);
        }
    }
}
