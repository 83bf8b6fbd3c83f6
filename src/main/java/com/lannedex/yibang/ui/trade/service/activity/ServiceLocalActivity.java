/*
 * Shows a local-services screen for one area code. The screen has a header (a banner, a horizontal
 * category strip and a news list) above a paged list of services. Every load starts with
 * presenter.loadBanners. Its showBanners callback fills the header and then requests the first
 * services page and the next news page, so the initial load, pull-to-refresh and reload all re-run
 * that whole chain. A single onItemClick serves all three adapters and routes by adapter type.
 * ViewController is bound into the header layout and lets the header fetch another news page.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.LayoutLocalServiceDetailBinding;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.home.activity.NewsDetailActivity;
import com.lannedex.yibang.ui.trade.service.activity.adapter.LocalNewsAdapter;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceAdapter;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceCategoryAdapter;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceLocalContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceLocalPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptions:本地服务详情
 */
public class ServiceLocalActivity extends BaseActivity<ServiceLocalPresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ServiceLocalContract.View {
    /**
     * Inflated once in initHeaderView before loadBanners is first called, so showBanners and
     * showNews can write to it.
     */
    private LayoutLocalServiceDetailBinding localServiceDetailBinding;

    /**
     * Comes from saved state or the "areaCode" intent extra. It is passed unchanged to every
     * presenter request.
     */
    private String areaCode;
    private ServiceAdapter serviceAdapter;
    /**
     * Holds the services page last requested. It has no value until showBanners sets it, and
     * onLoadMoreRequested raises it by one.
     */
    private Integer page;
    private ServiceCategoryAdapter serviceCategoryAdapter;
    private LocalNewsAdapter localNewsAdapter;
    /**
     * Raised by one before every loadNews call, in showBanners and in ViewController, and never
     * reset. For example, the first showBanners asks for ONE_ALT + 1, and a header tap after it
     * asks for ONE_ALT + 2.
     */
    private Integer newsPage=NumberConfig.ONE_ALT;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        setToolbarTitle("本地服务");

        // Starts with no data. The load-more listener is tied to the main recycler, so scrolling
        // near its end calls onLoadMoreRequested.
        serviceAdapter = new ServiceAdapter(R.layout.item_service, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAdapter.bindToRecyclerView(binding.recyclerView);
        serviceAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        serviceAdapter.setOnItemClickListener(this);

        // Must come after serviceAdapter is created, because initHeaderView adds the header to it.
        initHeaderView();

        JoyUtils.bindReloadListener(binding.stateView, this);
        binding.refreshLayout.setOnRefreshListener( this);

        // Runs only after every adapter is bound, so the callbacks find them ready.
        presenter.loadBanners(areaCode);
    }

