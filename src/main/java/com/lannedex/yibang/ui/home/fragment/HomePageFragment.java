/*
 * Runs the home screen: a pull-to-refresh, paged list of services whose header holds a banner, a
 * grid of hot categories read from the local database, an advertisement block and a sort/filter
 * navigation bar. The presenter loads banners and pages of services, and the results return
 * through showBanners, showServices, onFollowChanged and onLoadFailed. Sort and filter choices are
 * written into sortValue and filterParams, and then an auto refresh reloads page 1 with them. A
 * scroll listener shows a sticky copy of the filter bar once the header navigation reaches the
 * title bar, and it fades in the nav bar as the list scrolls. RxBus events for follow changes,
 * newly published services and location fixes trigger list updates or refreshes.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.log.Logger;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentHomepageBinding;
import com.lannedex.yibang.databinding.LayoutHomeAdvertisementBinding;
import com.lannedex.yibang.databinding.LayoutHomeBannerBinding;
import com.lannedex.yibang.databinding.LayoutHomeClassifyBinding;
import com.lannedex.yibang.databinding.NavigationBinding;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Banner;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.Service;
import com.lannedex.yibang.library.network.entities.base.gen.ClassifyDao;
import com.lannedex.yibang.library.network.entities.base.manager.ClassifyManager;
import com.lannedex.yibang.ui.home.activity.FixPositionActivity;
import com.lannedex.yibang.ui.home.activity.KindDetailsActivity;
import com.lannedex.yibang.ui.home.activity.ServerSearchActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.home.fragment.presenter.HomePagePresenter;
import com.lannedex.yibang.ui.home.fragment.presenter.view.HomePageView;
import com.lannedex.yibang.ui.home.fragment.adapter.ClassifyAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.HomePageAdapter;
import com.lannedex.yibang.ui.publish.activity.ClassificationActivity;
import com.lannedex.yibang.widget.BannerImageLoader;
import com.lannedex.yibang.widget.FilterView;
import com.lannedex.yibang.widget.HomepageCustomView.data.FilterDataFactory;
import com.lannedex.yibang.widget.HomepageCustomView.model.FilterData;
import com.lannedex.yibang.widget.HomepageCustomView.model.FilterEntity;
import com.lannedex.yibang.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页fragment
 */

public class HomePageFragment extends BaseFragment<HomePagePresenter, FragmentHomepageBinding> implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, HomePageView {

