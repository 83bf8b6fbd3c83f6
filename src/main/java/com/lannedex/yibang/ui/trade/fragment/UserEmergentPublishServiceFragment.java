/*
 * Lists EmergentDo rows page by page with pull-to-refresh and load-more, and delegates loading and
 * the per-row edit, suspend, delete and recover actions to the presenter. Results come back
 * through the contract's View methods showEmergents, onLoadFailed and the three action callbacks,
 * which update the adapter and the page counter. The invalid argument, fixed in initViews, chooses
 * loadHistoryPage or loadPage for every request, so the fragment should be built with newInstance.
 * The RxBus registration from initViews lasts until onDestroy, and during that time a publish
 * event refreshes the list.
 */
package com.lannedex.yibang.ui.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutRefreshListBaseBinding;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity;
import com.lannedex.yibang.ui.trade.fragment.adapter.UserEmergentPublishServiceAdapter;
import com.lannedex.yibang.ui.trade.fragment.contract.UserEmergentPublishServiceContract;
import com.lannedex.yibang.ui.trade.fragment.presenter.UserEmergentPublishServicePresenter;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：我发布的应急服务fragment</p>
 */
public class UserEmergentPublishServiceFragment
        extends BaseFragment<UserEmergentPublishServicePresenter, LayoutRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
        UserEmergentPublishServiceContract.View {
    /**
     * Request code passed when opening the service detail screen and checked again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 0x00;
    /**
     * Key for the boolean that newInstance writes and initViews reads; missing arguments leave
     * invalid false.
     */
    private static final String ARG_IS_INVALID = "isInvalid";

    /**
     * Holds the rows on screen; click handlers and action callbacks index into its data by
     * position.
     */
    private UserEmergentPublishServiceAdapter adapter;
    /**
     * Page last asked for: reset to AppConfig.defaultIndex by onRefresh, incremented by
     * onLoadMoreRequested, decremented by onLoadFailed.
     */
    protected int page;
    private boolean invalid;

    @Override
    public void initViews() {
        // Must run before the onRefresh call at the end, which already depends on invalid.
        Bundle args = getArguments();
        if (args != null) {
            invalid = args.getBoolean(ARG_IS_INVALID, false);
        }
        //点击重新加载
        JoyUtils.setReloadListener(binding.multiStateView, this);
        //设置布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加分割线
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(getContext(),
                ToolDensity.dip2px(getContext(), 10)));
        //构造适配器
        adapter = new UserEmergentPublishServiceAdapter(R.layout.item_mine_publish_emergent_service, null);
        //设置点击事件
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        //绑定列表
        adapter.bindToRecyclerView(binding.recyclerView);
        //加载更多
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        //刷新事件
        binding.smartRefreshLayout.setOnRefreshListener(this);
        // Loads the first page immediately; the refresh layout is not needed, so null is passed.
        onRefresh(null);

        // Needed for the tagged subscription below; onDestroy removes it.
        RxBus.getDefault()
                .register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {

        return R.layout.layout_refresh_list_base;
    }

    @Override
    public void onLoadMoreRequested() {
        //加载数据
        this.page++;
        if (presenter != null) {
            if (invalid) {
                presenter.loadHistoryPage(page);
            } else {
                presenter.loadPage(this.page);
            }
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                //发布点击
                startActivity(PublishServiceActivity.buildIntent(getContext()));
                break;
            case R.id.state_view:
                //重新加载
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onSuspended(Integer id, int position) {
        List<EmergentDo> list = adapter.getData();
        if (CollectionUtils.sizeOf(list) > position) {
            EmergentDo emergent = list.get(position);
            if (NumberUtils.isEqual(emergent.getId(), id)) {
                adapter.remove(position);
            } else {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }

    }

    @Override
    public void onRecovered(Integer id, int position) {
        // Same rule as onSuspended: remove only on an id match at that position, otherwise
        // reload from the first page.
        List<EmergentDo> list = adapter.getData();
        if (CollectionUtils.sizeOf(list) > position) {
            EmergentDo emergent = list.get(position);
            if (NumberUtils.isEqual(emergent.getId(), id)) {
                adapter.remove(position);
            } else {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }

    @Override
    public void onDeleted(Integer id, int position) {
        // Same rule as onSuspended: remove only on an id match at that position, otherwise
        // reload from the first page.
        List<EmergentDo> list = adapter.getData();
        if (CollectionUtils.sizeOf(list) > position) {
            EmergentDo emergent = list.get(position);
            if (NumberUtils.isEqual(emergent.getId(), id)) {
                adapter.remove(position);
            } else {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }

    @Override
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<EmergentDo> list = this.adapter.getData();
        if (CollectionUtils.sizeOf(list) > position) {
            EmergentDo emergent = list.get(position);
            int viewId = view.getId();
            switch (viewId) {
                case R.id.btn_edit:
                    //编辑
                    startActivity(PublishServiceActivity.buildCategoryIntent(getContext()
                            , emergent.getId()
                            , 0, true));
                    break;
                case R.id.btn_suspend:
                    //下架
                    presenter.suspendEmergent(emergent.getId(), position);
                    break;
                case R.id.btn_delete:
                    //删除
                    presenter.deleteEmergent(emergent.getId(), position);
                    break;
                case R.id.btn_recovery:
                    //恢复
                    presenter.recoverEmergent(emergent.getId(), position);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            if (invalid) {
                presenter.loadHistoryPage(page);
            } else {
                presenter.loadPage(page);
            }
        }
    }

    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String message) {
        //发布成功，刷新
        binding.smartRefreshLayout.autoRefresh();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<EmergentDo> list = this.adapter.getData();
        if (CollectionUtils.sizeOf(list) > position) {
            EmergentDo emergent = list.get(position);
            //跳转服务详情
            startActivityForResult(EmergentServiceDetailActivity.newIntent(getContext(),
                    emergent.getId()), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_CODE reloads, from the first page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                onRefresh(null);
            }
        }
    }

    /**
     * Keeping the flag in the arguments lets initViews read it and lets it survive the framework
     * recreating the fragment.
     */
    public static UserEmergentPublishServiceFragment newInstance(boolean isInvalid) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_INVALID, isInvalid);
        UserEmergentPublishServiceFragment fragment = new UserEmergentPublishServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmergents(List<EmergentDo> list, List<UserInfo> userInfoList, Integer pageNo) {
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // Set before the empty check, which overrides it only for an empty first page.
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        if (NumberUtils.isEqual(pageNo, AppConfig.defaultIndex)) {
            adapter.setNewData(list);
            if (list.size() == 0) {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(list);
        }
        binding.smartRefreshLayout.finishRefresh();
        if (NumberUtils.compare(list.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(int pageNo) {
        if (binding != null) {
            if (NumberUtils.isEqual(pageNo, AppConfig.defaultIndex)) {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            binding.smartRefreshLayout.finishRefresh();
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // Rolls back only when the failure matches the page last requested and that page is past
        // the first. For example, page defaultIndex+3 failing returns it to defaultIndex+2, so the
        // next scroll asks for it again; an older failing request does not move the counter.
        if (page == pageNo && page > AppConfig.defaultIndex) {
            page--;
        }
    }
}
