/*
 * Shows one user's chat topics as a paged list with pull-to-refresh and load-more, reusing the
 * base class's click and success handling. The user id comes from the arguments that newInstance
 * sets, and initView wires the adapter and starts the first load. Each request goes through
 * presenter.loadTopics and comes back in showTopics or showLoadError, which use the page index to
 * decide between replacing rows and appending them. The page field tracks the last requested page
 * and is stepped back when a later page fails.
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
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHisContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatHisPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatHisFragment extends BaseChatFragment<ChatHisPresenter, LayoutPullListBaseBinding> implements BaseQuickAdapter.RequestLoadMoreListener, ChatHisContract.View {

    private static final String USER_ID_KEY = "userId";
    private int page;
    private int userId;

    /**
     * The id is stored in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static ChatHisFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt(USER_ID_KEY, userId);
        ChatHisFragment fragment = new ChatHisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_list_base;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt(USER_ID_KEY, 0);
        }
        JoyUtils.setReloadListener(binding.stateView, this);
        // Stored in the inherited field so the base class callbacks can patch its rows.
        adapter = new ChatAdapter(null, presenter);
        adapter.setFragment(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.smartRefresh.setOnRefreshListener(this);
        onRefresh(null);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                //重新加载
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retries the current page, which may be past the first one after a load-more.
                presenter.loadTopics(userId, page);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadTopics(userId, page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request is made; showLoadError steps it back if this page fails.
        page++;
        if (presenter != null) {
            presenter.loadTopics(userId, page);
        }
    }

    @Override
    public void showTopics(List<ChatTopicDo> ctds, List<UserInfo> users, ShareOption shareOption, final int pageIndex) {
        adapter.addUserInfoList(users);
        // A null or empty result becomes an empty list, so the ctds.size() call below cannot fail
        // on null.
        if (CollectionUtils.isEmpty(ctds)) {
            ctds = new ArrayList<>();
        }
        // Both the field that share() reads and the adapter receive the option; a response without
        // an option keeps the previous one.
        if (shareOption != null) {
            this.shareOption = shareOption;
            setShareOption(shareOption);
        }
        //显示列表界面
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The first page replaces the data and shows the empty view when there are no rows; later
        // pages are appended.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(ctds);
            if (CollectionUtils.isEmpty(ctds)) {
                adapter.setEmptyView(R.layout.base_empty_view);
            }
        } else {
            adapter.addData(ctds);
        }
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
        }
        // A short page ends load-more, e.g. 7 rows when maxCount is 10, while a full page leaves
        // more to load.
        if (NumberUtils.compare(ctds.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showLoadError(final int pageIndex) {
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
            // Only a failed first page switches to the error view; a failed later page keeps the
            // rows already shown and reports a load-more failure.
            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (adapter != null) {
            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                // Steps back only if no newer request has moved page since, e.g. page 3 failing
                // while page is still 3 sets it to 2, so the next load-more asks for 3 again.
                if (page == pageIndex) {
                    page--;
                }
                adapter.loadMoreFail();
            }
        }
    }

    public class ViewController {

    }
}
