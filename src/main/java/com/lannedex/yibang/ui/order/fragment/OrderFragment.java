/*
 * Lists one category of orders, chosen by the status argument, in a pull-to-refresh list with
 * paged load-more. Loading is lazy: tryLoadData waits until the view exists and the page is
 * visible, then triggers the refresh layout. The layout's onRefresh resets page to 1 and asks the
 * presenter for the list that matches status. The presenter answers through onOrdersLoaded, which
 * replaces or appends rows, while onLoadMoreRequested advances page. A successful order action or
 * bus tag 65544 re-runs the refresh, and the fragment stays registered on RxBus from initView
 * until onDestroy.
 */
package com.lannedex.yibang.ui.order.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lannedex.baselib.helper.PhoneUtils;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.RefreshListBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Order;
import com.lannedex.yibang.ui.order.fragment.contract.OrderContract;
import com.lannedex.yibang.ui.order.fragment.contract.OrderActionListener;
import com.lannedex.yibang.ui.order.fragment.adapter.OrderAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderFragment extends BaseFragment<OrderActionListener, RefreshListBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshLoadmoreListener ,OrderContract.View {

    private OrderAdapter adapter;
    private boolean viewCreated;
    private boolean userVisible;
    /**
     * Set to 1 by each refresh and incremented before each load-more request. It is null until the
     * first onRefresh.
     */
    private Integer page;
    /**
     * 0 and 1 select service orders, 2 and 3 select demand orders, and any other value loads
     * nothing.
     */
    private Integer status;
    private Integer type;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLoadData();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both values are stored as ints, so neither may be null. initView reads them back by the same
     * keys.
     */
    public static OrderFragment newInstance(Integer type,Integer status) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("status",status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_base;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before or after onActivityCreated, and recording the flag
        // lets whichever comes second start the load. For example, if the page becomes visible
        // first and the view is created later, the load runs once, from onActivityCreated.
        if (getUserVisibleHint()) {
            userVisible = true;
            tryLoadData();
        } else {
            userVisible = false;
        }
    }

    /**
     * 防止数据多次加载
     */
    private void tryLoadData() {
        // Both flags are cleared after the load, so a later visibility change alone does not
        // reload. Only a new onActivityCreated re-arms viewCreated.
        if (viewCreated && userVisible) {
            refreshData();
            viewCreated = false;
            userVisible = false;
        }
    }

    /** 刷新数据 */
    private void refreshData() {
        // autoRefresh plays the header animation and reaches onRefresh through the listener set in
        // initView, so every full reload goes through onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        status = bundle.getInt("status");
        type = bundle.getInt("type");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no rows and receives status and presenter, so each row can
        // render and act for its order category.
        adapter = new OrderAdapter(R.layout.item_order, null,status,presenter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child carries the phone number as its tag. The call is placed only
                // after the user confirms in the dialog.
                final String phone = (String) view.getTag();
                new AlertDialog.Builder(getContext()).setTitle("拨打电话")
                        .setMessage("您是否要联系对方")
                        .setPositiveButton("联系", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PhoneUtils.callPhone(getContext(),phone);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
            }
        });
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        // The cast requires the layout's header to be a ClassicsHeader. The header's timestamp is
        // shown as month, day, hour and minute.
        ClassicsHeader refreshHeader = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        refreshHeader.setLastUpdateTime(new Date());
        refreshHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);

        // This registration pairs with the unregister in onDestroy. Without it, updateEvaluate
        // would never receive tag 65544.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Nothing loads until a presenter is attached. page is reset here because load-more only
        // ever increments it.
        if (presenter != null) {
            page = 1;
            switch (status){
                case 0:
                    // Each refresh also clears the stored read flag for its group: the service
                    // flag for status 0 and 1, the demand flag for 2 and 3.
                    SharedPrefs.getInstance().putBoolean("serviceReadState", false);
                    presenter.loadPendingServiceOrders(page);
                    break;
                case 1:
                    SharedPrefs.getInstance().putBoolean("serviceReadState", false);
                    presenter.loadConfirmingServiceOrders(page);
                    break;
                case 2:
                    SharedPrefs.getInstance().putBoolean("demandReadState", false);
                    presenter.loadPendingDemandOrders(page);
                    break;
                case 3:
                    SharedPrefs.getInstance().putBoolean("demandReadState", false);
                    presenter.loadConfirmingDemandOrders(page);
                    break;
            }
        }
    }


    @Override
    public void onOrdersLoaded(List<Order> orders, int page) {
        ClassicsHeader refreshHeader = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        refreshHeader.setLastUpdateTime(new Date());
        // Page 1 replaces the list and later pages append. A page of fewer than 10 ends load-more:
        // page 3 with 7 orders is appended and no further page is requested, while a page of 10
        // keeps load-more open.
        if (page == 1) {
            adapter.setNewData(orders);
        } else {
            adapter.addData(orders);
        }
        // Stops the header spinner. This call is also reached when the result came from a
        // load-more request.
        binding.refreshLayout.finishRefresh();
        if (orders.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onOrderActionResult(ResponseData responseData, int accept) {
        // Only a result of 1 reloads the list. The accept value is not used here.
        if (responseData.getResult()==1){
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes before the request, so the first load-more after a refresh asks for
        // page 2. The switch mirrors onRefresh but leaves the read flags untouched.
        page++;
        switch (status){
            case 0:
                presenter.loadPendingServiceOrders(page);
                break;
            case 1:
                presenter.loadConfirmingServiceOrders(page);
                break;
            case 2:
                presenter.loadPendingDemandOrders(page);
                break;
            case 3:
                presenter.loadConfirmingDemandOrders(page);
                break;
        }
    }

    @Subscribe(tag = 65544)
    public void updateEvaluate(String s) {
        // The string payload is ignored. The event only triggers a full reload starting from page
        // 1.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Order order = (Order) this.adapter.getData().get(position);
    }
}
