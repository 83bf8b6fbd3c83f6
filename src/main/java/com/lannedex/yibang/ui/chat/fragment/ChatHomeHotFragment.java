/*
 * Shows the hot-topics feed as a paged pull-to-refresh list with a fixed header row on top, using
 * the chat adapter and share option from BaseChatFragment. initView builds the adapter, attaches
 * the header, and starts the first-page load. Pull-to-refresh resets page to the first index,
 * load-more advances it, and the reload button retries the current page. The presenter answers
 * through showTopics or showLoadError, keyed by the page it loaded, which decides whether rows
 * replace or extend the list and where page is reset after a failure.
 */
package com.lannedex.yibang.ui.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutHotTopBinding;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHomeHotContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatHomeHotPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:首页热门Fragment
 */
public class ChatHomeHotFragment extends BaseChatFragment<ChatHomeHotPresenter, LayoutPullListBaseBinding> implements
        BaseQuickAdapter.RequestLoadMoreListener, ChatHomeHotContract.View {
    private int page;
    /**
     * Set the first time initHotHeader runs; once it is non-null, the header is already on the
     * adapter.
     */
    private LayoutHotTopBinding hotTopBinding;

    public static ChatHomeHotFragment newInstance() {
        Bundle args = new Bundle();

        ChatHomeHotFragment fragment = new ChatHomeHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    @Override
    public void initView() {
        getArguments();
        JoyUtils.setReloadListener(binding.stateView, this);
        // The cast only works if the presenter also implements BaseChatContract.Presenter;
        // otherwise it throws ClassCastException.
        adapter = new ChatAdapter(null, (BaseChatContract.Presenter) presenter);
        adapter.setFragment(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        // Must run after the adapter is created, because initHotHeader adds the header to that
        // adapter.
        initHotHeader();
        binding.smartRefresh.setOnRefreshListener(this);
        onRefresh(null);
    }

    private void initHotHeader() {
        // The null check stops a second initView call from adding a duplicate header.
        if (hotTopBinding == null) {
            // Inflated without a parent and left unattached, because the adapter places the view
            // itself as a header row.
            hotTopBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_hot_top, null, false);
            adapter.addHeaderView(hotTopBinding.getRoot());
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retries the current page instead of refreshing; after a first-page failure that
                // is still the first page.
                presenter.loadHotTopics(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request and is rolled back by showLoadError on failure.
        page++;
        if (presenter != null) {
            presenter.loadHotTopics(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadHotTopics(page);
        }
    }

    @Override
    public void showTopics(List<ChatTopicDo> list, List<UserInfo> userInfos, ShareOption shareOption, int pageIndex) {
        adapter.addUserInfoList(userInfos);
        // A null or empty result becomes an empty list, so list.size() below cannot throw.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // A null share option keeps the one already held instead of clearing it.
        if (shareOption != null) {
            this.shareOption = shareOption;
            setShareOption(shareOption);
        }
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The first page replaces the rows and shows the empty state when none came back; later
        // pages append.
        if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(list);
            if (CollectionUtils.isEmpty(list)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(list);
        }
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
        }

        // A page with fewer than AppConfig.maxCount topics ends load-more, while a full page keeps
        // it enabled.
        if (NumberUtils.compare(list.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(int pageIndex) {
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
            // Only a first-page failure shows the error view; later failures keep the rows already
            // shown.
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (adapter != null) {
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                // Sets page from the failed index, not from the current value. If page 5 fails,
                // page becomes 4 even if another request has moved it since, so the next load-more
                // asks for 5 again.
                page = pageIndex - 1;
                adapter.loadMoreFail();
            }
        }
    }
}
