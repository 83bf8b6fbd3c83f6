/*
 * Shows the current user's paid share plans as a paged list that supports pull-to-refresh, a
 * reload button on the error view and scroll-to-load-more. Each way of loading sets or raises
 * pageNo and calls presenter.loadPayShareList. The presenter answers with showPayShareList, with
 * showLoadError, which turns back a failed page number, or with showPlanDeleted after a deletion.
 * Child views of each row open the plan page, delete the plan after a confirmation, or open
 * UserShareHistoryActivity for that plan.
 */
package com.lannedex.yibang.ui.share.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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
import com.lannedex.yibang.databinding.LayoutShareListNoDataBinding;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.share.ShareUserPlan;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.share.activity.adapter.ShareUserPlanAdapter;
import com.lannedex.yibang.ui.share.activity.p.UserPayShareListContract;
import com.lannedex.yibang.ui.share.activity.p.UserPayShareListPresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分享计划列表
 * Refer to com.lannedex.yibang.ui.share.activity.p.
 */
public class UserSharePlanListActivity extends BaseActivity<UserPayShareListPresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, UserPayShareListContract.View {

    /**
     * Holds the ShareUserPlan list; the positions passed to showPlanDeleted index into it.
     */
    private ShareUserPlanAdapter planAdapter;
    private LayoutShareListNoDataBinding noDataBinding;
    /**
     * Page of the latest request: page one on start, reload and refresh, plus one on each
     * load-more, and minus one again when a load-more fails.
     */
    private Integer pageNo;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void initView() {
        setToolbarTitle("我的有偿分享");
        // recycle view
        planAdapter = new ShareUserPlanAdapter(R.layout.item_user_pay_share, null);
        planAdapter.setOnLoadMoreListener(this, binding.recyclerView); // 监听滑动加载
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(this, ToolDensity.dp2px(getContext(), 10f)));
        binding.recyclerView.setAdapter(planAdapter);
        binding.smartRefresh.setOnRefreshListener(this);
        planAdapter.setOnItemChildClickListener(this);
        // loading view
        JoyUtils.setReloadListener(binding.loadingView, this);
        // loading data
        pageNo = AppConstants.oneStatus;
        presenter.loadPayShareList(pageNo);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Reload shows the loading state and starts again from page one.
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.loadingView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                pageNo = AppConstants.oneStatus;
                presenter.loadPayShareList(pageNo);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a presenter, pageNo is left unchanged, so no page number is skipped.
        if (presenter != null) {
            pageNo++;
            presenter.loadPayShareList(pageNo);
        }
    }

    @Override
    protected void onDestroy() {
        noDataBinding = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Pull-to-refresh always restarts from page one, and the result replaces the list.
            pageNo = AppConstants.oneStatus;
            presenter.loadPayShareList(pageNo);
        }
    }

    @Override
    public void showPayShareList(List<ShareUserPlan> items, Integer pageNo, Integer pageSize) {
        // 列表数据
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        // 刷新/加载状态
        binding.smartRefresh.finishRefresh();
        // Page one is recognized by comparison with NumberConfig.ONE_ALT; only that page replaces
        // the data and may show the "never shared" empty view.
        if (NumberUtils.isEqual(pageNo, NumberConfig.ONE_ALT)) {
            planAdapter.setNewData(items);
            if (items.isEmpty()) {

                if (noDataBinding == null)
                    noDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_share_list_no_data, null, false);
                noDataBinding.tvText.setText("还没有分享过哦");
                planAdapter.setEmptyView(noDataBinding.getRoot());
            }
        } else {
            planAdapter.addData(items);
        }
        // LoadingView状态
        binding.loadingView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // A short page means the last page. Example with maxCount 10: 7 items ends load-more, and
        // 10 items keeps it enabled.
        if (NumberUtils.compare(items.size(), CompareOperator.LT, AppConfig.maxCount)) {
            planAdapter.loadMoreEnd();
        } else {
            planAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showPlanDeleted(Integer position) {
        // The position is the one deletePayShare was called with when the user confirmed.
        planAdapter.remove(position);
    }

    @Override
    public void showLoadError() {
        if (binding != null && binding.smartRefresh != null)
            binding.smartRefresh.finishRefresh();
        if (planAdapter != null)
            planAdapter.loadMoreComplete();
        // Turns back a failed load-more so that the next attempt asks for the same page. Example:
        // page 3 fails, pageNo goes back to 2, and the next load-more asks for 3 again. Page one
        // is never lowered.
        if (pageNo != null && pageNo > AppConstants.oneStatus)
            pageNo--;
        // The whole loading view switches to the error state, which exposes btn_reload.
        binding.loadingView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adp, View view, int pos) {
        // The adapter's data list lines up with pos, since the adapter holds only plans.
        List<ShareUserPlan> planList = adp.getData();
        ShareUserPlan plan = planList.get(pos);
        switch (view.getId()) {
            case R.id.share_content: {
                // Plans of type AppConstants.hundredTwentyCode open a web page; every other type
                // opens the service detail by goods id.
                if (NumberUtils.isEqual(plan.getPlanType(), AppConstants.hundredTwentyCode)) {
                    String planUrl = plan.getPlanPageUrl();
                    // Any URL that starts with "http", including "https", is opened; null or other
                    // URLs show the data-error toast.
                    if (planUrl != null && planUrl.startsWith("http"))
                        startActivity(H5PageActivity.createActionIntent(getContext(), plan.getPlanGoodsTitle(), planUrl));
                    else
                        showToast("数据异常");
                } else {
                    Intent intent = new Intent(this, ServiceDetailActivity.class);
                    intent.putExtra("serviceId", plan.getPlanGoodsId());
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_delete: {
                new IOSDialogUtils.Builder(this)
                        .setTitle("确认删除分享")
                        .setMessage("删除后无法恢复，确认删除吗")
                        .setPositiveText("确定")
                        .setNegativeText("取消")
                        .useDefaultNegativeTextColor()
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (presenter != null) {
                                    // The plan id identifies the plan to delete, and pos is handed
                                    // back through showPlanDeleted to remove the row.
                                    presenter.deletePayShare(plan.getSharePlanId(), pos);
                                }
                            }
                        })
                        .create()
                        .show();
                break;
            }

            case R.id.share_bottom: {
                // These extra keys match the ones UserShareHistoryActivity.initParams reads.
                Intent intent = new Intent(this, UserShareHistoryActivity.class);
                intent.putExtra("goodsTitle", plan.getPlanGoodsTitle());
                intent.putExtra("sharePlanId", plan.getSharePlanId());
                startActivity(intent);
                break;
            }
        }
    }
}
