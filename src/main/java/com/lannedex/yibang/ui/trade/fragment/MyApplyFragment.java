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
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.trade.activity.contract.MyApplyContract;
import com.lannedex.yibang.ui.trade.activity.presenter.MyApplyPresenter;
import com.lannedex.yibang.ui.trade.adapter.MyApplicationAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyApplyFragment extends BaseFragment<MyApplyPresenter, LayoutRefreshListBaseBinding>
        implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener,
        MyApplyContract.View {

    public static MyApplyFragment newInstance() {
        return new MyApplyFragment();
    }

    private MyApplicationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_base;
    }

    /**
     * 当前应用的页数
     */
    protected int pageIndex;

    @Override
    public void initView() {
        JoyUtils.setReloadListener(binding.multiStateView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dp2px(getContext(), 10.0F)));
        adapter = new MyApplicationAdapter(R.layout.item_my_apply, null);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        // Loads the first page at once; it is skipped if the presenter is not attached yet.
        onRefresh(null);
        RxBus.getInstance().register(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("push_notify_my_apply");
        // The anonymous receiver holds this fragment, so it is unregistered in onDestroy.
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A push reloads from the first page, discarding appended pages.
            onRefresh(null);
        }
    };

    @Override
    public void onDestroy() {
        RxBus.getInstance().unregister(this);
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            // Nulled so onDestroy never unregisters twice; a second unregister would throw
            // IllegalArgumentException.
            refreshReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<ApplyDo> data = this.adapter.getData();
        // Skips clicks whose position is past the current list size.
        if (CollectionUtils.sizeOf(data) > position) {
            ApplyDo item = data.get(position);
            switch (view.getId()) {
                case R.id.btn_cancel: //取消
                    presenter.cancelApply(item.getId(), position);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request; showMyApplies replaces or appends according to the page
        // index it receives.
        pageIndex++;
        if (presenter != null) {
            presenter.loadMyApplies(pageIndex);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadMyApplies(pageIndex);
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
    public void showMyApplies(List<ApplyDo> applies, List<UserInfo> userList, Integer pageIndex) {
        adapter.addUserInfoList(userList);
        if (CollectionUtils.isEmpty(applies)) {
            // Null becomes an empty list so size() below cannot throw.
            applies = new ArrayList<>();
        }
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Only the first page replaces the rows; an empty first page switches to the empty state
        // 2.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(applies);
            if (CollectionUtils.isEmpty(applies)) {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(applies);
        }
        binding.smartRefreshLayout.finishRefresh();

        // Fewer rows than maxCount means no more pages: with maxCount 10, a page of 7 ends
        // load-more.
        if (NumberUtils.compare(applies.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showApplyPageFailed(int failedPage) {
        // Whatever failedPage is, both loading indicators are stopped below.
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
    public void showCancelResult(int applyTradeId, int position) {
        List<ApplyDo> data = adapter.getData();
        if (CollectionUtils.sizeOf(data) > position) {
            ApplyDo item = data.get(position);
            // Removes the row only if the row at position still has this id; a mismatch means the
            // list moved, so it is reloaded.
            if (NumberUtils.isEqual(applyTradeId, item.getId())) {
                // remove() edits the same list held in data, so the size check below sees it.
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
    public void showCancelFailed(int position) {

    }
}