    private ClassifyAdapter classifyAdapter;
    private HomePageAdapter homePageAdapter;
    private LayoutHomeBannerBinding bannerBinding;
    private LayoutHomeClassifyBinding classifyBinding;
    private LayoutHomeAdvertisementBinding advertisementBinding;
    private NavigationBinding navigationBinding;
    /**
     * Holds the last non-empty banner list passed to showBanners, with each image already
     * rewritten to a full URL.
     */
    private ArrayList<Banner> banners;
    private LinearLayoutManager layoutManager;
    /**
     * Sort, filter and category option lists shown by filterView, at dropdown indices 0, 1 and 2.
     */
    private FilterData filterData;
    /**
     * 1-based page of services last requested: set to 1 by a refresh, incremented by load-more,
     * and decremented again when a load fails.
     */
    private int pageIndex = 1;
    /**
     * Sort key sent with every service request; replaced by the value of the sort entry the user
     * picks.
     */
    private String sortValue = "3";
    /**
     * Extra query parameters for service requests; an entry whose value is "0" removes its key, so
     * "0" means no restriction for that option.
     */
    private Map<String, String> filterParams = new HashMap<>();
    /**
     * Set when a sort or filter choice starts a refresh, so the next page-1 result lands at the
     * navigation bar instead of smooth-scrolling to the top.
     */
    private boolean pendingScrollToTop = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initViews() {
        // addHeaderViews needs the adapter from initRecyclerView and all four header bindings, so
        // it must run after them.
        initRecyclerView();
        initBannerBinding();
        initClassifyBinding();
        initAdvertisementBinding();
        initNavigationBinding();
        addHeaderViews();
        // Banners are requested only once here; services arrive through autoRefresh, which fires
        // the refresh listener and requests page 1.
        presenter.loadBanners();
        binding.refreshLayout.autoRefresh();
        // Registration lets the @Subscribe methods below receive bus events; onDestroy unregisters
        // to end delivery.
        RxBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Shows the saved city, falling back to the default city when nothing is stored.
        binding.cityView.setText(SharedPrefs.getInstance().getString("user_city", "上海市"));
        binding.setPresenter(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    // Every refresh restarts at page 1 with the current sort key and filters.
                    pageIndex = 1;
                    presenter.loadServices(pageIndex, 0, sortValue, filterParams);
                }
            }
        });
        // Returning true reports the focus request as handled, so the list does not scroll on its
        // own to bring a focused child into view.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; headers are added in addHeaderViews and service items come from
        // showServices.
        homePageAdapter = new HomePageAdapter(R.layout.item_home,null,getContext());
        homePageAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        homePageAdapter.setOnItemClickListener(this);
        homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Following requires a non-empty stored token, and your own services are refused
                // by comparing user ids ("0" when none is stored). The request flips the state:
                // isfollow 1 sends 2, and any other value sends 1.
                String token = SharedPrefs.getInstance().getString("token");
                if(null != token && !"".equals(token)){
                    Service service = homePageAdapter.getItem(position);
                    if(service.getService_userid().equals(SharedPrefs.getInstance().getString("user_id", "0"))){
                        showToast("不能对自己进行关注！");
                    }else{
                        presenter.changeFollow(position, service.getService_userid(), service.getIsfollow() == 1 ? 2 : 1);
                    }
                }else{
                    showToast("请登录后进行操作！");
                }
            }
        });
        binding.recyclerView.setAdapter(homePageAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Compares the navigation header's top in the window with the bottom of the title
                // bar; e.g. title top 50 and height 100 give y = 150, so once the header's top is
                // at 150 or above, the sticky filterView is shown over the list.
                int[] location = new int[2];
                navigationBinding.getRoot().getLocationInWindow(location);
                int[] titleLocation = new int[2];
                findViewById(R.id.title).getLocationInWindow(titleLocation);
                int height = findViewById(R.id.title).getHeight();
                int y = titleLocation[1] + height;
                if (location[1] <= y) {
                    binding.filterView.setVisibility(View.VISIBLE);
                } else {
                    binding.filterView.setVisibility(View.GONE);
                }
                /**
                 * 导航栏滑动状态变化
                 */
                scrollOffset += dy;
                // scrollOffset sums dy from every scroll. Above 5 px the nav bar turns yellow with
                // alpha twice the offset, capped at 255: an offset of 60 gives alpha 120, and an
                // offset of 128 gives 256, which switches to full alpha and the other search
                // border. At 5 px or less the bar stays transparent.
                if(scrollOffset > 5){
                    binding.locationButton.setBackgroundResource(R.mipmap.home_navbtn_location_disable);
                    binding.navBar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorBackgroundYellow));
                    if(scrollOffset * 2 > 255){
                        binding.navBar.getBackground().setAlpha(255);
                        binding.searchBox.setBackgroundResource(R.drawable.search_border);
                    }else{
                        binding.searchBox.setBackgroundResource(R.drawable.home_search_border);
                        binding.navBar.getBackground().setAlpha(scrollOffset * 2);
                    }
                }else{
                    binding.navBar.getBackground().setAlpha(0);
                    binding.searchBox.setBackgroundResource(R.drawable.home_search_border);
                    binding.locationButton.setBackgroundResource(R.mipmap.home_btn_location_disable);
                }
                binding.navBar.setVisibility(View.VISIBLE);
            }
        });
        // The order sorts, filters, category matches the indices passed to filterView.show.
        filterData = new FilterData();
        filterData.setSorts(FilterDataFactory.getSorts());
        filterData.setFilters(FilterDataFactory.getFilters());
        filterData.setCategory(FilterDataFactory.getCategory());
        binding.filterView.setFilterData(getActivity(), filterData);
        binding.filterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterSelected(int position) {
                // A tapped tab on the sticky bar opens that tab's dropdown.
                binding.filterView.show(position);
            }
        });
        binding.filterView.setOnItemSortClickListener(new FilterView.OnFilterEntitySelectedListener() {
            @Override
            public void onItemSelected(FilterEntity entity) {
                // Copies the chosen label onto the header navigation, stores the sort value and
                // reloads page 1; showServices reads pendingScrollToTop when the result arrives.
                navigationBinding.sortText.setText(entity.getKey());
                sortValue = entity.getValue();
                binding.refreshLayout.autoRefresh();
                pendingScrollToTop = true;
            }
        });
        binding.filterView.setOnItemFilterClickListener(new FilterView.OnFilterEntitySelectedListener() {
            @Override
            public void onItemSelected(FilterEntity entity) {
                navigationBinding.filterText.setText(entity.getKey());
                // "0" clears this filter; any other value is sent under the "six" key.
                if(entity.getValue().equals("0")){
                    filterParams.remove("six");
                }else{
                    filterParams.put("six",entity.getValue());
                }
                binding.refreshLayout.autoRefresh();
                pendingScrollToTop = true;
            }
        });
        binding.filterView.setOnItemCategoryClickListener(new FilterView.OnFilterEntitySelectedListener() {
            @Override
            public void onItemSelected(FilterEntity entity) {
                navigationBinding.modeText.setText(entity.getKey());
                // "0" clears the mode filter; any other value is sent as "servicemode".
                if(entity.getValue().equals("0")){
                    filterParams.remove("servicemode");
                }else{
                    filterParams.put("servicemode",entity.getValue());
                }
                binding.refreshLayout.autoRefresh();
                pendingScrollToTop = true;
            }
        });
        // Stays hidden until the scroll listener finds the navigation header under the title.
        binding.filterView.setVisibility(View.GONE);
    }
    /**
     * Running total of vertical scroll used for the nav bar fade; only showServices resets it to
     * 0, when pendingScrollToTop is set.
     */
    public int scrollOffset = 0;

    private void addHeaderViews() {
        // Headers appear in the order they are added, so navigation sits last, directly above the
        // first service item, which is where the scroll measurements expect it.
        homePageAdapter.addHeaderView(bannerBinding.getRoot());
        homePageAdapter.addHeaderView(classifyBinding.getRoot());
        homePageAdapter.addHeaderView(advertisementBinding.getRoot());
        homePageAdapter.addHeaderView(navigationBinding.getRoot());
    }

    /**
     * 导航布局
     */
    private void initNavigationBinding() {
        navigationBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.navigation, null, false);
        navigationBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls first so the bar sits under the title, letting the scroll listener show
                // the sticky filterView, then opens the dropdown for the tapped tab.
                scrollToNavigation(view);
                switch (view.getId()) {
                    case R.id.ll_sort:
                        binding.filterView.show(0);
                        break;
                    case R.id.ll_filter:
                        binding.filterView.show(1);
                        break;
                    case R.id.ll_mode:
                        binding.filterView.show(2);
                        break;
                }
            }
        });
    }

    private void scrollToNavigation(View view) {
        int[] location = new int[2];
        findViewById(R.id.title).getLocationInWindow(location);
        int[] locations = new int[2];
        view.getLocationInWindow(locations);
        // The distance is the tapped view's top minus the title's top, minus the title height, so
        // the view ends just below the title: with title top 40, height 120 and view top 700, it
        // scrolls 540 and the view lands at 160.
        int height = locations[1] - location[1];
        binding.recyclerView.scrollBy(0, height - findViewById(R.id.title).getHeight());

    }

    /**
     * 中部广告
     */
    private void initAdvertisementBinding() {
        advertisementBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_home_advertisement, null,
                false);
    }

    /**
     * 分类
     */
    private void initClassifyBinding() {
        classifyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_home_classify, null,
                false);
        ClassifyManager manager = new ClassifyManager(YIApplication.getInstance(), false);
        // Reads synchronously from the local DAO session, keeping only categories with Hot > 0,
        // ordered by ServiceId ascending.
        List<Classify> classifies = manager.mDaoSession.getClassifyDao().queryBuilder().where(ClassifyDao.Properties.Hot.gt(0)).orderAsc(ClassifyDao.Properties.ServiceId).list();
        classifyAdapter = new ClassifyAdapter(R.layout.item_home_classify, classifies);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Classify data = (Classify) adapter.getItem(position);
                Intent intent = new Intent();
                // The "全部" entry opens the full classification screen; any other entry opens its
                // detail list with classId and title extras.
                if (data.getName().equals("全部")) {
                    intent.setClass(getContext(), ClassificationActivity.class);
                } else {
                    intent.putExtra("classId", data.getServiceId());
                    intent.putExtra("title", data.getName());
                    intent.setClass(getContext(), KindDetailsActivity.class);
                }
                startActivity(intent);

            }
        });


        // Five columns with vertical scrolling turned off, so the grid lays out at full height
        // inside the header and the outer list does the scrolling.
        GridLayoutManager classifyLayoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        classifyBinding.classifyRecycler.setLayoutManager(classifyLayoutManager);
        classifyBinding.classifyRecycler.setAdapter(classifyAdapter);
    }

    /**
     * banner
     */
    private void initBannerBinding() {
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_home_banner, null, false);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // An empty list leaves the banner as it was. Each banner's image field is prefixed with
        // the image host, which changes the passed objects themselves.
        if (!banners.isEmpty()) {
            this.banners = new ArrayList<>();
            List<String> images = new ArrayList();
            for (Banner banner : banners) {
                banner.setImage("http://image.server.example/" + banner.getImage());
                images.add(banner.getImage());
                this.banners.add(banner);
            }
            if (images.size() == 0) {
                bannerBinding.bannerView.setVisibility(View.GONE);
            } else {
                bannerBinding.bannerView.setVisibility(View.VISIBLE);
                bannerBinding.bannerView.setImageLoader(new BannerImageLoader());
                bannerBinding.bannerView.setImages(images);
                bannerBinding.bannerView.start();
            }
        }
    }

    @Override
    public void showServices(List<Service> services,int operation) {
        // Operation 1 replaces the list with a first page; any other value appends a load-more
        // page.
        if(operation == 1){
            homePageAdapter.setNewData(services);
            if(pendingScrollToTop){
                pendingScrollToTop = false;
                scrollOffset = 0;
                // Jumps to the top, then scrolls by the header height minus the title's window y;
                // e.g. a header of 900 and title y of 60 scroll 840, leaving the header's bottom,
                // where the navigation sits, in view.
                binding.recyclerView.scrollToPosition(0);
                int[] location = new int[2];
                findViewById(R.id.title).getLocationInWindow(location);
                int height = homePageAdapter.getHeaderLayout().getHeight();
                binding.recyclerView.scrollBy(0, height - location[1]);
            }else{
                binding.recyclerView.smoothScrollToPosition(0);
            }
        }else{
            homePageAdapter.addData(services);
        }
        // A full page of 10 means more pages may exist; fewer ends load-more. A last page of
        // exactly 10 therefore costs one extra request that returns fewer.
        if(services.size() == 10){
            homePageAdapter.loadMoreComplete();
        }else{
            homePageAdapter.loadMoreEnd();
        }
        binding.navBar.setVisibility(View.VISIBLE);
        // Ends the refresh indicator after either a refresh or a load-more result.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Event 65542 carries JSON with userId and type; data is passed as null so no toast appears,
     * and a malformed message is only logged.
     */
    @Subscribe(tag = 65542)
    public void detailFocusSuccess(String info) {
        try {
            JSONObject data = new JSONObject(info);
            onFollowChanged(data.getString("userId"), data.getInt("type"), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFollowChanged(String service_userid, int status, ResponseData data) {
        // Updates every item whose service user id matches, since one user can own several
        // services; status 1 marks followed and any other status unfollowed, then the whole list
        // is redrawn.
        int size = homePageAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            Service service = homePageAdapter.getData().get(i);
            if (service.getService_userid().equals(service_userid)) {
                Logger.log(service.getUser_nickname() + "--->" + status);
                if (status == 1)
                    service.setIsfollow(1);
                else
                    service.setIsfollow(0);
            }
        }

        if (null != data)
            showToast(data.getRetmsg());
        homePageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        binding.refreshLayout.finishRefresh();
        homePageAdapter.loadMoreComplete();
        // Undoes the increment from onLoadMoreRequested so the next load-more retries the same
        // page; page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onLoadFailed rolls it back if the load fails.
        pageIndex++;
        presenter.loadServices(pageIndex, 0,sortValue,filterParams);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the service's detail screen with its service id and owner id.
        Service service = (Service) adapter.getItem(position);
        String service_id = service.getService_id();
        Intent intent = new Intent(getContext(), ServiceDetailsActivity.class);
        intent.putExtra("service_id", service_id);
        intent.putExtra("userId", service.getService_userid());
        getContext().startActivity(intent);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(ServerSearchActivity.createIntent(getContext(),0));
                break;
            // The city picker opens with request code 1, which onActivityResult handles.
            case R.id.ll_location:
                Intent intent = new Intent();
                intent.setClass(getContext(),FixPositionActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, clears Fresco's memory caches and stops the banner's autoplay; when shown
        // again, autoplay resumes.
        if (!getUserVisibleHint()) {
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
            bannerBinding.bannerView.stopAutoPlay();
        } else {
            bannerBinding.bannerView.startAutoPlay();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count; request code 1 returns the picked city under
        // "picked_city", and the list is then reloaded for it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    binding.cityView.setText(data.getStringExtra("picked_city"));
                    binding.refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String info) {
        // Event 65538 reloads the list from page 1 so newly published services appear.
        pageIndex = 1;
        binding.refreshLayout.autoRefresh();
    }

    @Subscribe(tag = 65541)
    public void getLocationSuccess(String city) {
        showToast("当前定位城市："+city);
        // Skips the update when the view binding is not yet set.
        if (null != binding) {
            binding.cityView.setText(city);
            binding.refreshLayout.autoRefresh();
        }
    }
}
