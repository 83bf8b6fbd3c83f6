/*
 * Shows the income earned through invited users: a header with the user's own info, total amount
 * and invite count, above a paged list of money flows. Loading runs in two stages:
 * loadInviteSummary leads to showInviteSummary, which resets pageIndex to 1 and requests the first
 * page of flows, and showInviteFlows then replaces or appends the adapter data. Pull-to-refresh
 * and the reload button both restart at the summary stage, and load-more increments pageIndex and
 * requests the next page. One ViewController serves both the header and the empty-state layout for
 * their navigation clicks.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ItemRelationalIncomeHeaderBinding;
import com.lannedex.yibang.databinding.LayoutProfitDetailsBinding;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.user.InviterMoneyFlow;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.user.activity.adapter.RelationalIncomeAdapter;
import com.lannedex.yibang.ui.user.activity.p.RelationalIncomeContract;
import com.lannedex.yibang.ui.user.activity.p.RelationalIncomePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的关系人收益
 */
public class RelationalIncomeActivity
        extends BaseActivity<RelationalIncomePresenter, LayoutTitleRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , MultiStateView.StateListener
        , OnRefreshListener
        , RelationalIncomeContract.View{

    private RelationalIncomeAdapter incomeAdapter;
    private ItemRelationalIncomeHeaderBinding headerBinding;
    /**
     * Shared by the header and the empty-state bindings; it is created in initView before
     * initHeader, which needs it.
     */
    private ViewController viewController;
    /**
     * Set to 1 by each summary and incremented once per load-more request.
     */
    private Integer pageIndex;
    /**
     * Holds the last non-null invite count; it starts at the int default of 0.
     */
    private int totalCount;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        setTitle("我的关系人收益");
        setRightIcon(R.drawable.icon_chat_search, this);
        ImageView view = (ImageView) findView(R.id.iv_title_right);

        JoyUtils.setReloadListener(binding.multiStateView, this);
        viewController = new ViewController();
        LayoutProfitDetailsBinding viewBinding = DataBindingUtil.inflate(getLayoutInflater()
                , R.layout.layout_profit_details, null, false);
        viewBinding.setViewController(viewController);

        // The empty state uses layout_profit_details, bound to viewController, so its buttons can
        // open other screens.
        this.binding.multiStateView.setViewForState(viewBinding.getRoot(), MultiStateView.VIEW_STATE_EMPTY);

        this.binding.refreshLayout.setOnRefreshListener(this);

        // Starts with no data; showInviteFlows fills it.
        this.incomeAdapter = new RelationalIncomeAdapter(null);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.incomeAdapter.bindToRecyclerView(this.binding.recyclerView);
        this.incomeAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        this.incomeAdapter.setOnItemClickListener(this);

        // Must follow the adapter setup because initHeader adds its view to incomeAdapter.
        initHeader();
        presenter.loadInviteSummary();
    }

    private void initHeader() {
        // The null check makes sure the header is inflated and added to the adapter only once.
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater()
                    , R.layout.item_relational_income_header, null, false);
            headerBinding.setViewController(viewController);

            // The header's UserInfo is built from locally stored values through JoyUtils, not from
            // the summary response.
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(JoyUtils.getUserId());
            userInfo.setUserNickName(JoyUtils.getUserNickName());
            userInfo.setUserHeadIcon(JoyUtils.getDefaultUserIcon());
            userInfo.setUserSex(JoyUtils.getUserSex());
            userInfo.setRealAuthStatus(JoyUtils.getUserRealAuth());
            userInfo.setZmxyAuthStatus(JoyUtils.getUserZmxyAuth());
            headerBinding.setUserInfo(userInfo);

            incomeAdapter.addHeaderView(headerBinding.getRoot());
        }
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void showInviteSummary(BigDecimal amount, Integer inviteCount) {
        if (headerBinding != null) {
            if (amount != null) {
                headerBinding.setAmount(amount);
            }
            // totalCount keeps its previous value when inviteCount is null.
            if (NumberUtils.isNotNull(inviteCount)) {
                headerBinding.setPosition(inviteCount);
                totalCount = inviteCount;
            }
        }
        // Every summary, whether from the first load, a refresh or a reload, restarts paging at
        // page 1.
        pageIndex = NumberConfig.ONE;

        if (presenter != null) {
            presenter.loadInviteFlows(pageIndex);
        }
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            if (NumberUtils.isNotNull(totalCount)) {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void onFlowsLoadError() {

    }

    @Override
    public void onSummaryLoadError() {
        // Ends the refresh spinner and shows the error state, from which btn_reload restarts the
        // summary stage.
        binding.refreshLayout.finishRefresh();
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showInviteFlows(List<InviterMoneyFlow> list, List<UserInfo> userInfoList, Integer currentPage, Integer pageSize) {
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // User info is added for every page, including pages that are appended.
        incomeAdapter.addUserInfoList(userInfoList);

        // Page 1 replaces the list: setNewData(null) clears the old rows and addData adds the new
        // ones; later pages only append.
        if (NumberUtils.isEqual(NumberConfig.ONE, currentPage)) {
            incomeAdapter.setNewData(null);
            incomeAdapter.addData(list);

            //下拉刷新时，重新注册监听
            incomeAdapter.setOnLoadMoreListener(this, binding.recyclerView);

            // Placeholder rows are used only when page 1 is empty and the adapter reports no empty
            // view.
            if (NumberUtils.compare(incomeAdapter.getEmptyViewCount(), CompareOperator.ELT, 0) && CollectionUtils.isEmpty(list)) {
                incomeAdapter.setPlaceholderData();
                //没有实际数据时的占位数据不需要监听更多
                incomeAdapter.setOnLoadMoreListener(null, binding.recyclerView);
            }
        } else {
            incomeAdapter.addData(list);
        }

        binding.refreshLayout.finishRefresh();
        // A short page ends paging: with pageSize 20, 12 rows call loadMoreEnd, and 20 rows call
        // loadMoreComplete so more can be requested; an empty or null list has size 0 and ends
        // paging as well.
        if (NumberUtils.compare(list.size(), CompareOperator.LT, pageSize)) {
            incomeAdapter.loadMoreEnd();
        } else {
            incomeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Shows the loading state and restarts at the summary, which in turn reloads page
                // 1.
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadInviteSummary();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so after page 1 the next call asks for page 2.
        pageIndex++;
        presenter.loadInviteFlows(pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadInviteSummary();
        }
    }

    @Override
    public void onStateChanged(int viewState) {
        ToolLog.log("onStateChanged; viewState: " + viewState);
    }

    /**
     * 功能描述：头部和空数据布局中的点击处理
     */
    public class ViewController {

        @CheckLogin
        @SingleClick
        public void setUp(View view) {
            Intent intent = new Intent();
            // The outer activity provides the context and starts the screen; the same pattern is
            // used in toUserInvite.
            intent.setClass(getActivity().getContext(), UserInfoActivity.class);
            getActivity().startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toUserInvite (View view) {
            Intent intent = new Intent();
            intent.setClass(getActivity().getContext(), UserInviteActivity.class);
            getActivity().startActivity(intent);
        }

        /**
         * Works because ViewController is a non-static inner class bound to its enclosing
         * activity.
         */
        private RelationalIncomeActivity getActivity () {
            return RelationalIncomeActivity.this;
        }
    }
}
