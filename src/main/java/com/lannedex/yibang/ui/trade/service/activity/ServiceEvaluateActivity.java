/*
 * Shows a paged list of evaluations for one service, loaded through the presenter and drawn by the
 * adapter inside a pull-to-refresh list with a multi-state view. initParams reads serviceId, and
 * every load passes it with currentPage to presenter.loadEvaluates. The first load, refresh,
 * reload and load-more differ only in the page they request. The presenter replies through
 * showEvaluates or showEvaluatesFailed, which fill the adapter and stop the indicators. Tapping a
 * row's user block opens that user's homepage, using user info cached in the adapter.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.trade.service.activity.adapter.EvaluateAdapter;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceEvaluateContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceEvaluatePresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ServiceEvaluateActivity extends BaseActivity<ServiceEvaluatePresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ServiceEvaluateContract.View {

    /**
     * Stays 0 when neither the bundle nor the intent carries "serviceId". It is saved in
     * onSaveInstanceState so initParams can read it back from the bundle.
     */
    private int serviceId;

    private EvaluateAdapter adapter;

    /**
     * Page last requested: the first load, reload and refresh reset it, and load-more adds one.
     */
    private Integer currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        setToolbarTitle("全部评价");
        // Starts with no data; rows arrive only through showEvaluates.
        adapter = new EvaluateAdapter(R.layout.item_evaluate_detail, null);

        adapter.setOnItemChildClickListener(this);
        // Binding to the recycler view lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        // Routes the error view's reload button to onNoDoubleClick.
        JoyUtils.setReloadClickListener(binding.stateView, this);
        currentPage = NumberConfig.ONE_ALT;
        presenter.loadEvaluates(serviceId, currentPage);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                // The loading state replaces the error view while the new first-page request is
                // pending.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                currentPage = NumberConfig.ONE_ALT;
                presenter.loadEvaluates(serviceId, currentPage);
                break;
            default:
                break;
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
    public boolean initParams(@Nullable Bundle arguments) {
        if (arguments == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // With no bundle the id comes from the launching intent, under the same key that
                // getStartIntent writes.
                serviceId = intent.getIntExtra("serviceId", 0);
            }
        } else {
            serviceId = arguments.getInt("serviceId", 0);
        }
        return super.initParams(arguments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one initParams reads, so the id survives the activity being
        // recreated.
        outState.putInt("serviceId", serviceId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh restarts paging from the first page; showEvaluates then replaces the
        // rows.
        currentPage = AppConstants.FIRST_PAGE;
        presenter.loadEvaluates(serviceId, currentPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.ll_user_info: {
                Evaluate evaluate = (Evaluate) adapter.getItem(position);
                // The evaluator's profile is looked up in the adapter's cache, which
                // addUserInfoList fills. If the profile is missing, the tap does nothing.
                UserInfo userInfo = this.adapter.getUserInfo(evaluate.getEvaluateUserId());
                if (userInfo != null) {
                    startActivity(UserHomepageActivity.newIntent(ServiceEvaluateActivity.this, userInfo.getUserId()));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showEvaluatesFailed() {
        // Both the refresh and load-more indicators are stopped so neither keeps spinning after a
        // failed load.
        binding.refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
        // The whole list is swapped for the error view, even after a failed load-more; reload then
        // starts again from page one.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showEvaluates(List<Evaluate> evaluates, List<UserInfo> userInfos, Integer currentPage, Integer pageSize) {
        // User infos are cached before the rows are added, so rows being bound can find their
        // evaluator's profile.
        adapter.addUserInfoList(userInfos);

        // A null result becomes an empty list, so page one still clears the old rows and the size
        // check below still works.
        if (CollectionUtils.isEmpty(evaluates)) {
            evaluates = new ArrayList<>();
        }
        // Uses the page number the presenter passes back. Page one replaces all rows, so a refresh
        // drops pages loaded before it; any other page is appended.
        if (NumberUtils.isEqual(NumberConfig.ONE_ALT, currentPage)) {
            adapter.replaceData(evaluates);
        } else {
            adapter.addData(evaluates);
        }
        // A short page marks the end. If PAGE_SIZE were 10, 7 rows call loadMoreEnd, which stops
        // further load-more. 10 rows allow another request, and an empty reply to it ends paging.
        if (NumberUtils.compare(evaluates.size(), CompareOperator.LT, AppConfig.PAGE_SIZE)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        binding.refreshLayout.finishRefresh();
    }

    public static Intent getStartIntent(Context context, Integer serviceId) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceEvaluateActivity.class);
        intent.putExtra("serviceId", serviceId);
        return intent;
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested, and showEvaluates appends its rows because the page is not
        // one.
        currentPage = currentPage + 1;
        presenter.loadEvaluates(serviceId, currentPage);
    }
}
