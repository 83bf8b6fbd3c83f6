/*
 * Helper tab of the demand order list. It pages orders through HelperOrderPresenter, opens the
 * detail screen with 0 as the last argument when an item is tapped, and reloads when tag 66049 is
 * posted on RxBus.
 */
package com.lannedex.yibang.ui.order.demand.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.ui.order.demand.activity.DemandOrderDetailActivity;
import com.lannedex.yibang.ui.order.demand.fragment.p.HelperOrderContract;
import com.lannedex.yibang.ui.order.demand.fragment.p.HelperOrderPresenter;

public class HelperOrderFragment extends AbstractDemandOrderFragment<HelperOrderPresenter> implements HelperOrderContract.View {

    /**
     * Null until onRefresh first sets it to AppConstants.oneStatus; load-more relies on that.
     */
    private Integer pageIndex;

    @Override
    public void initView() {}

    public static HelperOrderFragment newInstance() {
        Bundle bundle = new Bundle();
        HelperOrderFragment fragment = new HelperOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances one page. After a refresh to oneStatus, the first load-more asks for oneStatus
        // + 1, whose rows showOrders appends.
        this.pageIndex = this.pageIndex + 1;
        presenter.loadOrders(this.pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The presenter is used here without a null check, so it must be set before the first
        // refresh.
        this.pageIndex = AppConstants.oneStatus;
        presenter.loadOrders(this.pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DemandOrder item = (DemandOrder) adapter.getItem(position);
        // 转到详情页
        startActivity(DemandOrderDetailActivity.getStartIntent(getContext(), item.getDemandOrderId(), 0));
    }

    /**
     * The base class posts tag 66049 after helper-side actions such as start, finish or refund
     * replies; autoRefresh restarts from the first page.
     */
    @Subscribe(tag = 66049)
    public void serviceOrderUpdate(Object object) {
        binding.smartRefreshLayout.autoRefresh();
    }
}
