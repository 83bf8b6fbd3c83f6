/*
 * Shared base for the demand order list tabs: a pull-to-refresh list that loads lazily, pages
 * through results and reacts to finished order actions. The first load waits until the activity is
 * created and the fragment is visible, then triggers the refresh layout, whose onRefresh in the
 * subclass asks the presenter for the first page. showOrders then replaces or appends rows and
 * sets the load-more state. Each finished order action posts an RxBus event with tag 66048 or
 * 66049, which the demander and helper fragments answer with a full refresh.
 */
package com.lannedex.yibang.ui.order.demand.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.LayoutRefreshListBaseBinding;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.order.adapter.OrderAdapter;
import com.lannedex.yibang.ui.order.demand.fragment.p.DemandOrderContract;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDemandOrderFragment<T extends BasePresenter> extends BaseFragment<T, LayoutRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
        DemandOrderContract.View {
    /**
     * Must be set before initView runs, since initView attaches it to the RecyclerView and
     * showOrders relies on it.
     */
    protected OrderAdapter orderAdapter;
    /**
     * Lazy-load gate. Both this flag and visibleToUser must be true at once for the first refresh,
     * and both are cleared after it.
     */
    private boolean activityCreated;
    private boolean visibleToUser;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_base;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(orderAdapter);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        // Registers this fragment on RxBus; the subclasses unregister it in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        loadDataIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadDataIfReady();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * Loads once per pairing of the two events, in either order. Example: created while off
     * screen, activityCreated is true but visibleToUser is false, so nothing loads. When the user
     * swipes to the tab, setUserVisibleHint(true) finds both true, refreshes and clears both, so
     * later swipes back do not reload.
     */
    private void loadDataIfReady() {
        if (activityCreated && visibleToUser) {
            refresh();
            activityCreated = false;
            visibleToUser = false;
        }
    }

    // 刷新
    private void refresh() {
        // autoRefresh shows the refresh header and calls the OnRefreshListener set in initView, so
        // the actual load happens in the subclass's onRefresh.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showOrders(List<DemandOrder> orders, List<UserInfo> userHeadList, Integer pageIndex) {
        orderAdapter.addUserInfoList(userHeadList);
        // A null or empty page becomes an empty list so the size check below can run.
        if (CollectionUtils.isEmpty(orders)) {
            orders = new ArrayList<>();
        }

        // The first page (AppConstants.oneStatus) replaces the list; any other page is appended.
        if (NumberUtils.isEqual(AppConstants.oneStatus, pageIndex)) {
            orderAdapter.setNewData(orders);

            // The empty placeholder is installed only when the adapter has none yet, so repeated
            // first-page loads do not set it again.
            boolean compare = NumberUtils.compare(orderAdapter.getEmptyViewCount(), CompareOperator.ELT, 0);
            if (compare) {
                orderAdapter.setEmptyView(R.layout.layout_order_list_no_data);
            }
        } else {
            orderAdapter.addData(orders);
        }

        binding.smartRefreshLayout.finishRefresh();
        // A page shorter than AppConfig.maxCount is taken as the last one. With a maxCount of 10,
        // a page of 7 orders ends load-more, while a page of 10 marks it complete so scrolling can
        // request the next page.
        if (NumberUtils.compare(orders.size(), CompareOperator.LT, AppConfig.maxCount)) {
            orderAdapter.loadMoreEnd();
        } else {
            orderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefuseHelpDone(Integer position) {
        // Demander-side actions post tag 66048, which DemanderOrderFragment answers with
        // autoRefresh, reloading its list from the first page.
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onApplyRefundDone(Integer position) {
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onDelayHelpDone(Integer position) {
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onDemanderDeleteDone(Integer position) {
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onHelperCancelDone(Integer position) {
        // Helper-side actions post tag 66049, which HelperOrderFragment answers with a full
        // refresh.
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onStartHelpDone(Integer position) {
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onFinishHelpDone(Integer position) {
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onRefuseRefundDone(Integer position) {
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onAgreeRefundDone(Integer position) {
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onHelperDeleteDone(Integer position) {
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void showLoadError() {
        // Stops the refresh spinner and marks load-more as failed. The adapter check covers an
        // error that arrives before a subclass has set orderAdapter.
        binding.smartRefreshLayout.finishRefresh();
        if(orderAdapter != null) {
            orderAdapter.loadMoreFail();
        }
    }
}
