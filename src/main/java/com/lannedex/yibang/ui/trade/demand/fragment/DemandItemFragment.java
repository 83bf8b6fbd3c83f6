/*
 * Shows one category's demands in a pull-to-refresh RecyclerView with paged loading, passing
 * results from DemandItemPresenter into a DemandAdapter. Pull-down, the reload button and the
 * first view setup all go through onRefresh, which restarts at page 1. Scrolling to the end calls
 * onLoadMoreRequested for the next page. The presenter answers through showDemands, which replaces
 * or appends rows and decides whether more pages exist, or through showLoadError, which rolls the
 * page counter back. The area code can change later through setAreaCode, which clears the list and
 * defers the reload to the next onResume.
 */
package com.lannedex.yibang.ui.trade.demand.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.home.fragment.adapter.DemandAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity;
import com.lannedex.yibang.ui.trade.demand.fragment.p.DemandItemContract;
import com.lannedex.yibang.ui.trade.demand.fragment.p.DemandItemPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表--每一个fragment
 */

public class DemandItemFragment extends BaseFragment<DemandItemPresenter, LayoutPullListBaseBinding>
        implements AdapterView.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, DemandItemContract.View {
    /**
     * Bundle key for the category code; initView reads it back with a default of 0 when it is
     * absent.
     */
    private static final String CODE_KEY = "code";
    /**
     * Page last requested from the presenter. It is reset to 1 on refresh and raised by one on
     * each load-more. When a later page fails, showLoadError lowers it again, so it always points
     * at the page to retry.
     */
    private int pageIndex;
    /**
     * 求助类型
     */
    private Integer typeCode;
    /**
     * 求助数据适配器
     */
    private DemandAdapter demandAdapter;
    /**
     * 区域编码
     */
    private String areaCode;
    /**
     * Set by setAreaCode when the area changes; onResume consumes and clears it, then reloads from
     * page 1.
     */
    private boolean needRefresh = false;

    /**
     * Puts both values into the arguments Bundle so they survive the framework recreating the
     * fragment; initView reads them back with the same keys.
     */
    public static DemandItemFragment newInstance(int typeCode, String areaCode) {
        Bundle args = new Bundle();
        DemandItemFragment fragment = new DemandItemFragment();
        args.putInt(CODE_KEY, typeCode);
        args.putString("areaCode", areaCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取布局的id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    /**
     * 初始化界面视图
     */
    @Override
    public void initView() {
        // Arguments are expected to come from newInstance; a fragment created any other way would
        // have null arguments here.
        typeCode = getArguments().getInt(CODE_KEY, 0);
        areaCode = getArguments().getString("areaCode");
        //列表设置
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(true);
        //数据适配器
        demandAdapter = new DemandAdapter(R.layout.item_home_demand, null);
        demandAdapter.bindToRecyclerView(binding.recyclerView);
        demandAdapter.setOnItemClickListener(this);
        demandAdapter.setOnItemChildClickListener(this);
        // Load-more calls onLoadMoreRequested when the list is scrolled to its end.
        demandAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        //刷新监听
        JoyUtils.setReloadListener(binding.stateView, this);
        binding.smartRefresh.setOnRefreshListener(this);
        //加载数据
        onRefresh(null);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Shows the loading state first so the error view is replaced while the first page
                // is fetched again.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    /**
     * 获取数据要实现的方法
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Every refresh restarts at page 1, so showDemands will replace rows rather than
            // append them. With no presenter attached, nothing is requested and pageIndex keeps
            // its old value.
            pageIndex = 1;
            presenter.loadDemands(pageIndex, typeCode, areaCode);
            ToolLog.logDebug("--->onRefresh:" + areaCode);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // Incremented before the request, and showLoadError undoes it on failure. For example,
            // a failed page 3 sets pageIndex back to 2, so the next load-more asks for page 3
            // again.
            pageIndex++;
            presenter.loadDemands(pageIndex, typeCode, areaCode);
            ToolLog.logDebug("--->onLoadMoreRequested:" + areaCode);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only logs the list's tag; the RecyclerView rows use the BaseQuickAdapter overload below
        // instead.
        String tag = (String) parent.getTag();
        ToolLog.logDebug(tag);
    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, so the demand id sent to
        // DemandDetailActivity belongs to the row tapped; nothing opens while the list is empty.
        List<Demand> demands = demandAdapter.getData();
        if (!CollectionUtils.isEmpty(demands)) {
            Demand demandInfo = demands.get(position);
            Intent intent = new Intent(getContext(), DemandDetailActivity.class);
            intent.putExtra("demandId", demandInfo.getDemandId());
            startActivity(intent);
        }
    }

    @Override
    public void showDemands(List<Demand> demands, List<UserInfo> userInfos, Integer pageNum) {
        // User infos are merged in on every call, including on later pages.
        demandAdapter.setUserInfos(userInfos);
        // Treats a null page as empty so the size check below still works, and a null first page
        // clears the list.
        if (CollectionUtils.isEmpty(demands)) {
            demands = new ArrayList<>();
        }
        // The page number returned by the presenter, not pageIndex, picks the mode: the first page
        // replaces all rows and any other page is appended.
        if (NumberUtils.isEqual(pageNum, AppConstants.FIRST_PAGE_INDEX)) {
            demandAdapter.setNewData(demands);
            // The empty view is attached only when the adapter has none yet, so later refreshes do
            // not install it again.
            if (NumberUtils.compare(demandAdapter.getEmptyViewCount(), CompareOperator.ELT, 0)) {
                demandAdapter.setEmptyView(R.layout.layout_deman_list_no_data);
            }
        } else {
            demandAdapter.addData(demands);
        }
        // Guarded because the binding may be null by the time the presenter answers; the spinner
        // and the state view are touched only when it exists.
        if (binding != null) {
            if (binding.smartRefresh != null) {
                binding.smartRefresh.finishRefresh();
            }
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        // A short page means the end. Were maxCount 10, a page of 7 calls loadMoreEnd and stops
        // further load-more, while a full page of 10 calls loadMoreComplete and allows the next
        // request.
        if (NumberUtils.compare(demands.size(), CompareOperator.LT, AppConfig.maxCount)) {
            demandAdapter.loadMoreEnd();
        } else {
            demandAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError() {
        if (binding.smartRefresh != null) {
            binding.smartRefresh.finishRefresh();
        }
        // A failed later page rolls pageIndex back and marks the load-more footer as failed. A
        // failed first page shows the error view only when no rows are shown; otherwise the
        // existing rows stay.
        if (pageIndex > 1) {
            pageIndex--;
            demandAdapter.loadMoreFail();
        } else if (CollectionUtils.isEmpty(demandAdapter.getData())) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onDeleteSuccess(Integer position) {
        List<Demand> demands = demandAdapter.getData();
        // The bounds check keeps an out-of-range position from throwing. The row is then marked
        // with NumberConfig.ONE, its follow count is raised by one and it is redrawn.
        if (CollectionUtils.allNotEmpty(demands) && CollectionUtils.sizeOf(demands) > position) {
            Demand demand = demands.get(position);
            demand.setIsFollow(NumberConfig.ONE);
            demand.setDemandFollowCount(demand.getDemandFollowCount() + 1);
            demandAdapter.setData(position, demand);
            demandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCloseSuccess(Integer position) {
        List<Demand> demands = demandAdapter.getData();
        // Works like onDeleteSuccess with the same bounds check, but it sets NumberConfig.ZERO and
        // lowers the follow count by one.
        if (CollectionUtils.allNotEmpty(demands) && CollectionUtils.sizeOf(demands) > position) {
            Demand demand = demands.get(position);
            demand.setIsFollow(NumberConfig.ZERO);
            demand.setDemandFollowCount(demand.getDemandFollowCount() - 1);
            demandAdapter.setData(position, demand);
            demandAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally
     * tied to {Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag limits the reload to once per area change. DemandHomeActivity.onPageSelected
        // also calls onResume directly, so switching tabs picks up a pending area.
        if (needRefresh) {
            needRefresh = false;
            ToolLog.logDebug("onResume");
            onRefresh(null);
        }
    }

    public void setAreaCode(String areaCode) {
        // The list is cleared and a refresh queued only when StringUtils.notContains reports that
        // the new code is not in the current one. The adapter may still be null if initView has
        // not run, and the load itself waits for onResume.
        if (StringUtils.notContains(this.areaCode, areaCode)) {
            if (demandAdapter != null) {
                demandAdapter.setNewData(new ArrayList<>());
            }
            this.areaCode = areaCode;
            needRefresh = true;
        }
    }
}
