/*
 * Shows the user's own published demands as a paged list with pull-to-refresh. The boolean that
 * newInstance stores in the arguments decides whether the list holds the invalid demands or the
 * rest. initViews reads that flag, wires the adapter and refresh layout, loads the first page and
 * registers on RxBus, and onDestroy unregisters. Refresh and load-more ask the presenter for a
 * page, and the answer comes back through showDemands or onLoadFailed with that page index. Row
 * buttons send an id and a position to the presenter, and the onDemand callbacks get both back to
 * decide between removing that row and reloading.
 */
package com.lannedex.yibang.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutRefreshListBaseBinding;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.demand.activity.adapter.MinePublishDemandAdapter;
import com.lannedex.yibang.ui.user.fragment.p.MinePublishDemandContract;
import com.lannedex.yibang.ui.user.fragment.p.MinePublishDemandPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布－需求
 */


public class MinePublishDemandFragment extends BaseFragment<MinePublishDemandPresenter, LayoutRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, MinePublishDemandContract.View {


    /**
     * Bundle key written by newInstance and read in initViews, so both must use this same key.
     */
    private static final String ARG_IS_INVALID = "isInvalid";

    /**
     * Puts the list kind into the arguments bundle, which Android keeps when it recreates the
     * fragment, so initViews can read it back.
     */
    public static MinePublishDemandFragment newInstance(boolean isInvalid) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_INVALID, isInvalid);
        MinePublishDemandFragment fragment = new MinePublishDemandFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Request code for the details screen; onActivityResult reloads only for results that carry
     * this code.
     */
    public static final int REQUEST_DETAILS = 0;


    private MinePublishDemandAdapter adapter;
    // 是否为“失效”列表。"true" 为失效列表， "false" 为其它列表。
    private boolean invalid;

    /**
     * 当前是第几页
     */
    protected int page;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_base;
    }

    @Override
    public void initViews() {
        Bundle args = getArguments();
        // Without arguments, or without the key, invalid stays false and the non-invalid list is
        // loaded.
        if (args != null) {
            invalid = args.getBoolean(ARG_IS_INVALID, false);
        }

        JoyUtils.setReloadListener(binding.multiStateView, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setBackgroundResource(R.color.colorBackground);
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dip2px(getContext(), 10.0F)));

        adapter = new MinePublishDemandAdapter(R.layout.item_mine_publish_demand, null);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshListener(this);

        // Loads the first page right away; if presenter is still null at this point, onRefresh
        // sends nothing and the list waits for a manual refresh or retry.
        onRefresh(null);

        // 监听发布结果
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Undoes the register in initViews so the bus stops delivering publishDemandSuccess to
        // this fragment.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_demand_fxq:
                startActivity(PublishDemandActivity.newIntent(getContext()));
                break;

            case R.id.state_view:
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            page += 1;
            if (invalid) {
                presenter.loadInvalidDemands(page);
            } else {
                presenter.loadDemands(page);
            }
        }
    }

    @Override
    public void showDemands(List<DemandDo> demands, Integer pageIndex) {
        // A null or empty result becomes an empty list so the size checks below never see null.
        if (CollectionUtils.isEmpty(demands)) {
            demands = new ArrayList<>();
        }
        if (binding != null && binding.smartRefreshLayout != null){
            // 成功返回，则一定要隐藏下拉刷新 控件
            binding.smartRefreshLayout.finishRefresh();
        }
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The first page replaces the adapter's rows, and any other page index appends to them.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(demands);
            // Switches to the empty state only when the list is empty and the adapter has no empty
            // view of its own.
            if (demands.size() == 0 && adapter.getEmptyViewCount() == 0){
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }else{
            // 加载更多
            adapter.addData(demands);
        }
        // A page shorter than AppConfig.maxCount is taken as the last one: with a maxCount of 10,
        // a page of 3 ends load-more, while a page of exactly 10 leaves it enabled for another
        // request.
        boolean isFinish = NumberUtils.compare(demands.size(), CompareOperator.LT, AppConfig.maxCount);
        if (isFinish) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFailed(Integer pageIndex) {
        // The error state is shown only when the first page failed; a failed later page keeps the
        // rows already on screen.
        if (binding != null){
            // 一定要隐藏下拉刷新 控件
            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)){
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            binding.smartRefreshLayout.finishRefresh();
        }
        if (adapter!=null)
            adapter.loadMoreComplete();
        // Steps page back only when the failed request is the latest one and lies beyond the first
        // page. For example, if page went from defaultIndex to defaultIndex + 1 and that page
        // failed, page returns to defaultIndex.
        if (NumberUtils.isEqual(pageIndex, page) && page > AppConfig.defaultIndex)
            page -= 1;
    }


    /**
     * 需求状态有服务端返回新的状态
     */
    @Override
    public void onDemandSuspended(Integer demandId, int position) {
        // position and demandId come back from the presenter as onItemChildClick sent them. If the
        // row at that position still has that id, the row is removed. If another row is there, the
        // list has changed in the meantime, so the first page is reloaded. A position past the end
        // does nothing.
        List<DemandDo> demands = adapter.getData();
        if (CollectionUtils.sizeOf(demands) > position) {
            DemandDo demand = demands.get(position);
            if (NumberUtils.isEqual(demand.getId(), demandId)) {
                adapter.remove(position);

                // The size is read after the removal, so removing the last row switches the view
                // to the empty state.
                if (CollectionUtils.sizeOf(demands) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }else{
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }

    /**
     * 需求恢复成功
     */
    @Override
    public void onDemandRecovered(Integer demandId, int position) {
        // Same position and id check as onDemandSuspended.
        List<DemandDo> demands = adapter.getData();
        if (CollectionUtils.sizeOf(demands) > position) {
            DemandDo demand = demands.get(position);
            // 判断删除的数据是否是当前数据之中的数据
            if (NumberUtils.isEqual(demand.getId(), demandId)) {
                adapter.remove(position);

                if (CollectionUtils.sizeOf(demands) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }else{
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }


    /**
     * 需求已删除
     */
    @Override
    public void onDemandDeleted(Integer demandId, int position) {
        // Same position and id check as onDemandSuspended.
        List<DemandDo> demands = adapter.getData();
        if (CollectionUtils.sizeOf(demands) > position) {
            DemandDo demand = demands.get(position);
            // 判断删除的数据是否是当前数据之中的数据
            if (NumberUtils.isEqual(demand.getId(), demandId)) {
                adapter.remove(position);

                if (CollectionUtils.sizeOf(demands) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }else{
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Every reload starts from defaultIndex, so showDemands replaces rows rather than
        // appending them. The refreshlayout argument is not read, which lets initViews and the
        // retry paths pass null.
        if (presenter != null) {
            page = AppConfig.defaultIndex;
            if(invalid){
                presenter.loadInvalidDemands(page);
            }else {
                presenter.loadDemands(page);
            }
        }
    }

    /**
     * Runs on RxBus events posted with this tag; autoRefresh plays the pull-down animation and
     * reaches onRefresh through the listener set in initViews.
     */
    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String event) {
        //自动刷新
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the details screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DETAILS) {
                // 修改详情界面的时候，刷新onRefresh
                binding.smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the position from this fragment's adapter field, not from the parameter; a
        // position past the end of the data is ignored.
        List<DemandDo> permanent = this.adapter.getData();
        if (CollectionUtils.sizeOf(permanent) > position) {
            DemandDo data = permanent.get(position);
            startActivityForResult(DemandDetailsActivity.newIntent(getContext(), data.getId()), REQUEST_DETAILS);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<DemandDo> permanent = this.adapter.getData();
        if (CollectionUtils.sizeOf(permanent) > position) {
            DemandDo data = permanent.get(position);
            switch (view.getId()) {
                // 编辑按钮
                case R.id.btn_edit:
                    // Started without asking for a result, so returning from the edit screen does
                    // not reach onActivityResult here.
                    startActivity(PublishDemandActivity.newIntent(getContext(), data.getId().intValue()));
                    break;

                // 暂停
                case R.id.btn_suspend:
                    // The presenter reports back through onDemandSuspended with this id and
                    // position, which are checked there against the current rows.
                    presenter.suspendDemand(data.getId(), position);
                    break;

                // 恢复
                case R.id.btn_recovery:
                    presenter.recoverDemand(data.getId(), position);
                    break;

                // 删除
                case R.id.btn_delete:
                    presenter.deleteDemand(data.getId(), position);
                    break;
            }
        }
    }
}
