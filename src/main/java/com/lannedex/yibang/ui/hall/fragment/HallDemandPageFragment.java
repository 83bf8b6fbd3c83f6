/*
 * Shows a paged, pull-to-refresh list of demand items, plus a publish button that opens the
 * publish screen. The first load waits until the activity is created and the page is visible. It
 * then starts the refresh header, whose onRefresh resets page to 1 and asks the presenter for that
 * page. Reaching the end of the list increments page and requests the next one. showDemands
 * receives each page with its number, replaces the adapter data on page 1 and appends it
 * otherwise. A bus event with tag 65539 restarts the list from page 1.
 */
package com.lannedex.yibang.ui.hall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.adapter.DemandListAdapter;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.databinding.FragmentHallDemandBinding;
import com.lannedex.yibang.library.network.entities.base.BeanDemandList;
import com.lannedex.yibang.library.network.entities.base.BeanDemandListItem;
import com.lannedex.yibang.ui.hall.fragment.mvp.HallDemandContract;
import com.lannedex.yibang.ui.hall.fragment.mvp.HallDemandPresenter;
import com.lannedex.yibang.ui.publish.activity.PublishClassificationActivity;
import com.lannedex.yibang.widget.HomepageCustomView.util.DensityUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;
import com.lannedex.yibang.widget.recyclerview.listener.RecyclerScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HallDemandPageFragment extends BaseFragment<HallDemandPresenter, FragmentHallDemandBinding>
    implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, HallDemandContract.HallDemandView {


    /**
     * Holds only the most recently received page, not the accumulated list; the adapter keeps
     * everything shown.
     */
    private List<BeanDemandListItem> demands;
    private DemandListAdapter adapter;
    /**
     * Counts from 1 and is the number of the last page requested: onRefresh sets it back to 1, and
     * onLoadMoreRequested increments it before each request.
     */
    protected int page = 1;

    /**
     * Both flags must be true for loadIfReady to load; both are cleared after that load. Because
     * created stays false afterwards, later visibility changes never load again.
     */
    private boolean created;
    private boolean visibleToUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hall_demand;
    }

    @Override
    public void initView() {
        demands = new ArrayList<>();
        binding.publishButton.setOnClickListener(this);
        //初始化RecyclerView配置参数
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerScrollListener(getContext(),true,true));
        binding.recyclerView.setBackgroundResource(R.color.colorBackground);
        //RecyclerView分割线
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), DensityUtils.dp2px(getContext(),10.0F)));

        // The cast requires the layout's refresh header to be a ClassicsHeader; showDemands
        // updates the same header's last-update time after each result.
        ClassicsHeader header = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        header.setLastUpdateTime(new Date());
        header.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        binding.refreshLayout.setOnRefreshListener(this);

        // Registration lets publishDemandSuccess receive bus events; onDestroy unregisters so the
        // destroyed fragment stops receiving them.
        RxBus.getInstance().register(this);

    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    public static HallDemandPageFragment newInstance() {

        Bundle args = new Bundle();
        HallDemandPageFragment fragment = new HallDemandPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        loadIfReady();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.publish_button:
                Intent intent=new Intent(getActivity(), PublishClassificationActivity.class);
                // The demand page passes status 1 here, while the service page passes 0 to the
                // same activity.
                intent.putExtra("status",1);
                getActivity().startActivity(intent);
                break;
        }
    }

    // Loads once, when the view is created and the page is visible
    private void loadIfReady() {
        // setUserVisibleHint and onActivityCreated can arrive in either order, so both call this
        // and only the second one triggers the load. For example, a visible hint arriving while
        // created is false does nothing, and the later onActivityCreated then loads.
        if (created && visibleToUser) {
            refreshDemands();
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

    private void refreshDemands() {
        // autoRefresh plays the header animation and calls onRefresh, so the actual request goes
        // through the same path as a manual pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // With no presenter, page is left unchanged so a later request does not skip a page.
        if (presenter != null){
            page++;
            presenter.loadDemands(page);
        }
    }

    @Override
    public void showDemands(BeanDemandList beanDemandList, int page) {
        demands = beanDemandList.getList();

        // The empty view shows only when page 1 comes back empty. An empty later page keeps the
        // content visible so the items already loaded stay on screen.
        if (demands.size() > 0 || page > 1) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first result, so the load-more listener is only attached
        // once data has arrived.
        if (adapter == null) {
            adapter = new DemandListAdapter(R.layout.item_hall_xq, null);
            adapter.setOnLoadMoreListener(this, binding.recyclerView);
            binding.recyclerView.setAdapter(adapter);
        }
        ClassicsHeader header = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        header.setLastUpdateTime(new Date());
        if (page == 1) {
            adapter.setNewData(demands);
        } else {
            adapter.addData(demands);
        }
        binding.refreshLayout.finishRefresh();
        // Ten is treated as a full page. A page of 7 items ends load-more, while a page of exactly
        // 10 allows one more request, even if that request returns nothing.
        if (demands.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null){
            page = 1;
            presenter.loadDemands(page);
        }
    }

    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String result){
        // autoRefresh goes through onRefresh, which sets page to 1 again before requesting.
        page = 1;
        binding.refreshLayout.autoRefresh();
    }
}
