/*
 * Seller-side list of service orders built on OrderFragment, mirroring the buyer list but with its
 * own RxBus tag (66049) and detail flag. Tapping an item opens ServiceOrderDetailActivity for that
 * order. A bus event refreshes the list, and the fragment unregisters from RxBus when destroyed.
 */
package com.lannedex.yibang.ui.order.service.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.service.ServiceOrder;
import com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity;
import com.lannedex.yibang.ui.order.service.fragment.p.SellerOrderContract;
import com.lannedex.yibang.ui.trade.order.fragment.OrderFragment;

public class SellerOrderFragment extends OrderFragment implements SellerOrderContract.View {
    private Integer orderRole = AppConstants.oneStatus;

    public SellerOrderFragment() {
    }

    /**
     * Creates the fragment with an empty argument Bundle attached.
     */
    public static SellerOrderFragment newInstance() {
        Bundle args = new Bundle();
        SellerOrderFragment fragment = new SellerOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceOrder serviceOrder = (ServiceOrder) adapter.getItem(position);
        // BaseQuickAdapter.getItem returns null for a position outside its data, so such clicks
        // are ignored here.
        if (serviceOrder != null) {
            // The last argument is Integer 1, where BuyerOrderFragment passes 0 to the same
            // activity.
            startActivity(ServiceOrderDetailActivity.createIntent(getContext(),
                    serviceOrder.getServiceOrderId(), Integer.valueOf(1)));
        }
    }

    /**
     * Fires on an RxBus post with this tag and starts a refresh on the list's SmartRefreshLayout.
     */
    @Subscribe(tag = 66049)
    public void serviceOrderUpdate(Object obj) {
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Drops the bus subscription before the base class tears down, so no event reaches a
        // destroyed fragment.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
