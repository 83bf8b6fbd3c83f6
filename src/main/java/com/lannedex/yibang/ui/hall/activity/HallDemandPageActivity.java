/*
 * Lists the user's help requests page by page, with pull-to-refresh, load-more and a button to
 * publish a new one. The shared page counter is set by refresh, load-more, a publish event and a
 * returning details screen, and each of them calls presenter.loadDemands. showDemandList then
 * replaces or appends rows depending on the page it reports. Tapping a row opens the details
 * screen for a result.
 */
package com.lannedex.yibang.ui.hall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentHallDemandBinding;
import com.lannedex.yibang.adapter.DemandListAdapter;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.base.BeanDemandList;
import com.lannedex.yibang.library.network.entities.base.BeanDemandListItem;
import com.lannedex.yibang.ui.hall.fragment.presenter.DemandCallback;
import com.lannedex.yibang.ui.hall.fragment.presenter.DemandContract;
import com.lannedex.yibang.ui.publish.activity.PublishDemandActivity;
import com.lannedex.yibang.widget.HomepageCustomView.util.DensityUtils;
import com.lannedex.yibang.widget.recyclerview.listener.RecyclerScrollListener;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HallDemandPageActivity extends BaseActivity<DemandContract, FragmentHallDemandBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, DemandCallback.DemandListView {

    /**
     * One-based page number of the last request sent. Every load path sets it before calling the
     * presenter.
     */
    protected int page = 1;
    private DemandListAdapter adapter;
    private List<BeanDemandListItem> demandList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hall_demand;
    }

    @Override
    public void initData() {
        setTitle("我的求助");
        demandList = new ArrayList<>();
        presenter.loadDemands(page);

        binding.btDemandFxq.setOnClickListener(this);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerScrollListener(getActivityContext(), true, true));
        binding.recyclerView.setBackgroundResource(R.color.colorBackground);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivityContext(), DensityUtils.dp2px(getActivityContext(), 10.0F)));

        // The adapter starts with no data, and showDemandList fills it.
        adapter = new DemandListAdapter(R.layout.item_hall_xq, null);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroy, so publishDemandSuccess receives events
        // only while this screen exists.
        RxBus.getDefault().register(this);
    }

    @Override
    public int getTitleMode() {
        return 13;
    }

    @Override
    public void adjustContentPadding(Rect bottom) {
        applyPadding(bottom, R.id.rl_toolbar_parent);
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.bt_demand_fxq) {
            startActivity(new Intent(this, PublishDemandActivity.class));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (null != presenter) {
            // Incremented before the request, so the next page is asked for.
            page++;
            presenter.loadDemands(page);
        }
    }

    @Override
    public void showDemandList(BeanDemandList demandList, int page) {
        this.demandList = demandList.getList();
        // Page 1 replaces the list, as on a refresh. Any other page is appended.
        if (page == 1) {
            adapter.setNewData(demandList.getList());
        } else {
            adapter.addData(demandList.getList());
        }
        binding.refreshLayout.finishRefresh();
        // A page with fewer than 10 items ends loading more, so a page 3 of 7 rows stops further
        // requests. A full page of 10 allows another request.
        if (this.demandList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Checks the adapter's whole list rather than just this page, so the empty view appears
        // only when nothing is shown at all.
        if (adapter.getData().size() > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        if (null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (null != presenter) {
            page = 1;
            presenter.loadDemands(page);
        }
    }

    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String event) {
        page = 1;
        // autoRefresh runs the refresh through the listener set in initData, which reloads page 1.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // Reloads from page 1, as a refresh does.
            page = 1;
            presenter.loadDemands(page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //item点击事件
        BeanDemandListItem item = (BeanDemandListItem) adapter.getData().get(position);
        Intent intent = new Intent(HallDemandPageActivity.this, DemandDetailsActivity.class);
        intent.putExtra("demand_id", item.getDemand_id());
        // Request code 0 matches the check in onActivityResult, so a RESULT_OK from the details
        // screen reloads the list.
        startActivityForResult(intent, 0);
    }
}
