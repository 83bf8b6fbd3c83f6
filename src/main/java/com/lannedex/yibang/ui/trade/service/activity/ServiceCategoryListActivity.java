/*
 * Shows a paged, pull-to-refresh list of services for one category and city, with the title,
 * category id and city code read from saved state or the launching intent. Refresh and
 * scroll-to-end events call the presenter's loadServices with a running page index, and the
 * presenter's answer comes back through showServices or showLoadError. Those callbacks either
 * replace or append adapter rows, and they decide whether more pages may follow. RxBus events also
 * trigger a refresh or close the screen.
 */
package com.lannedex.yibang.ui.trade.service.activity;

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
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.databinding.ActivityKindsDetailsBinding;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceHomeAdapter;
import com.lannedex.yibang.ui.trade.service.fragment.p.ServiceHomeContract;
import com.lannedex.yibang.ui.trade.service.fragment.p.ServiceHomePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务分类列表Activity
 * 继承 BaseActivity 并实现 ServiceHomeContract.View
 */
public class ServiceCategoryListActivity extends BaseActivity<ServiceHomePresenter, ActivityKindsDetailsBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ServiceHomeContract.View {

    private LinearLayoutManager layoutManager;
    private ServiceHomeAdapter adapter;
    /**
     * Starts at 0 and is set to AppConstants.oneStatus by onRefresh, then raised by one for each
     * load-more request.
     */
    private int pageIndex;//页索引
    public static final String TITLE_KEY = "title";//标题键
    public static final String CLASS_ID_KEY = "classId";
    private int classId = 0;//服务类别ID
    private String loadStatus = "1";
    private Map<String, String> queryParams = new HashMap<>();//查询参数
    private String title;//标题
    private String cityCode;//城市代码

    @Override
    public int getLayoutId() {
        return R.layout.activity_kinds_details;
    }

    @Override
    public void initData() {

        initRecyclerView();
        // autoRefresh runs onRefresh, which requests the first page, so initRecyclerView must have
        // set the refresh listener and adapter before this call.
        binding.refreshLayout.autoRefresh();
        RxBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so bus events no longer reach a destroyed screen.
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    private void initRecyclerView() {
        setToolbarTitle(title);
        binding.refreshLayout.setOnRefreshListener(this);
        // Returning true from onRequestChildFocus stops the list from scrolling itself to a child
        // that gains focus.
        layoutManager = new LinearLayoutManager(getActivityContext()) {
            @Override
            public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive only through showServices.
        adapter = new ServiceHomeAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.addItemDecoration(new NormaDividerItemDecoration(getActivityContext(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    //绑定参数
    public boolean initParams(@Nullable Bundle args) {
        // Saved state takes priority over the intent; both paths use 0 as the class id when none
        // is given.
        if (args != null) {
            title = args.getString(TITLE_KEY);
            classId = args.getInt(CLASS_ID_KEY, 0);
            cityCode = args.getString("cityCode");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra(TITLE_KEY);
                classId = intent.getIntExtra(CLASS_ID_KEY, 0);
                cityCode = intent.getStringExtra("cityCode");
            }
        }
        return super.initParams(args);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in initParams, or the values are lost after the
        // activity is recreated.
        outState.putString(TITLE_KEY, title);
        outState.putInt(CLASS_ID_KEY, classId);
        outState.putString("cityCode", cityCode);
    }

    @Override
    //点击服务列表条目
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes every adapter item is a Service; its id is passed to the detail screen under the
        // "serviceId" extra.
        Integer id = ((Service) adapter.getItem(position)).getServiceId();
        Intent intent = new Intent(getActivityContext(), ServiceDetailActivity.class);//跳转到服务详情Activity
        intent.putExtra("serviceId", id);
        getActivityContext().startActivity(intent);
    }

    @Override
    //加载更多
    public void onLoadMoreRequested() {
        // The index is raised before the request. If the load fails, showLoadError steps it back
        // so the same page is asked for again.
        pageIndex++;
        presenter.loadServices(pageIndex, classId, loadStatus, queryParams, cityCode);
    }

    @Override
    public void showBanners(List<Banner> bannerList1, List<Banner> bannerList2, List<Banner> bannerList3) {

    }

    @Override
    public void showServices(List<Service> serviceList, List<UserInfo> userInfoList, Integer count) {
        // A null or empty result becomes an empty list, so setNewData, addData and the size check
        // below all get a real list.
        if (CollectionUtils.isEmpty(serviceList)) {
            serviceList = new ArrayList<Service>();
        }
        adapter.addUsers(userInfoList);
        // A count equal to oneStatus, the page value onRefresh sends, marks a first page: the rows
        // are replaced and the list scrolls to the top. Any other value appends the rows.
        if (NumberUtils.isEqual(count, AppConstants.oneStatus)) {
            adapter.setNewData(serviceList);
            binding.recyclerView.smoothScrollToPosition(0);
            // The no-data layout is attached only while the adapter has no empty view yet.
            if (NumberUtils.compare(adapter.getEmptyViewCount(), CompareOperator.ELT, 0)) {
                adapter.setEmptyView(R.layout.layout_service_category_list_no_data);
            }
        } else {
            adapter.addData(serviceList);
        }
        // A full page of 10 rows keeps load-more enabled; 7 rows, for example, marks the end of
        // the list.
        if (serviceList.size() == 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showRequestResult(String msg, int index, ResponseData entity) {
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
        }
        // The message is shown only when a response entity is present; the list is redrawn in
        // either case.
        if (entity != null) {
            showError(entity.getMsg());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showLoadError() {
        binding.refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
        // With oneStatus as page 1, a failed load of page 3 steps back to 2, while a failed first
        // page stays at 1.
        if (pageIndex > AppConstants.oneStatus) {
            pageIndex--;
        }

    }

    @Subscribe(tag = 65541)
    //定位成功
    public void getLocationSuccess(String cityCode) {
        // The binding is checked because the event may arrive before the layout is bound.
        if (binding != null){
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(tag = 65538)
    //发布服务成功
    public void publishServiceSuccess(String serviceId) {
        // A successful publish closes this list.
        finish();
    }

    @Override
    //刷新
    public void onRefresh(RefreshLayout refreshlayout) {

        // A refresh always restarts from the first page, whatever page had been loaded before.
        pageIndex = AppConstants.oneStatus;
        presenter.loadServices(pageIndex, classId, loadStatus, queryParams, cityCode);
    }

    @Override
    public void showServicePinCount(Integer count) {

    }
}
