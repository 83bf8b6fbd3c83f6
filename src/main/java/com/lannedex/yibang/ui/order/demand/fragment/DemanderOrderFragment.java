/*
 * Demander tab of the demand order list. It pages orders through DemanderOrderPresenter, opens the
 * detail screen with 1 as the last argument when an item is tapped, and refreshes when tag 66048
 * or 65795 is posted on RxBus.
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
import com.lannedex.yibang.ui.order.demand.fragment.p.DemanderOrderContract;
import com.lannedex.yibang.ui.order.demand.fragment.p.DemanderOrderPresenter;

public class DemanderOrderFragment extends AbstractDemandOrderFragment<DemanderOrderPresenter> implements DemanderOrderContract.View {

    /**
     * Null until the first onRefresh sets it; onLoadMoreRequested unboxes it, so a refresh must
     * have run first.
     */
    private Integer pageIndex;

    @Override
    public void initView() {}

    @Override
    public void onDestroy() {
        // Unregisters from RxBus before the base teardown.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static DemanderOrderFragment newInstance() {
        Bundle bundle = new Bundle();
        DemanderOrderFragment fragment = new DemanderOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        this.pageIndex = this.pageIndex + 1;
        presenter.loadOrders(this.pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from the first page; the null check skips the load if no
        // presenter is set yet.
        this.pageIndex = AppConstants.oneStatus;
        if (presenter != null) {
            presenter.loadOrders(this.pageIndex);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item's id opens the detail activity with 1 as the last argument, where
        // HelperOrderFragment passes 0.
        DemandOrder item = (DemandOrder) adapter.getItem(position);

        // 转到详情页
        startActivity(DemandOrderDetailActivity.getStartIntent(getContext(), item.getDemandOrderId(), 1));
    }

    /**
     * The base class posts tag 66048 after demander-side actions such as a refund request or a
     * delete.
     */
    @Subscribe(tag = 66048)
    public void serviceOrderUpdate(Object object) {
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * A 65795 post reloads the list through the same auto-refresh path.
     */
    @Subscribe(tag = 65795)
    public void payDemandSuccess(Object object) {
        binding.smartRefreshLayout.autoRefresh();
    }
}
