/*
 * Buyer-side list of service orders built on OrderFragment. Tapping an item opens
 * ServiceOrderDetailActivity for that order, and an RxBus event with tag 66050 starts a refresh of
 * the list. The fragment unregisters itself from RxBus when it is destroyed.
 */
package com.lannedex.yibang.ui.order.service.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.domain.service.ServiceOrder;
import com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity;
import com.lannedex.yibang.ui.order.service.fragment.p.BuyerOrderContract;
import com.lannedex.yibang.ui.trade.order.fragment.OrderFragment;

public class BuyerOrderFragment extends OrderFragment implements BuyerOrderContract.View {
    private Integer orderRole;

    public BuyerOrderFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments returns a Bundle rather than null.
     */
    public static BuyerOrderFragment newInstance() {
        Bundle args = new Bundle();
        BuyerOrderFragment fragment = new BuyerOrderFragment();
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
        // Passes Integer 0 as the last argument, where SellerOrderFragment passes 1. The clicked
        // item is cast straight to ServiceOrder.
        startActivity(ServiceOrderDetailActivity.createIntent(getContext(), serviceOrder.getServiceOrderId(), Integer.valueOf(0)));
    }

    /**
     * Runs on an RxBus post with this tag and asks the SmartRefreshLayout to start a refresh.
     */
    @Subscribe(tag = 66050)
    public void buyerServiceOrderUpdate(Object event) {
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further bus events from reaching a destroyed
        // fragment.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
