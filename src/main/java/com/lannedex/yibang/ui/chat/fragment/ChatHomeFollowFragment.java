/*
 * Shows the followed-topics feed as a paged pull-to-refresh list, using the chat adapter and share
 * option from BaseChatFragment. The first load waits for the first onResume instead of running in
 * initView. After that, pull-to-refresh resets page to the first index, load-more advances it, and
 * the reload button retries the current page. The presenter replies through showTopics or
 * showLoadError with the page it loaded, and that page decides whether rows replace or extend the
 * list and whether page steps back.
 */
package com.lannedex.yibang.ui.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHomeFollowContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatHomeFollowPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:首页关注Fragment
 */
public class ChatHomeFollowFragment extends BaseChatFragment<ChatHomeFollowPresenter, LayoutPullListBaseBinding> implements
        BaseQuickAdapter.RequestLoadMoreListener, ChatHomeFollowContract.View {
    private int page;
    /**
     * Cleared on the first onResume so the initial load runs once; later resumes do not reload the
     * list.
     */
    private boolean firstLoad = true;

    public static ChatHomeFollowFragment newInstance() {
        Bundle args = new Bundle();

        ChatHomeFollowFragment fragment = new ChatHomeFollowFragment();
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
        binding.smartRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            onRefresh(null);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retries the current page instead of refreshing. After a first-page failure, page
                // is still the first index, so that page is requested again.
                presenter.loadFollowTopics(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request and is moved back in showLoadError on failure.
        page++;
        if (presenter != null) {
            presenter.loadFollowTopics(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadFollowTopics(page);
        }
    }

    @Override
    public void showTopics(List<ChatTopicDo> list, List<UserInfo> userInfos, ShareOption shareOption, int pageIndex) {
        // User info is handed to the adapter before the topic rows are set or appended.
        adapter.addUserInfoList(userInfos);
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // A null share option keeps the one already held, so a page sent without one does not
        // clear it.
        if (shareOption != null) {
            this.shareOption = shareOption;
            setShareOption(shareOption);
        }
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The first page replaces the list and switches to the empty state when nothing came back;
        // later pages append their rows.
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

        // Fewer than AppConfig.maxCount topics marks the last page, so load-more stops. A full
        // page leaves it enabled.
        if (NumberUtils.compare(list.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(int pageIndex) {
        // Steps back only when the failed page is still current and above the first page, so page
        // never drops below AppConfig.defaultIndex and a late failure does not undo a newer
        // request. If page 4 fails while page is 4, page becomes 3 and the next load-more asks for
        // 4 again.
        if (page == pageIndex && page > AppConfig.defaultIndex) {
            page--;
        }
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (adapter != null) {
            // A first-page failure only closes the load-more footer, while a later failure marks
            // load-more as failed.
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreFail();
            }
        }
    }

    public class ViewController {

    }
}
