/*
 * Shows the home topic feed as a paged pull-to-refresh list, using the chat adapter and share
 * option from BaseChatFragment. initView wires the list and starts the first-page load at once.
 * Pull-to-refresh then resets page to the first index, load-more advances it, and the reload
 * button retries the current page. The presenter answers through showTopics or showLoadError,
 * keyed by the page it loaded, which decides whether rows replace or extend the list and whether
 * page steps back.
 */
package com.lannedex.yibang.ui.chat.fragment;

import android.os.Bundle;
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
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHomeContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatHomePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.manager.FullLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ChatHomeFragment extends BaseChatFragment<ChatHomePresenter, LayoutPullListBaseBinding> implements
        BaseQuickAdapter.RequestLoadMoreListener, ChatHomeContract.View {
    /**
     * Index of the most recently requested page, shared by refresh, load-more, reload and the
     * error path.
     */
    private int page;

    public static ChatHomeFragment newInstance() {
        Bundle args = new Bundle();

        ChatHomeFragment fragment = new ChatHomeFragment();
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
        binding.recyclerView.setLayoutManager(new FullLinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.smartRefresh.setOnRefreshListener(this);
        // The first page is requested as soon as the list is wired, passing null because onRefresh
        // never reads the layout.
        onRefresh(null);
    }



    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retries whatever page is current rather than refreshing; after a first-page
                // failure that is still the first page.
                presenter.loadHomeTopics(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request and rolled back in showLoadError if it fails.
        page++;
        if (presenter != null) {
            presenter.loadHomeTopics(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadHomeTopics(page);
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
        // The first page replaces the rows and shows the empty state if none came back; later
        // pages append to the rows already shown.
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

        // A page with fewer than AppConfig.maxCount topics ends load-more. A full page keeps it
        // enabled so the next page can be requested.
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
            // Only a failed first page replaces the whole list with the error view; a failed later
            // page keeps the rows already shown.
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (adapter != null) {
            if (NumberUtils.compare(pageIndex, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                // Any later-page failure steps page back by one, whichever request moved it there.
                // If page 3 fails, page becomes 2 and the next load-more asks for 3 again.
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    public class ViewController {

    }
}
