/*
 * Shows one user's evaluations as a paged list that supports pull-to-refresh and load-more. The
 * user id comes from the "userId" extra or from saved state. initView wires the adapter, the
 * refresh layout and the reload button, then asks the presenter for the first page. Results come
 * back through showEvaluates or showEvaluateError. All of these share pageIndex: refresh and
 * reload reset it to AppConstants.oneStatus, load-more raises it before the request, and a failed
 * later page steps it back. Tapping a child view in a row opens the homepage of that evaluation's
 * author.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.trade.service.activity.adapter.EvaluateAdapter;
import com.lannedex.yibang.ui.user.activity.p.UserEvaluateContract;
import com.lannedex.yibang.ui.user.activity.p.UserEvaluatePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateActivity extends BaseActivity<UserEvaluatePresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, UserEvaluateContract.View {
    private EvaluateAdapter adapter;
    /**
     * Read in initParams, with 0 when the key is missing. onSaveInstanceState stores it with
     * putInt, which unboxes it, so it must be non-null by the time state is saved.
     */
    private Integer userId;

    /**
     * The page most recently requested. initView overwrites it with AppConstants.oneStatus before
     * the first load.
     */
    private Integer pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void initView() {
        setToolbarTitle("全部评价");
        // The adapter starts with no data. Rows arrive only through setNewData or addData in
        // showEvaluates.
        adapter = new EvaluateAdapter(R.layout.item_evaluate_detail,null);
        adapter.setOnItemChildClickListener(this);
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the list end is reached.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new NormaDividerItemDecoration(getActivityContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        JoyUtils.setReloadListener(binding.stateLayout, this);
        pageIndex = AppConstants.oneStatus;
        presenter.loadEvaluates(userId, pageIndex);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);
                pageIndex = AppConstants.oneStatus;
                presenter.loadEvaluates(userId, pageIndex);
                break;
        }
    }

    @Override
    public void showEvaluates(List<Evaluate> evaluates, List<UserInfo> userInfoList, Integer index, Integer pageSize) {
        // User records are added before the rows are set. onItemChildClick later finds a row's
        // author through adapter.getUserInfo(evaluateUserId).
        adapter.addUserInfoList(userInfoList);

        // A null or empty page becomes an empty list. That way the size check below works, and
        // setNewData clears the old rows on a first page.
        if (CollectionUtils.isEmpty(evaluates)) {
            evaluates = new ArrayList<>();
        }
        // The first page replaces the data and installs the empty-data layout once, when no empty
        // view exists yet. Any other page appends.
        if (NumberUtils.isEqual(index, AppConstants.oneStatus)) {
            adapter.setNewData(evaluates);
            if (NumberUtils.compare(adapter.getEmptyViewCount(), CompareOperator.ELT, 0)) {
                adapter.setEmptyView(R.layout.layout_all_evaluate_no_data);
            }
        } else {
            adapter.addData(evaluates);
        }

        // The size of the received list decides whether more pages exist. If maxCount were 10, a
        // page of 7 rows calls loadMoreEnd and stops further requests, while a full 10 calls
        // loadMoreComplete so scrolling can ask for the next page.
        if(NumberUtils.compare(evaluates.size(),CompareOperator.LT,AppConfig.maxCount)){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
        binding.refreshLayout.finishRefresh();
        binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showEvaluateError() {
        binding.refreshLayout.finishRefresh();
        // A failed first page shows the error state, whose reload button restarts at page one. A
        // failed later page undoes the increment from onLoadMoreRequested, so the retry from
        // loadMoreFail asks for the same page again.
        if (NumberUtils.isEqual(pageIndex, AppConstants.oneStatus)) {
            binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_ERROR);
            adapter.loadMoreComplete();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            pageIndex = AppConstants.oneStatus;
            presenter.loadEvaluates(userId, pageIndex);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {

            // Raised before the request. showEvaluateError decrements it if this page fails.
            pageIndex ++;
            presenter.loadEvaluates(userId,pageIndex);
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A restored bundle takes priority over the launching intent.
            userId = bundle.getInt("userId",0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userId = intent.getIntExtra("userId",0);
            }
        }
        return super.initParams(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("userId",userId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the field, not the adapter parameter. The position indexes straight into its data,
        // and the allNotEmpty check keeps get from running on an empty list.
        List<Evaluate> evaluates = this.adapter.getData();
        if(CollectionUtils.allNotEmpty(evaluates)){
            Evaluate evaluate = evaluates.get(position);
            if(evaluate != null){
                // A null author id becomes AppConstants.zeroStatus. If no user record matches, the
                // tap does nothing.
                Integer evaluateUserId = NumberUtils.valueOrDefault(evaluate.getEvaluateUserId(), AppConstants.zeroStatus);
                UserInfo userInfo = this.adapter.getUserInfo(evaluateUserId);
                if (userInfo != null) {
                    startActivity(UserHomepageActivity.newIntent(getActivityContext(),userInfo.getUserId()));
                }
            }
        }
    }
}
