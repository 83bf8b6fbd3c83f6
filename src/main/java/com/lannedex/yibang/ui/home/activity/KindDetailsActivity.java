/*
 * Lists the services of one class with pull-to-refresh, paging, sort and filter choices, and
 * follow buttons, loading through HomePagePresenter. Every refresh resets to page 1 and sends the
 * class id, current sort value and filter map. Load-more sends the next page with the same values.
 * Replies come back through showServices, onFollowChanged and onLoadFailed. Sort, filter and
 * category picks only change state and then trigger an auto refresh, so each request reads the
 * latest values.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.databinding.KindDetailsBinding;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Banner;
import com.lannedex.yibang.library.network.entities.base.Service;
import com.lannedex.yibang.ui.home.fragment.adapter.HomePageAdapter;
import com.lannedex.yibang.ui.home.fragment.mvp.HomePagePresenter;
import com.lannedex.yibang.ui.home.fragment.mvp.view.HomePageView;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.widget.FilterView;
import com.lannedex.yibang.widget.HomepageCustomView.data.FilterDataFactory;
import com.lannedex.yibang.widget.HomepageCustomView.model.FilterData;
import com.lannedex.yibang.widget.HomepageCustomView.model.FilterEntity;
import com.lannedex.yibang.widget.recyclerview.decoration.ListDividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KindDetailsActivity extends BaseActivity<HomePagePresenter, KindDetailsBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, HomePageView {

    /**
     * Title and class id come from the intent or from saved state, and both are saved again in
     * onSaveInstanceState.
     */
    private String title;
    private FilterData filterData;
    private LinearLayoutManager layoutManager;
    private HomePageAdapter serviceAdapter;
    private int classId;

    /**
     * Page of the latest request. It is reset to 1 on refresh, raised on load-more and stepped
     * back when a later page fails.
     */
    private int pageIndex;
    /**
     * Sent with every request until a sort item replaces it.
     */
    private String sortValue = "1";
    /**
     * Holds the optional keys six and servicemode. A key is absent whenever its chosen value is
     * "0".
     */
    private Map<String, String> filterParams = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_kinds_details;
    }

    @Override
    public void initViews() {
        initContent();
        binding.refreshLayout.autoRefresh();//第一次进入触发自动刷新
    }

    @Override
    public void applyWindowInsets(Rect rect) {
        applyInsetsToView(rect, R.id.rl_toolbar_parent);
    }

    private void initContent() {
        setToolbarTitle(title);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every refresh, pulled or automatic, restarts paging from page 1.
                pageIndex = 1;
                presenter.requestServices(pageIndex, classId, sortValue, filterParams);
            }
        });

        /**子项获取焦点时不自动滚动列表*/

        layoutManager = new LinearLayoutManager(getActivityContext()) {
            @Override
            public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);

        serviceAdapter = new HomePageAdapter(R.layout.item_home, null, getActivityContext());
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Following needs a login. A null or empty token only shows a toast.
                String sessionId = SharedPrefs.getInstance().getString("token");

                if (sessionId == null || "".equals(sessionId)){
                    showToast("请登录后进行操作！");
                }else{
                    Service service = serviceAdapter.getItem(position);
                    // Compares the owner with the stored user id, which defaults to "0" when none
                    // is stored, to block following oneself.
                    if (service.getService_userid().equals(SharedPrefs.getInstance().getStringOrDefault("user_id", "0"))){
                        showToast("不能对自己进行关注！");
                    }else{
                        // Sends 2 when the owner is already followed (isfollow 1) and 1 otherwise,
                        // e.g. isfollow 0 sends 1.
                        presenter.requestFollow(position, service.getService_userid(),
                                service.getIsfollow() == 1 ? 2 : 1);
                    }
                }

            }
        });

        binding.recyclerView.setAdapter(serviceAdapter);
        // Scrolling to the end calls onLoadMoreRequested on this activity.
        serviceAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        serviceAdapter.setOnItemClickListener(this);

        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getActivityContext(), 1));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int scrollOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Category, sort and filter choices come from the factory's fixed lists.
        filterData = new FilterData();
        filterData.setCategory(FilterDataFactory.getCategoryData());
        filterData.setSorts(FilterDataFactory.getSortData());
        filterData.setFilters(FilterDataFactory.getFilterData());
        binding.filterView.setFilterData(this, filterData);
        binding.filterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterSelected(int position) {
                // Opens the panel for the tapped filter tab.
                binding.filterView.show(position);
            }
        });
        binding.filterView.setOnItemSortClickListener(new FilterView.OnFilterEntitySelectedListener() {
            @Override
            public void onItemSelected(FilterEntity entity) {
                //重置排序规则
                sortValue = entity.getValue();

                // Reloads from page 1 with the new sort value.
                binding.refreshLayout.autoRefresh();
            }
        });
        binding.filterView.setOnItemFilterClickListener(new FilterView.OnFilterEntitySelectedListener() {
            @Override
            public void onItemSelected(FilterEntity entity) {
                //过滤条件
                if (entity.getValue().equals("0")) {
                    // Value "0" removes the key, so it is left out of the next request.
                    filterParams.remove("six");
                } else {
                    filterParams.put("six", entity.getValue());
                }
                binding.refreshLayout.autoRefresh();
            }
        });
        binding.filterView.setOnItemCategoryClickListener(new FilterView.OnFilterEntitySelectedListener() {
            @Override
            public void onItemSelected(FilterEntity entity) {
                //重置分类
                if (entity.getValue().equals("0")) {
                    // Same rule as the six filter: "0" drops servicemode, any other value sets it.
                    filterParams.remove("servicemode");
                } else {
                    filterParams.put("servicemode", entity.getValue());
                }
               binding.refreshLayout.autoRefresh();
            }
        });
    }


    @Override
    public int getRequestMode() {
        return 13;
    }

    @Override
    public boolean initArguments(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            classId = savedInstanceState.getInt("classId", 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra("title");
                classId = intent.getIntExtra("classId", 0);
            }
        }
        return super.initArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putInt("classId", classId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens service details, passing the service id and its owner's user id.
        Service service = (Service) adapter.getItem(position);
        String service_id = service.getService_id();

        Intent intent = new Intent(getActivityContext(), ServiceDetailsActivity.class);
        intent.putExtra("service_id", service_id);
        intent.putExtra("user_id", service.getService_userid());
        getActivityContext().startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before asking. onLoadFailed steps it back if the request fails.
        pageIndex++;
        presenter.requestServices(pageIndex, classId, sortValue, filterParams);
    }


    @Override
    public void showBanners(List<Banner> banners) {

    }

    @Override
    public void showServices(List<Service> services, int pageType) {
        // pageType 1 replaces the list and scrolls to the top. Any other value appends.
        if (pageType == 1) {
            serviceAdapter.setNewData(services);
            binding.recyclerView.smoothScrollToPosition(0);
        } else {
            serviceAdapter.addData(services);
        }
        // 返回满一页（10 条）时还可以继续加载
        if (services.size() == 10) {
            serviceAdapter.loadMoreComplete();
        } else {
            // Any count other than 10 ends paging, e.g. 7 rows mean no more load-more calls.
            serviceAdapter.loadMoreEnd();
        }
        // Stops the pull spinner for refresh and load-more replies alike.
        binding.refreshLayout.finishRefresh();
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowChanged(String userId, int follow, ResponseData data) {
        // Updates every row owned by that user, since one user can own several listed services.
        // follow 0 clears the flag and any other value sets it to 1.
        int count = serviceAdapter.getData().size();
        for (int index = 0; index < count; index++) {
            Service service = serviceAdapter.getData().get(index);
            if (service.getService_userid().equals(userId)) {
                if (follow == 0) {
                    service.setIsfollow(0);
                } else {
                    service.setIsfollow(1);
                }
            }
        }
        // Shows the server's message only when a response object came back.
        if (data!=null){
            showToast(data.getRetmsg());
        }
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        // Ends the spinner whether a refresh or a page failed. pageIndex is never lowered below 1.
        binding.refreshLayout.finishRefresh();
        // A failed load-more page is requested again on the next scroll to the end.
        if (pageIndex > 1) {
            pageIndex--;
        }
        serviceAdapter.loadMoreComplete();
    }


    @Override
    public void onStatusChanged(int status) {

    }

    /**
     * A location event reloads the list, but only once the binding exists.
     */
    @Subscribe(tag = 65541)
    public void getLocationSuccess(String city) {
        if (binding != null) {
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * A publish-success event closes this screen.
     */
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String event) {
        finish();
    }

}
