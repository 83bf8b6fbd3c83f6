/*
 * Lists one status filter of the user's orders, with pull-to-refresh and paged load-more, for the
 * seller (2) or buyer (1) role given in its arguments. The first automatic load waits until both
 * onActivityCreated and setUserVisibleHint have fired, so a tab loads once it is shown. onRefresh
 * and onLoadMoreRequested ask the presenter for a page; results come back through showOrders or
 * showLoadError, which keep pageIndex, the adapter and the multi-state view in step. Role changes
 * from OrderActivity arrive through setUserType, and an order status change goes back out as a
 * broadcast that makes the activity refresh every tab.
 */
package com.lannedex.yibang.ui.trade.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutRefreshListBaseBinding;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.order.adapter.OrderAdapter;
import com.lannedex.yibang.ui.order.service.fragment.p.OrderContract;
import com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.order.fragment.presenter.OrderPresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的订单
 **/
public class OrderFragment extends BaseFragment<OrderPresenter, LayoutRefreshListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener
        , OnRefreshListener, OrderContract.View {
    /**
     * Argument keys written by newInstance and setUserType; initViews reads the same strings.
     */
    private static final String EXTRA_USER_TYPE = "userType";
    private static final String EXTRA_TYPE = "type";
    /**
     * Status filter key sent to the presenter with every page request.
     */
    private String orderType;
    /**
     * Picks the presenter call that loads orders: 2 seller, 1 buyer; any other value loads
     * nothing.
     */
    protected Integer userType;
    protected OrderAdapter adapter;
    /**
     * Last page requested: reset to AppConfig.defaultIndex on refresh, raised on load-more and
     * lowered again when that page fails.
     */
    private int pageIndex;
    /**
     * Together with visibleToUser this gates the first automatic load; loadDataIfReady clears both
     * once it runs.
     */
    private boolean viewCreated;
    private boolean visibleToUser;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_base;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        // getArguments is non-null because tabs are built through newInstance; a missing role
        // falls back to 2.
        orderType = arguments.getString("type");
        userType = arguments.getInt("userType", 2);
        JoyUtils.setReloadListener(binding.multiStateView,this);
        // 视图状态：0 内容，1 错误，2 空数据，3 加载中
        binding.multiStateView.setViewForState(R.layout.layout_order_list_no_data, 2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts with no rows; showOrders fills or appends them.
        adapter = new OrderAdapter(null, userType);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        adapter.setPresenter(presenter);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Reload button in the error view: show the loading state, then fetch the first page
            // again.
            case R.id.btn_reload:
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One half of the lazy-load gate; the other half is set in setUserVisibleHint, and either
        // may come first.
        viewCreated = true;
        loadDataIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab clears the flag, so a view created while hidden waits until the tab is
        // shown.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadDataIfReady();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * Fires onRefresh only when the view exists and the tab is visible, then clears both flags so
     * later visibility changes do not reload; another automatic load needs onActivityCreated to
     * run again.
     */
    private void loadDataIfReady() {
        if (viewCreated && visibleToUser) {
            onRefresh(null);
            viewCreated = false;
            visibleToUser = false;
        }
    }

    @Override
    public void showOrders(List<OrderDo> dataList, List<UserInfo> userInfoList, Integer pageNum) {
        // User details are added even when the page has no rows.
        adapter.addUserInfoList(userInfoList);
        if (CollectionUtils.isEmpty(dataList)) {
            // A null page is treated as empty so the size checks below can run.
            dataList = new ArrayList<>();
        }
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // A pageNum equal to defaultIndex marks the first page: the list is replaced and the
        // empty-data view (state 2) is shown if it has no rows. Any later page is appended.
        if(NumberUtils.isEqual(AppConfig.defaultIndex, pageNum)){
            adapter.setNewData(dataList);
            if(NumberUtils.isEqual(dataList.size(), 0)){
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }else {
            adapter.addData(dataList);
        }
        binding.smartRefreshLayout.finishRefresh();
        // A page with fewer than AppConfig.maxCount rows is taken as the last and ends load-more,
        // while a full page leaves it open; an empty first page therefore shows the empty view and
        // ends paging.
        if(NumberUtils.compare(dataList.size(), CompareOperator.LT, AppConfig.maxCount)){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showLoadError(int curPageIndex) {
        // Null checks make an error reply do nothing for a part that does not exist yet or any
        // more.
        if (binding != null) {
            // Only a failed first page swaps the list for the error view; after a failed later
            // page the loaded rows stay visible.
            if (NumberUtils.isEqual(curPageIndex, AppConfig.defaultIndex)) {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            binding.smartRefreshLayout.finishRefresh();
        }
        if (adapter != null) {
            if (NumberUtils.isEqual(curPageIndex, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                // Rolls pageIndex back so the next load-more asks for the failed page again: page
                // 3 fails, pageIndex drops to 2, and the retry raises it to 3. The check skips the
                // rollback if a refresh has already reset pageIndex.
                if (pageIndex == curPageIndex) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onOrderStatusChanged(Integer orderStatus, Integer orderPosition) {
        //发送订单变更广播
        Intent intent = new Intent();
        // The action is the one OrderActivity's receiver listens for; tradeType is 110 for role 2
        // and 120 otherwise. The status and position arguments are not used.
        intent.putExtra("tradeType", userType == 2 ? 110 : 120);
        intent.setAction("push_notify_order");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Drops this fragment's RxBus registration before the base teardown.
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<OrderDo> dataList = this.adapter.getData();
        // Ignores clicks at positions that hold no order row.
        if (CollectionUtils.size(dataList)>position) {
            OrderDo orderDo = dataList.get(position);
            // Types outside 110, 130, 120 and 140 match no branch below, so the click does
            // nothing.
            Integer tradeType = orderDo.getOrderType();
            // 按订单类型打开对应详情页
            if(NumberUtils.isEqual(tradeType, 110)){
                startActivity(ServiceDetailsActivity.newIntent(getContext(), orderDo.getTradeId()));
            }else if (NumberUtils.isEqual(tradeType, 130)){
                startActivity(EmergentServiceDetailActivity.newIntent(getContext(), orderDo.getTradeId()));
            }else if(NumberUtils.isOneOf(tradeType, new Integer[]{120, 140})){
                startActivity(DemandDetailsActivity.newIntent(getContext(), orderDo.getTradeId()));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so it asks for the page after the last one loaded.
        pageIndex++;
        if (presenter != null) {
            // userType 2 requests through loadSellerOrders and 1 through loadBuyerOrders, for paging
            // and refresh alike. Any other value sends no request, but pageIndex is still advanced.
            if(NumberUtils.isEqual(userType, 2)){
                presenter.loadSellerOrders(pageIndex, orderType);
            }else if(NumberUtils.isEqual(userType, 1)){
                presenter.loadBuyerOrders(pageIndex, orderType);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to defaultIndex makes showOrders replace the list instead of appending.
        pageIndex = AppConfig.defaultIndex;
        // The RefreshLayout argument is never read, which lets internal callers pass null; with no
        // presenter the reset happens but nothing is fetched.
        if (presenter != null) {
            if(NumberUtils.isEqual(userType, 2)){
                presenter.loadSellerOrders(pageIndex, orderType);
            }else if(NumberUtils.isEqual(userType, 1)){
                presenter.loadBuyerOrders(pageIndex, orderType);
            }
        }
    }

    /**
     * Stores the filter and the role under the keys initViews reads, so a tab the system recreates
     * keeps them.
     */
    public static OrderFragment newInstance(String type, int userType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_USER_TYPE, userType);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
        // initViews reads the role from the arguments when a tab's view is (re)created
        getArguments().putInt(EXTRA_USER_TYPE, userType);
        // With a view present the tab reloads at once under the new role; otherwise its first load
        // runs later through the lazy-load gate.
        if (binding != null) {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            onRefresh(null);
        }
        // The adapter is told the role only when NumberUtils.hasValue accepts it.
        if (this.adapter != null && NumberUtils.hasValue(userType)){
            this.adapter.setUserType(userType);
        }
    }
}
