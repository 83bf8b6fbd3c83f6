package com.lannedex.yibang.ui.trade.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lannedex.yibang.domain.trade.ApplyDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.order.PayOrderActivity;
import com.lannedex.yibang.ui.trade.activity.contract.ApplyToMeContract;
import com.lannedex.yibang.ui.trade.activity.presenter.ApplyToMePresenter;
import com.lannedex.yibang.ui.trade.adapter.ApplyToMeAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ApplyToMeFragment extends BaseFragment<ApplyToMePresenter, LayoutRefreshListBaseBinding>
        implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener,
        ApplyToMeContract.View {

    public static ApplyToMeFragment newInstance() {
        return new ApplyToMeFragment();
    }

    private ApplyToMeAdapter adapter;
    /**
     * 当前应用的页数
     */
    protected int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_base;
    }

    @Override
    public void initView() {
        JoyUtils.setReloadListener(binding.multiStateView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dp2px(getContext(), 10.0F)));
        adapter = new ApplyToMeAdapter(R.layout.item_apply_to_me, null);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        RxBus.getInstance().register(this);

        // Loads the first page at once; if the presenter is not attached yet, the call does
        // nothing.
        onRefresh(null);

        IntentFilter filter = new IntentFilter();
        filter.addAction("push_notify_apply_to_me");
        // Registered on the host activity, so it must be unregistered in onDestroy or the receiver
        // leaks with the activity.
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A push broadcast reloads from the first page, dropping any pages already appended.
            onRefresh(null);
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<ApplyDo> data = this.adapter.getData();
        // Guards against a position that no longer exists after the list changed.
        if (CollectionUtils.sizeOf(data) > position) {
            ApplyDo item = data.get(position);
            switch (view.getId()) {
                case R.id.btn_accept: // 接受
                    presenter.acceptApply(item.getId(), position);
                    break;
                case R.id.btn_refuse: // 拒绝
                    presenter.rejectApply(item.getId(), position);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().unregister(this);
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            // Cleared so a repeated onDestroy does not unregister twice, which would throw
            // IllegalArgumentException.
            refreshReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request; showApplyList uses the page it gets back to
        // decide between appending and replacing.
        pageIndex++;
        if (presenter != null) {
            presenter.loadApplyPage(pageIndex);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadApplyPage(pageIndex);
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void showApplyList(List<ApplyDo> appList, List<UserInfo> userList, Integer pageIndex) {
        // User info goes in before the rows so lookups by user id work for them.
        adapter.addUserInfoList(userList);
        if (CollectionUtils.isEmpty(appList)) {
            // An empty list replaces null so size() below cannot throw.
            appList = new ArrayList<>();
        }
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The first page replaces the list and later pages are appended. An empty first page shows
        // state 2, the empty state.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(appList);
            if (CollectionUtils.isEmpty(appList)) {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(appList);
        }
        binding.smartRefreshLayout.finishRefresh();

        // A short page marks the end: if maxCount were 10 and 7 rows came back, load-more stops.
        if (NumberUtils.compare(appList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showApplyPageFailed(int failedPage) {
        // Both loading indicators are stopped whatever failedPage is.
        if (NumberUtils.isEqual(failedPage, AppConfig.defaultIndex)) {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            adapter.loadMoreComplete();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showApplyRejected(int applyId, int position) {
        List<ApplyDo> data = adapter.getData();
        if (CollectionUtils.sizeOf(data) > position) {
            ApplyDo item = data.get(position);
            // Removes the row only if the row at position still has this id; otherwise the list
            // changed meanwhile and is reloaded.
            if (NumberUtils.isEqual(applyId, item.getId())) {
                // remove() changes the list held in data, so the size check below sees the
                // removal.
                adapter.remove(position);

                // 如果是到0了直接显示空的状态
                if (CollectionUtils.sizeOf(data) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            } else {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }

    @Override
    public void showRejectFailed(int position) {

    }

    @Override
    public void showOrderDetail(OrderDo orderDetail, int applyId, int position) {
        List<ApplyDo> data = adapter.getData();
        if (CollectionUtils.sizeOf(data) > position) {
            ApplyDo item = data.get(position);
            if (NumberUtils.isEqual(applyId, item.getId())) {
                adapter.remove(position);

                // 如果是到0了直接显示空的状态
                if (CollectionUtils.sizeOf(data) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            } else {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }

            // item was read before removal, so its user id is still usable here.
            if (orderDetail != null) {
                UserInfo info = adapter.getUserInfo(item.getUserId());
                startActivity(PayOrderActivity.newServiceIntent(getContext(), orderDetail, info));
            }
        }
    }

    @Override
    public void showAcceptFailed(int position) {

    }
}
