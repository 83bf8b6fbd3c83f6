/*
 * Lists one user's chat topics page by page with pull-to-refresh and load-more, filling a
 * ChatAdapter from MyChatPresenter. pageIndex holds the page last requested: onRefresh resets it
 * to AppConfig.defaultIndex, load-more raises it, and the presenter answers through
 * onMyChatsLoaded or onMyChatsLoadFailed with a page number that decides whether data replaces or
 * extends the list. The user id comes from the intent, or from saved state after recreation, and
 * is sent with every request. chatAdapter and shareOption are inherited fields that this class
 * fills.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;
import com.lannedex.yibang.ui.chat.activity.contract.MyChatContract;
import com.lannedex.yibang.ui.chat.activity.presenter.MyChatPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的畅言Activity
 */
public class MyChatActivity extends BaseChatActivity<MyChatPresenter,
        LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.RequestLoadMoreListener,
        MyChatContract.View {

    public class ViewController {

    }

    /**
     * 当前页数
     */
    private int pageIndex;

    /**
     * Whose chats to load; 0 when the intent has no id, since createIntent may omit the extra and
     * initParams then falls back to 0.
     */
    private int userId;

    private static final String EXTRA_USER_ID = "userId";

    public static Intent createIntent(Context context, Integer userId) {
        Intent intent = new Intent();
        intent.setClass(context, MyChatActivity.class);
        // Only an id that NumberUtils.isPositive accepts is put in the intent; otherwise the extra
        // is absent.
        if (NumberUtils.isPositive(userId)) {
            intent.putExtra(EXTRA_USER_ID, userId.intValue());
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initViews() {
        setToolbarTitle("我的畅言");
        JoyUtils.setReloadListener(binding.eventView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; its presenter argument is this screen's presenter cast
        // to the shared chat contract.
        chatAdapter = new ChatAdapter(null, (BaseChatContract.Presenter) presenter);
        chatAdapter.bindToRecyclerView(binding.recyclerView);
        chatAdapter.setActivity(this);
        chatAdapter.setOnItemChildClickListener(this);
        chatAdapter.setOnItemClickListener(this);
        chatAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this);
        // Starts the first page load through the refresh path; onRefresh ignores its argument, so
        // null is acceptable.
        onRefresh((RefreshLayout) null);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A recreated activity takes the id saved in onSaveInstanceState instead of reading
            // the intent.
            userId = savedInstanceState.getInt(EXTRA_USER_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userId = intent.getIntExtra(EXTRA_USER_ID, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_USER_ID, userId);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Retry after an error: show loading and request pageIndex again, which after a failed
            // first load is still defaultIndex.
            case R.id.btn_reload:
                binding.eventView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadMyChats(pageIndex, userId);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request and is lowered again in
        // onMyChatsLoadFailed if the request fails.
        pageIndex++;
        if (presenter != null) {
            presenter.loadMyChats(pageIndex, userId);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging from the first page; onMyChatsLoaded replaces the list when the page it
        // receives equals defaultIndex.
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadMyChats(pageIndex, userId);
        }
    }

    @Override
    public void onMyChatsLoaded(List<ChatTopicDo> topicDoList, List<UserInfo> userInfoList,
                                ShareOption shareOption, final int nextPage) {
        // User info goes to the adapter first, even when the topic list turns out empty.
        chatAdapter.addUserInfoList(userInfoList);

        // A null list becomes an empty one so the size check further down cannot throw.
        if (CollectionUtils.isEmpty(topicDoList)) {
            topicDoList = new ArrayList<>();
        }
        if (shareOption != null) {
            this.shareOption = shareOption;
            setShareOption(shareOption);
        }
        binding.eventView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // A page equal to defaultIndex replaces the data and, if empty, shows the empty state; any
        // later page is appended.
        if (NumberUtils.isEqual(nextPage, AppConfig.defaultIndex)) {
            chatAdapter.setNewData(topicDoList);
            if (CollectionUtils.isEmpty(topicDoList)) {
                binding.eventView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            chatAdapter.addData(topicDoList);
        }
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
        // A page shorter than AppConfig.maxCount means no more pages, so load-more ends, while a
        // full page keeps load-more ready; an empty first page, for example, shows the empty state
        // and ends load-more.
        if (NumberUtils.compare(topicDoList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            chatAdapter.loadMoreEnd();
        } else {
            chatAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onMyChatsLoadFailed(int page) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            // Only a page equal to defaultIndex shows view state 1 and completes load-more;
            // any other page marks load-more as failed.
            if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
                binding.eventView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (chatAdapter != null) {
            if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
                chatAdapter.loadMoreComplete();
            } else {
                // Undoes the increment from onLoadMoreRequested: if page 3 fails, pageIndex
                // returns to 2 and the next load-more asks for page 3 again.
                pageIndex--;
                chatAdapter.loadMoreFail();
            }
        }
    }

}
