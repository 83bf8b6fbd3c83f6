/*
 * Runs the service tab screen: a list of services under a row of category tabs. initView loads the
 * city code, builds the adapter over a one-row seed list, builds tabs from the locally stored
 * categories, then asks the presenter for the pin count and page 1. Selecting a tab stores its id
 * in categoryId and reloads page 1. The presenter answers through showServices, showBanners,
 * showServicePinCount and showLoadError. The fields page, categoryId, cityCode and banners are
 * shared by the refresh, load-more and tab paths.
 */
package com.lannedex.yibang.ui.trade.service.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.FragmentServiceHomeBinding;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.base.activity.SelectAddressActivity;
import com.lannedex.yibang.ui.base.activity.ServiceClusterMapActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceCategoryActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceCategoryListActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchActivity;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceHomeAdapter;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceHomeGridAdapter;
import com.lannedex.yibang.ui.trade.service.fragment.p.ServiceHomeContract;
import com.lannedex.yibang.ui.trade.service.fragment.p.ServiceHomePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 服务Tab页
 */
public class ServiceHomeActivity extends BaseActivity<ServiceHomePresenter, FragmentServiceHomeBinding> implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener,
        ServiceHomeContract.View {

    /**
     * onRefresh resets page to this value. showLoadError only steps page back while it is above
     * it, so a failed first page leaves page at 1.
     */
    private static final int FIRST_PAGE_INDEX = 1;
    private ServiceHomeAdapter adapter;
    /**
     * Raised by onLoadMoreRequested before each request and lowered again by showLoadError, so a
     * failed page is asked for again on the next load-more.
     */
    private int page;
    private LinearLayoutManager layoutManager;
    /**
     * Starts at 99, the id that initTabs looks up to place first. The banner rows in showServices
     * and showBanners are added only while the adapter's selected category is 99.
     */
    private int categoryId = 99;

    //服务分类
    private List<ServiceCategoryDo> categories;
    //当前城市编号
    private String cityCode;
    //正在加载数据状态
    private Boolean loading = false;
    //分页的Items
    private List<MultiItemEntity> items;
    /**
     * Holds the hot-service banners from showBanners. showServices reinserts the first one on
     * every first page for category 99. It is cleared in initView before the first request.
     */
    private List<Banner> banners = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_home;
    }

    @Override
    public void initView() {
        setToolbarTitle("服务");
        initCity();
        initAdapter();
        initTabs();
        banners = null;
        presenter.loadServicePinCount();
        this.onRefresh((RefreshLayout) null);
        // Registration is undone in onDestroy before the base class tears down.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initCity() {

        // Read once and empty if never saved. It is passed unchanged to every loadServices call
        // and to the category and search screens.
        cityCode = Utils.getPreference().getString("locationCityCode", "");
        items = new ArrayList<MultiItemEntity>();
        // Seeds the list with one row of item type 1. setNewData on the first page replaces it.
        items.add(new MultiItemEntity() {
            @Override
            public int getItemType() {
                return 1;
            }
        });
    }

    private void initAdapter() {
        binding.contentList.setNestedScrollingEnabled(true);
        binding.refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        binding.contentList.setLayoutManager(layoutManager);
        // The clicked grid cell's tag is its holder. The holder position is mapped to a category
        // through the adapter, and a null category starts nothing.
        adapter = new ServiceHomeAdapter(items, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHomeGridAdapter.Holder holder = (ServiceHomeGridAdapter.Holder) v.getTag();
                ServiceCategoryDo scd = adapter.getCategory(holder.getPosition());
                Intent intent = new Intent();
                if (scd != null) {
                    // A null mode counts as zeroStatus. A mode equal to oneStatus opens the
                    // cluster map for that category id. Any other mode opens the category list
                    // with classId, title and cityCode.
                    if (NumberUtils.isEqual(NumberUtils.defaultIfNull(scd.getMode(), AppConstants.zeroStatus), AppConstants.oneStatus)) {
                        intent = ServiceClusterMapActivity.newIntent(getContext(), scd.getId());
                    } else {
                        intent.putExtra("classId", scd.getId());
                        intent.putExtra("title", scd.getName());
                        intent.putExtra("cityCode", cityCode);
                        intent.setClass(getContext(), ServiceCategoryListActivity.class);
                    }
                    startActivity(intent);
                }
            }
        });
        // Scrolling near the end of contentList calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.contentList);
        adapter.setOnItemClickListener(this);
        binding.contentList.setAdapter(adapter);
        // The fixed "全部" header opens ServiceCategoryActivity with type 1 and the current city.
        // This is the same intent as the tv_tab case in onNoDoubleClick.
        binding.serviceTabBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ServiceCategoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
            }
        });
        binding.serviceTabBinding.tvTab.setText("全部");
        binding.serviceTabBinding.sdvTab.setImageURI(Config.imageServerUrl + "system/sc/100.png");
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect padding) {
        applyTopInset(padding, new int[]{R.id.rl_toolbar_parent});
    }

    /**
     * 附近和全部
     */
    private void initTabs() {
        ServiceCategoryManager serviceCategoryManager = new ServiceCategoryManager(getContext());
        // The category with id 99 is put in front, so tab index i and categories index i name the
        // same category. Both tab listeners rely on this.
        categories = serviceCategoryManager.loadTopCategories();
        ServiceCategoryDo nearbyTab = serviceCategoryManager.findCategoryById(99);
        if (nearbyTab != null) {
            categories.add(0, nearbyTab);
        }
        // Tabs are built only for a non-empty list. If no tabs are built, the listener has nothing
        // to react to and the initial selection below is skipped.
        if (CollectionUtils.allNotEmpty(categories)) {
            for (int i = 0; i < categories.size(); i++) {
                ServiceCategoryDo scd = categories.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_service_tab, null);
                SimpleDraweeView icon = (SimpleDraweeView) view.findViewById(R.id.sdv_tab);
                TextView title = (TextView) view.findViewById(R.id.tv_tab);
                title.setText(scd.getName());
                // The first tab gets the selected yellow text and no icon; every other tab shows its category
                // icon.
                if (i == 0) {
                    title.setTextColor(getResources().getColor(R.color.colorTextYellow));
                } else {
                    icon.setImageURI(JoyUtils.getImageUrl(scd.getIcon()));
                }
                // The tag carries the category id, which onTabSelected reads back as an Integer.
                binding.iconTabs.addTab(binding.iconTabs.newTab().setCustomView(view).setTag(scd.getId()));
            }
        }

        binding.iconTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                View view = tab.getCustomView();
                SimpleDraweeView tabIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_tab);
                TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
                tvTab.setTextColor(getResources().getColor(R.color.colorTextYellow));
                // The tag is unboxed into categoryId, which later refresh and load-more requests
                // send. The adapter gets the same id so its header rows can depend on it.
                categoryId = ((Integer) tab.getTag());
                adapter.setSelectedCategoryId(categoryId);
                // Switching tabs always reloads from page 1 of the new category.
                onRefresh((RefreshLayout) null);
                ServiceCategoryDo scd = categories.get(tabPosition);
                if (scd != null) {
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                View view = tab.getCustomView();
                SimpleDraweeView tabIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_tab);
                TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
                // Unselected tabs go back to grey text and get their category icon from categories
                // at the same position. This covers the first tab, which was built without an
                // icon.
                tvTab.setTextColor(getResources().getColor(R.color.colorText737373));

                ServiceCategoryDo scd = categories.get(tabPosition);
                tabIcon.setImageURI(JoyUtils.getImageUrl(scd.getIcon()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The guard stops getTabAt(0) from returning null when no category was loaded.
        if (binding.iconTabs.getTabCount() > 0) {
            binding.iconTabs.getTabAt(0).select();
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                Intent intent3 = new Intent();
                intent3.setClass(getContext(), SelectAddressActivity.class);
                // Request code 1 is the one checked in onActivityResult.
                startActivityForResult(intent3, 1);
                break;
            case R.id.tv_search:
                startActivity(ServiceSearchActivity.createIntent(getContext(), 0, cityCode));
                break;
            case R.id.tv_tab:
                Intent intent = new Intent();
                intent.setClass(getContext(), ServiceCategoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    break;
            }
        }
    }

    @Override
    public void showBanners(List<Banner> serviceBanners, List<Banner> nearServiceBanners, List<Banner> hotServiceBanners) {
        if (CollectionUtils.allNotEmpty(nearServiceBanners)) {
            Banner banner = nearServiceBanners.get(0);
            String imagePath = banner.getImage();
            // The first near-service banner image path is saved, then every row is redrawn.
            Utils.getPreference().put("serviceNearCountImagePath", (Object) imagePath);
            adapter.notifyDataSetChanged();
        }

        // Kept even when null or empty. showServices checks its size before using it.
        this.banners = hotServiceBanners;

        // The banner is inserted only when the list already has rows and category 99 is selected.
        // It goes at index 1, just below the row at index 0.
        if (CollectionUtils.allNotEmpty(hotServiceBanners) && CollectionUtils.sizeOf(adapter.getData()) > 0 && NumberUtils.isEqual(99, adapter.getSelectedCategoryId())) {
            adapter.addData(AppConstants.oneStatus.intValue(), this.banners.get(0));
        }
    }

    @Override
    public void showServices(List<Service> services, List<UserInfo> newUsers, Integer pageNum) {
        // A null or empty result becomes an empty list, so the size check below works and
        // setNewData gets a list.
        if (CollectionUtils.isEmpty(services)) {
            services = new ArrayList<Service>();
        }
        // New users are passed to the adapter for every page, not just the first.
        adapter.addUsers(newUsers);
        adapter.setEnableLoadMore(true);
        // A pageNum equal to oneStatus marks a first-page result, which replaces the list; any
        // other pageNum appends to it.
        if (NumberUtils.isEqual(AppConstants.oneStatus, pageNum)) {
            adapter.setNewData(services);
            // An empty first page gets a single ITEM_EMPTY row and load-more is turned off.
            if (CollectionUtils.isEmpty(services)) {
                adapter.addData(new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return AppConstants.ITEM_EMPTY;
                    }
                });
                adapter.setEnableLoadMore(false);
            }
            // Each insert at index 0 pushes the earlier rows down. After these two inserts the
            // list reads [type oneStatus, ITEM_SECTION, services…].
            adapter.addData(AppConstants.zeroStatus.intValue(), new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return AppConstants.ITEM_SECTION;
                }
            });
            adapter.addData(AppConstants.zeroStatus.intValue(), new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return AppConstants.oneStatus;
                }
            });
            if (NumberUtils.isEqual(99, adapter.getSelectedCategoryId())) {
                // For category 99, inserting at index 1 twice gives [type oneStatus, banner,
                // ITEM_TOP_BANNER_VIEW_PAGER, ITEM_SECTION, services…]. The hot banner row appears
                // only if banners is non-empty.
                adapter.addData(AppConstants.oneStatus.intValue(), new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return AppConstants.ITEM_TOP_BANNER_VIEW_PAGER;
                    }
                });
                if (CollectionUtils.sizeOf(banners) > AppConstants.zeroStatus) {
                    adapter.addData(AppConstants.oneStatus.intValue(), this.banners.get(0));
                }
            }
            if (layoutManager != null) {
                // After a first page the list jumps back to the top. Appended pages keep the
                // scroll position.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        } else {
            adapter.addData(services);
        }
        // A page shorter than maxCount ends paging. For example, with a maxCount of 20, a page of
        // 12 calls loadMoreEnd, while a page of 20 allows another request.
        if (NumberUtils.compare(services.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The refresh spinner is stopped for both first pages and appended pages.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showRequestResult(String requestName, int result, ResponseData response) {

    }

    @Override
    public void showLoadError() {
        // Undoes the increment from onLoadMoreRequested so the same page is requested again. A
        // first-page failure only stops the refresh spinner.
        if (page > FIRST_PAGE_INDEX) {
            page -= 1;
            adapter.loadMoreFail();
        }
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showServicePinCount(Integer pinCount) {
        // The count is handed to the adapter, which owns how it is shown.
        adapter.setNearbyCount(pinCount);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh restarts at page 1 with an empty query string, an empty filter map, and
        // the current category and city.
        page = FIRST_PAGE_INDEX;
        presenter.loadServices(page, categoryId, "", new HashMap(), cityCode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the field adapter, not the parameter. Type 0 is a Service and
        // opens its detail page by serviceId. Type 2 opens the cluster map with no category. Type
        // 3 is a Banner. A null banner URL does nothing. URLs starting with "http" open in
        // H5PageActivity, and all others go to UrlUtils.openUrl.
        MultiItemEntity item = (MultiItemEntity) this.adapter.getItem(position);
        if (item != null) {
            switch (item.getItemType()) {
                case 0: {
                    Service service = (Service) item;
                    Integer serviceId = service.getServiceId();
                    Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                    intent.putExtra("serviceId", serviceId);
                    getContext().startActivity(intent);
                    break;
                }
                case 2: {
                    Intent intent = ServiceClusterMapActivity.newIntent(getContext(), null);
                    startActivity(intent);
                    break;
                }
                case 3: {
                    Banner banner = (Banner) item;
                    String url = banner.getUrl();
                    if (url == null) {
                        break;
                    }
                    if (url.startsWith("http")) {
                        startActivity(H5PageActivity.createActionIntent(getContext(), "", url));
                    } else {
                        UrlUtils.openUrl(this, url);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is made. showLoadError rolls it back if this page
        // fails.
        page += 1;
        presenter.loadServices(page, categoryId, "", new HashMap(), cityCode);
    }
}
