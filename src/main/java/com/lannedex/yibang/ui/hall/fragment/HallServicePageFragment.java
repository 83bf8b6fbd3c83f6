/*
 * Shows a paged, pull-to-refresh list of services. A publish button opens the publish screen, and
 * tapping an item opens a service list screen for that item's service_id. As on the demand page,
 * the first load waits for both onActivityCreated and visibility, then starts the refresh header.
 * onRefresh loads page 1, load-more loads the following pages, and showServices replaces or
 * appends the adapter data, ending load-more below 10 items. Here the adapter is built in
 * initView, and bus event 65538 asks the presenter for page 1 directly, without the header
 * animation.
 */
package com.lannedex.yibang.ui.hall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.adapter.ServiceListAdapter;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.databinding.FragmentHallServiceBinding;
import com.lannedex.yibang.library.network.entities.base.BeanServiceList;
import com.lannedex.yibang.library.network.entities.base.BeanServiceListItem;
import com.lannedex.yibang.ui.hall.activity.HallServiceListActivity;
import com.lannedex.yibang.ui.hall.fragment.mvp.HallServiceContract;
import com.lannedex.yibang.ui.hall.fragment.mvp.HallServicePresenter;
import com.lannedex.yibang.ui.publish.activity.PublishClassificationActivity;
import com.lannedex.yibang.widget.HomepageCustomView.util.DensityUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;
import com.lannedex.yibang.widget.recyclerview.listener.RecyclerScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HallServicePageFragment extends BaseFragment<HallServicePresenter, FragmentHallServiceBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, HallServiceContract.HallServiceView {

    /**
     * Holds only the most recently received page; the adapter keeps the accumulated list.
     */
    private List<BeanServiceListItem> services;
    private ServiceListAdapter adapter;
    private boolean loaded = false;
    protected int page = 1;

    public static HallServicePageFragment newInstance() {
        Bundle args = new Bundle();
        HallServicePageFragment fragment = new HallServicePageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        services = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addOnScrollListener(new RecyclerScrollListener(getContext(), true, true));
        binding.recyclerView.setBackgroundResource(R.color.colorBackground);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), DensityUtils.dp2px(getContext(), 10.0F)));
        // Created up front because showServices uses adapter without a null check.
        adapter = new ServiceListAdapter(R.layout.item_hall_fw, null);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        ClassicsHeader header = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        header.setLastUpdateTime(new Date());
        header.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.publishButton.setOnClickListener(this);

        RxBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Both must be true for loadIfReady to load, and both are cleared afterwards so the load
     * happens only once.
     */
    private boolean created;
    private boolean visibleToUser;

    // Loads once, when the view is created and the page is visible
    private void loadIfReady() {
        // Whichever of setUserVisibleHint and onActivityCreated comes second triggers the load;
        // because created stays false afterwards, later visibility does not reload.
        if (created && visibleToUser) {
            refreshServices();
            created = false;
            visibleToUser = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        loadIfReady();
    }

    private void refreshServices() {
        // autoRefresh plays the header animation and calls onRefresh, which makes the request.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hall_service;
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a presenter, page is not advanced, so the next request does not skip a page.
        if (presenter != null) {
            page++;
            presenter.loadServices(page);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.publish_button:
                Intent intent = new Intent(getActivity(), PublishClassificationActivity.class);
                // The service page passes status 0, while the demand page passes 1.
                intent.putExtra("status", 0);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void showServices(BeanServiceList beanServiceList, int page) {
        services = beanServiceList.getList();
        // The empty view shows only when page 1 is empty; an empty later page keeps the loaded
        // items visible.
        if (beanServiceList.getList().size() > 0 || page > 1) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every result, replacing the old one. It reads the tapped
        // item from the adapter, so items appended from later pages also work.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HallServiceListActivity.class);
                intent.putExtra("service_id", ((BeanServiceListItem) baseQuickAdapter.getItem(position)).getService_id());
                startActivity(intent);
            }
        });
        ClassicsHeader header = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        header.setLastUpdateTime(new Date());

        // Page 1 replaces the adapter data; later pages are appended after it.
        if (page == 1) {
            adapter.setNewData(services);
        } else {
            adapter.addData(services);
        }
        binding.refreshLayout.finishRefresh();
        // Ten counts as a full page: 4 items end load-more, while exactly 10 allow another
        // request.
        if (services.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            page = 1;
            presenter.loadServices(page);
        }
    }

    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String result) {
        // Bypasses the refresh header, so the list reloads from page 1 without the pull animation;
        // showServices then replaces the data because page is 1.
        if (presenter != null) {
            page = 1;
            presenter.loadServices(page);
        }
    }
}