    private void initHeaderView() {
        // The null check means repeated calls keep the single header and its adapters.
        if (localServiceDetailBinding == null) {
            localServiceDetailBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_local_service_detail, null, false);
            ViewController controller = new ViewController();
            localServiceDetailBinding.setController(controller);

            // Adding the header as a row of serviceAdapter makes the banner, categories and news
            // scroll together with the services.
            serviceAdapter.addHeaderView(localServiceDetailBinding.getRoot());

            serviceCategoryAdapter = new ServiceCategoryAdapter(R.layout.item_service_category, null);
            localServiceDetailBinding.rvServiceCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            serviceCategoryAdapter.bindToRecyclerView(localServiceDetailBinding.rvServiceCategory);
            // The category and news adapters share this activity as their listener, and
            // onItemClick tells them apart with instanceof.
            serviceCategoryAdapter.setOnItemClickListener(this);

            // The cast selects the List<News> constructor overload for the null argument.
            localNewsAdapter = new LocalNewsAdapter((List<News>) null);
            localServiceDetailBinding.rvLocalService.setLayoutManager(new LinearLayoutManager(getContext()));
            localServiceDetailBinding.rvLocalService.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            localNewsAdapter.bindToRecyclerView(localServiceDetailBinding.rvLocalService);
            localNewsAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so the area survives activity recreation.
        if (savedInstanceState != null) {
            areaCode = savedInstanceState.getString("areaCode");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                areaCode = intent.getStringExtra("areaCode");
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("areaCode", areaCode);
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests the page after the last one. Because the number is no longer ONE_ALT,
        // showLocalServices appends the rows.
        page++;
        presenter.loadLocalServices(areaCode, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is stopped later, in showBanners or showRefreshFailed.
        presenter.loadBanners(areaCode);
    }

    @Override
    public void showBanners(String serviceCategoryIds, List<Banner> bannerList) {
        if (StringUtils.isNotEmpty(serviceCategoryIds)) {
            // Category ids arrive as one comma-separated string, for example "3,7" becomes
            // {"3","7"}. They are resolved from local storage by ServiceCategoryManager. If the
            // string is empty, the strip keeps its previous data.
            String[] categories = serviceCategoryIds.split(",");
            ServiceCategoryManager serviceCategoryManager = new ServiceCategoryManager(getContext());
            List<ServiceCategoryDo> serviceCategoryList = serviceCategoryManager.findCategoriesByIds(categories);
            serviceCategoryAdapter.setNewData(serviceCategoryList);
        }

        // Header content is shown only when there is at least one banner.
        localServiceDetailBinding.setShowContent(CollectionUtils.isNotEmpty(bannerList));

        if (CollectionUtils.isNotEmpty(bannerList)) {
            JoyUtils.setupBanner(localServiceDetailBinding.banner, bannerList, 0L);
        }

        // The content state is set whether or not banners came back.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        binding.refreshLayout.finishRefresh();

        // Resetting to the first page makes showLocalServices replace the list rather than
        // append to it.
        page = NumberConfig.ONE_ALT;
        presenter.loadLocalServices(areaCode, page);

        // Advancing the news page here makes each refresh show a further news page rather than the
        // first one again.
        newsPage = newsPage + 1;
        presenter.loadNews(areaCode, newsPage);
    }

    @Override
    public void showRefreshFailed() {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showLocalServices(List<ServiceDo> serviceList, List<UserInfo> userInfoList, Integer pageNo, Integer pageSize) {
        // User infos are handed to the adapter before the rows are set or added.
        serviceAdapter.addUserInfoList(userInfoList);
        if (CollectionUtils.isEmpty(serviceList)) {
            serviceList = new ArrayList<>();
        }
        // The page number from the response decides whether the list is replaced or appended to.
        if (NumberUtils.isEqual(pageNo, NumberConfig.ONE_ALT)) {
            serviceAdapter.setNewData(serviceList);
        } else {
            serviceAdapter.addData(serviceList);
        }
        // A page shorter than pageSize ends load-more. With pageSize 10, 4 rows call loadMoreEnd,
        // while 10 rows call loadMoreComplete and allow another request. A null list counts as 0
        // rows.
        if (NumberUtils.compare(serviceList.size(), CompareOperator.LT, pageSize)) {
            serviceAdapter.loadMoreEnd();
        } else {
            serviceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreDone() {
        serviceAdapter.loadMoreComplete();
    }

    @Override
    public void showNews(List<News> news, Integer pageNo, Integer pageSize) {
        if (CollectionUtils.isEmpty(news)) {
            news = new ArrayList<>();
        }

        // The binding and the adapter both get the same list, empty if none came back. setNewData
        // replaces the previous news page rather than appending.
        localServiceDetailBinding.setNews(news);

        localNewsAdapter.setNewData(news);
    }

    @Override
    public void showNewsFailed() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToolLog.debug("onItemClick");
        if (adapter instanceof ServiceAdapter) {
            List<ServiceDo> serviceList = serviceAdapter.getData();
            // Checks the position against the current data before indexing, so a click on a stale
            // position does nothing.
            if (CollectionUtils.isNotEmpty(serviceList) && CollectionUtils.size(serviceList) > position) {
                ServiceDo serviceDo = serviceList.get(position);
                startActivity(ServiceDetailsActivity.newIntent(getContext(), serviceDo.getId()));
            }
        } else if (adapter instanceof ServiceCategoryAdapter) {
            List<ServiceCategoryDo> serviceCategoryList = serviceCategoryAdapter.getData();
            if (CollectionUtils.isNotEmpty(serviceCategoryList) && CollectionUtils.size(serviceCategoryList) > position) {
                ServiceCategoryDo serviceCategoryDo = serviceCategoryList.get(position);
                startActivity(ServiceListActivity.newIntent(getContext(), serviceCategoryDo.getId()));
            }
        } else if (adapter instanceof LocalNewsAdapter) {
            List<News> newsList = localNewsAdapter.getData();
            if (CollectionUtils.isNotEmpty(newsList) && CollectionUtils.size(newsList) > position) {
                Integer newsId = newsList.get(position).getNewsId();
                startActivity(NewsDetailActivity.newIntent(getContext(), newsId));
            }
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Only the reload button is handled. It shows the loading state and restarts the
            // banner-first chain.
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadBanners(areaCode);
                break;
        }
    }

    /**
     * Set as the header binding's controller, so the header layout can call updateNewsPage.
     */
    public class ViewController {

        @SingleClick
        public void updateNewsPage(View view) {
            // The presenter check guards a tap that arrives when no presenter is attached.
            if (presenter != null) {
                newsPage = newsPage + 1;
                presenter.loadNews(areaCode, newsPage);
            }
        }
    }
}
