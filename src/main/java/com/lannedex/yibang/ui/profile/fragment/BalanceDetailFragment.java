/*
 * Shows a paged, pull-to-refresh list of money flow records filtered by a type string taken from
 * the fragment arguments. initView sets up the list and asks for the first page. Refresh and
 * load-more both ask the presenter for a page. The presenter answers through showBalanceDetail or
 * showError, which switch the MultiStateView and stop the refresh and load-more indicators.
 * Tapping a row opens a detail screen for that record.
 */
package com.lannedex.yibang.ui.profile.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutBalanceDetailNoDataBinding;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.user.UserMoneyFlow;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.profile.activity.CapitalFlowDetailActivity;
import com.lannedex.yibang.ui.profile.fragment.adapter.BalanceDetailAdapter;
import com.lannedex.yibang.ui.profile.fragment.p.BalanceDetailContract;
import com.lannedex.yibang.ui.profile.fragment.p.BalanceDetailsPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailFragment extends BaseFragment<BalanceDetailsPresenter, LayoutPullListBaseBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, BalanceDetailContract.View {
    /**
     * Page number last requested. Refresh resets it to 1, and each load-more increments it before
     * sending the request.
     */
    private Integer pageNum = 1;
    /**
     * Filter sent to the presenter as moneyFlowType; it also picks the empty-list message in
     * showBalanceDetail.
     */
    private String flowType;
    private BalanceDetailAdapter adapter;

    /**
     * Stores the type under the "type" argument key, which initView reads back.
     */
    public static BalanceDetailFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        BalanceDetailFragment fragment = new BalanceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    @Override
    public void initView() {
        flowType = getArguments().getString("type");

        // The list starts with no data; rows arrive only through showBalanceDetail.
        adapter = new BalanceDetailAdapter(R.layout.item_balance_detail, null);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        JoyUtils.setReloadClickListener(binding.stateView, this);
        binding.smartRefresh.setOnRefreshListener(this);

        // Loads the first page straight away; nothing is requested if the presenter is still null
        // at this point.
        onRefresh(null);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // loading state
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void showBalanceDetail(List<UserMoneyFlow> pageRows, List<UserInfo> userHeadList, Integer pageNum, Integer pageSize) {
        // User info is added before the rows, so rows bound by setNewData or addData can already
        // look up their avatars.
        adapter.addUserInfoList(userHeadList);
        if (CollectionUtils.isEmpty(pageRows)) {
            pageRows = new ArrayList<>();
        }
        // Chooses between replacing and appending by the page number the response returned, not by
        // the pageNum field. A value equal to NumberConfig.ONE_ALT replaces the list; any other
        // value appends to it.
        if (NumberUtils.isEqual(NumberConfig.ONE_ALT, pageNum)) {
            adapter.setNewData(pageRows);
            if (CollectionUtils.isEmpty(pageRows)) {
                String emtypText = null;
                // Each of the three known flow types gets its own message; any other type leaves
                // the text null.
                switch (flowType) {
                    case "":
                        emtypText = "暂无记录";
                        break;
                    case "income":
                        emtypText = "暂无收入";
                        break;
                    case "cost":
                        emtypText = "暂无支出";
                        break;
                }
                // The empty view is inflated again for each empty first page, so it always carries
                // the current message.
                LayoutBalanceDetailNoDataBinding noDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_balance_detail_no_data, null, false);
                noDataBinding.setEmptyText(emtypText);
                adapter.setEmptyView(noDataBinding.getRoot());
            }
        } else {
            adapter.addData(pageRows);
        }
        // content state
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Runs for both refresh and load-more responses, so the pull-to-refresh spinner stops
        // whenever a page arrives.
        binding.smartRefresh.finishRefresh();
        // A page with fewer than AppConfig.maxCount rows counts as the last one and turns off
        // further load-more; a full page keeps it on.
        if (NumberUtils.compare(pageRows.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError() {
        // error state
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // Increments first, so after a refresh (pageNum 1) the first load-more asks for page
            // 2.
            presenter.loadBalanceDetail(++pageNum, flowType);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (presenter != null) {
            // Resetting here makes the next load-more continue from page 2 after a
            // pull-to-refresh.
            pageNum = 1;
            presenter.loadBalanceDetail(pageNum, flowType);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped record from the adapter passed to the callback and looks up its target
        // user on this fragment's adapter. Both are passed to CapitalFlowDetailActivity as the
        // "payDetail" and "userInfo" extras.
        UserMoneyFlow userMoneyFlow = ((List<UserMoneyFlow>) adapter.getData()).get(position);
        UserInfo userInfo = this.adapter.getUserInfo(userMoneyFlow.getTargetUserId());
        Intent intent = new Intent(getContext(), CapitalFlowDetailActivity.class);
        intent.putExtra("payDetail", userMoneyFlow);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }
}
