/*
 * Shows paged user results for one search text and lets the user follow a listed user. Paging
 * works the same way as in the topic results: onRefresh resets pageIndex to AppConfig.defaultIndex
 * and load more raises it. The presenter answers through showUsers or showLoadError with the page
 * it served. A follow tap asks the presenter to follow that user. showFollowed then marks the
 * matching rows as followed and redraws the list. Tapping a row opens that user's home page.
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
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutPullListBaseBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatUserInfoAdapter;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatResultUserContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatResultUserPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:话题检索结果 - 用户
 */
public class ChatResultUserFragment extends BaseFragment<ChatResultUserPresenter, LayoutPullListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, ChatResultUserContract.View {

    /**
     * Search text read from the arguments and sent with every searchUsers call.
     */
    private String searchContent;
    private static final String SEARCH_CONTENT_KEY = "searchContent";

    /**
     * Last page requested. onRefresh resets it, onLoadMoreRequested raises it and showLoadError
     * lowers it after a failed later page.
     */
    private int pageIndex;
    /**
     * Holds the user rows that item clicks, follow clicks and showFollowed read and change.
     */
    private ChatUserInfoAdapter userAdapter;

    public static ChatResultUserFragment newInstance(String searchContent) {

        Bundle args = new Bundle();
        args.putString(SEARCH_CONTENT_KEY, searchContent);

        ChatResultUserFragment fragment = new ChatResultUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    public class ViewController {

    }

    @Override
    public void initView() {

        Bundle arguments = getArguments();
        if (arguments != null){
            // A missing text becomes an empty string; without arguments, searchContent stays null.
            searchContent = arguments.getString(SEARCH_CONTENT_KEY, "");
        }

        JoyUtils.setReloadListener(binding.stateView, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows come only through showUsers.
        userAdapter = new ChatUserInfoAdapter(R.layout.item_chat_userinfo, null);
        userAdapter.bindToRecyclerView(binding.recyclerView);
        userAdapter.setOnItemClickListener(this);
        userAdapter.setOnItemChildClickListener(this);
        userAdapter.setOnLoadMoreListener(this, binding.recyclerView);

        binding.smartRefresh.setOnRefreshListener(this);

        onRefresh(null);
    }



    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

            case R.id.btn_reload:
                // loading state
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Unlike the topic results, a reload here restarts from the first page through
                // onRefresh.
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.searchUsers(searchContent, pageIndex);
        }
    }

    @Override
    public void showUsers(List<UserInfo> datas, Integer pageIndex) {
        // A null list becomes an empty one so that the size check below works.
        if (CollectionUtils.isEmpty(datas)) {
            datas = new ArrayList<>();
        }
        if (binding != null) {
            // content state
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.smartRefresh.finishRefresh();
        }

        // The first page replaces the rows and may switch to the empty state; later pages append
        // to the existing rows.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            userAdapter.setNewData(datas);
            if (CollectionUtils.isEmpty(datas)) {
                // empty state
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            userAdapter.addData(datas);
        }

        // Fewer rows than AppConfig.maxCount ends load more; a full page keeps it open.
        if (NumberUtils.compare(datas.size(), CompareOperator.LT, AppConfig.maxCount)) {
            userAdapter.loadMoreEnd();
        } else {
            userAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(Integer pageIndex) {
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
        }
        // Resets the footer after both first-page and later-page failures.
        userAdapter.loadMoreComplete();
        // Example: a failure on defaultIndex shows the error state and leaves pageIndex alone. A
        // failure on defaultIndex + 1 steps the field back to defaultIndex.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            // error state
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            // a failed later page is requested again on the next load more
            this.pageIndex--;
        }
    }

    @Override
    public void showFollowed(Integer userId) {
        List<UserInfo> data = userAdapter.getData();
        // Every row whose userId matches is marked, so duplicates all update. An empty list skips
        // the redraw.
        if (CollectionUtils.size(data) > 0) {
            for (UserInfo userInfo : data) {
                if (NumberUtils.isEqual(userId, userInfo.getUserId())) {
                    userInfo.setFollow(true);
                    userInfo.setFollowStatus(NumberConfig.FOLLOWED);
                }
            }
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex ++;
        if (presenter != null) {
            presenter.searchUsers(searchContent, pageIndex);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserInfo> data = userAdapter.getData();
        // Ignores a position past the end of the current rows.
        if (CollectionUtils.size(data) > position){

            UserInfo userInfo = data.get(position);

            startActivity(ChatHomePageActivity.createIntent(getContext(), userInfo.getUserId()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserInfo> data = userAdapter.getData();
        if (CollectionUtils.size(data) > position){

            UserInfo userInfo = data.get(position);
            // A follow request is sent only for rows not already followed. The row itself changes
            // only once showFollowed receives that id.
            if (!userInfo.isFollow()) {
                presenter.followUser(userInfo.getUserId());
            }
        }
    }
}
