/*
 * Shows a pull-to-refresh, paged list of services for the user id passed in through newInstance,
 * and opens a service's detail screen when a row is tapped. Refresh and the reload button both
 * reset page to the first index, load-more advances it, and each hands userId and page to the
 * presenter. The presenter answers through showServices or showLoadError with the page index it
 * loaded. That index decides whether rows replace or extend the adapter's data, and whether page
 * is stepped back.
 */
package com.lannedex.yibang.ui.chat.fragment;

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
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHisServiceContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatHisServicePresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceListAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatHisServiceFragment extends BaseFragment<ChatHisServicePresenter, LayoutPullListBaseBinding> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ChatHisServiceContract.View {

    /**
     * Bundle key written by newInstance and read by initView; the two must use the same key or
     * userId stays 0.
     */
    private static final String ARG_USER_ID = "userId";

    private ServiceListAdapter serviceAdapter;

    /**
     * Index of the most recently requested page; reset to AppConfig.defaultIndex on refresh and
     * stepped up by load-more.
     */
    private int page;
    private int userId;

    /**
     * Keeps userId in the fragment arguments, which Android restores when it re-creates the
     * fragment, instead of in a constructor parameter.
     */
    public static ChatHisServiceFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        ChatHisServiceFragment fragment = new ChatHisServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, or no entry under the key, userId keeps its default of 0, and
            // that is what the presenter receives.
            userId = arguments.getInt(ARG_USER_ID, 0);
        }
        JoyUtils.setReloadListener(binding.stateView, this);
        serviceAdapter = new ServiceListAdapter(R.layout.item_service_lists, null, getContext());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAdapter.bindToRecyclerView(binding.recyclerView);
        serviceAdapter.setOnItemClickListener(this);
        serviceAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.smartRefresh.setOnRefreshListener(this);
        // Requests the first page as soon as the list is wired, passing null because onRefresh
        // never reads the layout.
        onRefresh(null);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Reload shows the loading state and then restarts from the first page, not from
                // the page that failed.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ServiceDo> data = serviceAdapter.getData();
        // Checks the position against the current data first, so a position past the end of the
        // list is ignored instead of throwing.
        if (CollectionUtils.sizeOf(data) > position) {
            ServiceDo serviceDo = data.get(position);
            startActivity(ServiceDetailsActivity.newIntent(getContext(), serviceDo.getId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, and showLoadError moves it back if the load fails.
        page++;
        if (presenter != null) {
            presenter.loadServices(userId, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, whatever page load-more had reached.
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadServices(userId, page);
        }
    }

    @Override
    public void showServices(List<ServiceDo> services, UserInfo ownerInfo, int pageIndex) {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        serviceAdapter.addUserInfo(ownerInfo);
        // A null or empty result is replaced by an empty list, so the size checks below cannot
        // throw.
        if (CollectionUtils.isEmpty(services)) {
            services = new ArrayList<>();
        }
        // The first page replaces all rows and later pages append. An empty first page shows the
        // adapter's empty view while the state view stays in the content state.
        if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
            serviceAdapter.setNewData(services);
            if (services.size() == 0) {
                serviceAdapter.setEmptyView(R.layout.base_empty_view);
            }
        } else {
            serviceAdapter.addData(services);
        }
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
        }
        // A short page means there is no more data. With a page size of 10, a page of 7 rows calls
        // loadMoreEnd, while exactly 10 rows leave load-more on for the next page. An empty later
        // page also ends load-more.
        if (NumberUtils.compare(services.size(), CompareOperator.LT, AppConfig.maxCount)) {
            serviceAdapter.loadMoreEnd();
        } else {
            serviceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(int pageIndex) {
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
            // Only a first-page failure switches the whole view to the error state; later-page
            // failures keep the rows already shown.
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (serviceAdapter != null) {
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                serviceAdapter.loadMoreComplete();
            } else {
                // Steps back only while page still equals the failed index, so a failure that
                // arrives after page has moved on leaves page alone. If page 3 fails while page is
                // 3, page becomes 2 and the next load-more asks for 3 again.
                if (page == pageIndex) {
                    page--;
                }
                serviceAdapter.loadMoreFail();
            }
        }
    }

    public class ViewController {

    }
}
