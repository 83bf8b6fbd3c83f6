/*
 * Shows the user's own published services as a paged list with pull-to-refresh. The boolean stored
 * by newInstance decides whether the list holds the invalid services or the rest. initViews reads
 * that flag, binds the adapter, loads the first page and registers on RxBus, and onDestroy
 * unregisters. Refresh, load-more, the publish event and an OK return from the details screen all
 * go through onRefresh or onLoadMoreRequested to the presenter, which answers with showServices or
 * onLoadFailed. Row buttons send an id and a position to the presenter, and the onService
 * callbacks use both to remove that row or reload.
 */
package com.lannedex.yibang.ui.user.fragment;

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
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.user.fragment.adapter.MinePublishServiceAdapter;
import com.lannedex.yibang.ui.user.fragment.p.MinePublishServiceContract;
import com.lannedex.yibang.ui.user.fragment.p.MinePublishServicePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布－服务
 */


public class MinePublishServiceFragment extends BaseFragment<MinePublishServicePresenter, LayoutRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
        MinePublishServiceContract.View {

    /**
     * Request code for the details screen, matched in onActivityResult before reloading.
     */
    public static final int REQUEST_DETAILS = 0;


    /**
     * Bundle key shared by newInstance and initViews.
     */
    private static final String ARG_IS_INVALID = "isInvalid";

    public static MinePublishServiceFragment newInstance(boolean isInvalid) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_INVALID, isInvalid);
        MinePublishServiceFragment fragment = new MinePublishServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private MinePublishServiceAdapter adapter;
    // 是否为“失效”列表。"true" 为失效列表， "false" 为其它列表。
    private boolean invalid;

    /**
     * 当前是第几页
     */
    protected int page;


    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_base;
    }

    @Override
    public void initViews() {

        Bundle args = getArguments();
        // Missing arguments, or a missing key, leave invalid false, so the non-invalid list loads.
        if (args != null) {
            invalid = args.getBoolean(ARG_IS_INVALID, false);
        }

        JoyUtils.setReloadListener(binding.multiStateView, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dip2px(getContext(), 10.0F)));

        // Starts with no rows; showServices supplies them.
        adapter = new MinePublishServiceAdapter(R.layout.item_mine_publish_service, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // bindToRecyclerView also makes this the RecyclerView's adapter, so no separate setAdapter
        // call follows.
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        // 下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener(this);

        // First-page load; with a null presenter nothing is requested yet.
        onRefresh(null);

        // 监听服务发布结果
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initViews so publishServiceSuccess stops receiving bus
        // events.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        // btn_publish opens an empty service form; state_view is the retry, which shows the
        // loading state and reloads the first page.
        switch (v.getId()) {
            case R.id.btn_publish:
                startActivity(PublishServiceActivity.buildIntent(getContext()));
                break;

            case R.id.state_view:
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the row up in this fragment's adapter field, and a position past the end is
        // ignored. Suspend, recover and delete report back to the onService callbacks with the
        // same id and position.
        List<ServiceDo> permanent = this.adapter.getData();
        if (CollectionUtils.sizeOf(permanent) > position) {
            ServiceDo data = permanent.get(position);
            switch (view.getId()) {
                // 编辑按钮
                case R.id.btn_edit:
                    // Opens the publish screen prefilled for this id, without asking for a result.
                    startActivity(PublishServiceActivity.buildIntentForTemplate(getContext(), data.getId().intValue()));
                    break;

                // 暂停
                case R.id.btn_suspend:
                    presenter.suspendService(data.getId(), position);
                    break;

                // 恢复
                case R.id.btn_recovery:
                    presenter.recoverService(data.getId(), position);
                    break;

                // 删除
                case R.id.btn_delete:
                    presenter.deleteService(data.getId(), position);
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page and requests the same kind of list, invalid or not, as the
        // first page.
        page += 1;
        if (presenter != null) {
            if (invalid) {
                presenter.loadInvalidServices(page);
            } else {
                presenter.loadServices(page);
            }
        }
    }


    /**
     * pageIndex equal to defaultIndex replaces the rows, and any other index appends them; null or
     * empty data becomes an empty list so the size checks work.
     */
    @Override
    public void showServices(List<ServiceDo> data, List<UserInfo> users, Integer pageIndex) {
        if (CollectionUtils.isEmpty(data)) {
            data = new ArrayList<>();
        }

        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(data);
            // The empty state is used only when the first page has no rows and the adapter shows
            // no empty view itself.
            if (data.size() == 0 && adapter.getEmptyViewCount() == 0) {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }else{
            adapter.addData(data);
        }
        // Stops the pull-down indicator once a successful answer has been applied.
        binding.smartRefreshLayout.finishRefresh();
        // A page shorter than AppConfig.maxCount ends load-more: with a maxCount of 10, a page of
        // 4 calls loadMoreEnd, while a full page of 10 calls loadMoreComplete so another page can
        // be requested.
        boolean isFinish = NumberUtils.compare(data.size(), CompareOperator.LT, AppConfig.maxCount);
        if (isFinish) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onServiceSuspended(Integer serviceId, int position) {
        // position and serviceId come back from the presenter as onItemChildClick sent them. If
        // the row at that position still has that id, the row is removed. If another row is there,
        // the list has changed in the meantime, so the first page is reloaded. A position past the
        // end does nothing.
        List<ServiceDo> services = adapter.getData();
        if (CollectionUtils.sizeOf(services) > position) {
            ServiceDo service = services.get(position);
            if (NumberUtils.isEqual(service.getId(), serviceId)) {
                adapter.remove(position);
                // The size is read after the removal, so removing the last row switches the view
                // to the empty state.
                if (CollectionUtils.sizeOf(services) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }else{
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }

    /**
     * 服务恢复成功
     */
    @Override
    public void onServiceRecovered(Integer serviceId, int position) {

        // Same position and id check as onServiceSuspended.
        List<ServiceDo> services = adapter.getData();
        if (CollectionUtils.sizeOf(services) > position) {
            ServiceDo service = services.get(position);
            // 判断删除的数据是否是当前数据之中的数据
            if (NumberUtils.isEqual(service.getId(), serviceId)) {
                adapter.remove(position);

                if (CollectionUtils.sizeOf(services) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }else{
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }


    /**
     * 删除成功后执行
     */
    @Override
    public void onServiceDeleted(Integer serviceId, int position) {
        // Same position and id check as onServiceSuspended.
        List<ServiceDo> services = adapter.getData();
        if (CollectionUtils.sizeOf(services) > position) {
            ServiceDo service = services.get(position);
            // 判断删除的数据是否是当前数据之中的数据
            if (NumberUtils.isEqual(service.getId(), serviceId)) {
                adapter.remove(position);
                if (CollectionUtils.sizeOf(services) == 0) {
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }else{
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // Called without a page index, so first-page and load-more failures are handled alike: the
        // empty state is shown and both the refresh and load-more indicators are cleared.
        if (binding != null) {
            // 一定要隐藏下拉刷新 控件
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            binding.smartRefreshLayout.finishRefresh();
        }
        if (adapter != null)
            adapter.loadMoreComplete();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Always restarts at defaultIndex so showServices replaces the rows; the refreshlayout
        // argument is not read, so callers pass null.
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            if (invalid) {
                presenter.loadInvalidServices(page);
            } else {
                presenter.loadServices(page);
            }
        }
    }


    /**
     * Runs on RxBus events posted with this tag; it shows the loading state and reloads the first
     * page directly, without the pull-down animation.
     */
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String event) {
        if (binding != null) {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        onRefresh(null);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A position past the end is ignored; the details screen is started for a result so an OK
        // return reloads the list in onActivityResult.
        List<ServiceDo> services = this.adapter.getData();
        if (CollectionUtils.sizeOf(services) > position) {
            ServiceDo data = services.get(position);
            startActivityForResult(ServiceDetailsActivity.newIntent(getContext(), data.getId()), REQUEST_DETAILS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes and request codes leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DETAILS) {
                // This reloads this list from defaultIndex, so showServices replaces the list.
                onRefresh(null);
            }
        }
    }
}
