/*
 * Shows a paged list of services and keeps it in step with the presenter. initViews sets up the
 * recycler view, adapter and pull-to-refresh, then asks the presenter for page 1. The presenter
 * answers through showServiceList, which replaces the adapter data for page 1 and appends it for
 * later pages. The shared pageNo field ties the triggers together: load-more increments it, while
 * pull-to-refresh, the bus message and an OK result from the details screen reset it to 1 before
 * reloading. The publish button opens the publish screen.
 */
package com.lannedex.yibang.ui.hall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentHallServiceBinding;
import com.lannedex.yibang.adapter.ServiceListAdapter;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.base.BeanServiceList;
import com.lannedex.yibang.library.network.entities.base.BeanServiceListItem;
import com.lannedex.yibang.ui.hall.fragment.mvp.HallServiceContract;
import com.lannedex.yibang.ui.hall.fragment.mvp.HallServicePresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.publish.activity.PublishServiceActivity;
import com.lannedex.yibang.widget.HomepageCustomView.utils.DensityUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;
import com.lannedex.yibang.widget.recyclerview.listener.RecyclerScrollListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的服务
 */
public class HallServicePageActivity extends BaseActivity<HallServicePresenter, FragmentHallServiceBinding> implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, HallServiceContract.HallServiceView {


    private ServiceListAdapter adapter;
    /**
     * Page number of the most recent request: the first load uses 1, onLoadMoreRequested
     * increments it before asking, and each reload path sets it back to 1.
     */
    protected int pageNo = 1;
    /**
     * Holds only the last page received, not the whole list; the adapter's own data is the full
     * list that the empty-state check reads.
     */
    private List<BeanServiceListItem> serviceList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hall_service;
    }

    @Override
    public void initViews() {
        setTitle("我的服务");
        serviceList = new ArrayList<>();
        presenter.loadServiceList(pageNo);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.recyclerView.addOnScrollListener(new RecyclerScrollListener(getActivityContext(), true, true));
        binding.recyclerView.setBackgroundResource(R.color.colorBackground);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivityContext(), DensityUtils.dpToPx(getActivityContext(), 10.0F)));
        // The adapter starts with no data; rows arrive later through setNewData or addData in
        // showServiceList.
        adapter = new ServiceListAdapter(R.layout.item_hall_fw, null);
        // Binding load-more to the recycler view lets the adapter call onLoadMoreRequested when
        // the user scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.btServiceFfw.setOnClickListener(this);
    }

    @Override
    public int getBarType() {
        return 13;
    }

    @Override
    public void applyInsets(Rect rect) {
        applyInsets(rect, R.id.rl_toolbar_parent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // Incrementing before the request means that after page 1 has been shown, the next
            // request asks for page 2.
            pageNo++;
            presenter.loadServiceList(pageNo);
        }
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_service_ffw:
                startActivity(new Intent(getActivityContext(), PublishServiceActivity.class));
                break;
        }
    }

    /**
     * 显示服务列表
     *
     * @param model
     */
    @Override
    public void showServiceList(BeanServiceList model, int pageNo) {
        // The pageNo parameter shadows the field and is what decides whether this result replaces
        // the rows or is appended to them.
        serviceList = model.getList();
        ClassicsHeader header = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        header.setLastUpdateTime(new Date());
        // Page 1 means a fresh load or a reload, so it replaces all rows instead of stacking a
        // second copy of the first page.
        if (pageNo == 1) {
            adapter.setNewData(serviceList);
        } else {
            adapter.addData(serviceList);
        }
        binding.refreshLayout.finishRefresh();
        // A page shorter than 10 items is taken as the last one: 7 items calls loadMoreEnd and
        // stops further requests, while exactly 10 calls loadMoreComplete and allows another.
        if (serviceList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The check uses the adapter's total rows rather than this page, so an empty later page
        // still leaves the list visible.
        if (adapter.getData().size() > 0) {
            binding.listLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.listLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            pageNo = 1;
            presenter.loadServiceList(pageNo);
        }
    }

    /**
     * 接收rxbus发过来的消息
     *
     * @param message
     */
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String message) {
        // Any message with this bus tag triggers the reload; the string itself is not read.
        if (presenter != null) {
            /**发布服务成功刷新列表数据**/
            pageNo = 1;
            presenter.loadServiceList(pageNo);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row supplies the service id and its owner's user id that the details screen
        // receives as extras.
        BeanServiceListItem item = (BeanServiceListItem) adapter.getItem(position);
        Intent intent = new Intent(getActivityContext(), ServiceDetailsActivity.class);
        intent.putExtra("service_id", item.getService_id());
        intent.putExtra("userId", item.getService_userid());
        // Request code 0 is the value onActivityResult checks before reloading.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads from page 1 only when the details screen returns RESULT_OK for request
        // 0; backing out any other way keeps the current rows.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            pageNo = 1;
            presenter.loadServiceList(pageNo);
        }
    }
}
