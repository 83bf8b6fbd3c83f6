/*
 * Shows the users the current user follows as a paged list with pull-to-refresh, load-more and a
 * reload button; tapping a row opens that user's home page. Refresh and reload reset the page to
 * AppConfig.defaultIndex, and load-more increments it before calling presenter.loadFollows. The
 * presenter reports back through onFollowsLoaded with the page and page size it used, or through
 * onFollowsLoadFailed with the page it tried. The first page replaces the adapter data and any
 * later page appends to it.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.po.chat.ChatFollowPo;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatFollowAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.ChatFollowContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatFollowPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注页面
 */
public class ChatFollowActivity extends BaseActivity<ChatFollowPresenter, LayoutTitleRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
        ChatFollowContract.View {

    /**
     * Backing list for the rows; onItemClick reads positions from it.
     */
    private ChatFollowAdapter adapter;

    /**
     * Last page number requested; refresh resets it, load-more increments it, and a failure of
     * that same page decrements it.
     */
    private int page;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChatFollowActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initViews() {
        setToolbarTitle("我的关注");
        JoyUtils.setReloadListener(binding.statusView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatFollowAdapter(R.layout.item_chat_follow, null);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // The initial load starts once the adapter and listeners are in place, since the result
        // callback fills the adapter.
        onRefresh(null);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // 加载中
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // Advancing the page before the request relies on onFollowsLoadFailed to undo it when this
        // page fails.
        presenter.loadFollows(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = AppConfig.defaultIndex;
        presenter.loadFollows(page);
    }

    @Override
    public void onFollowsLoaded(List<ChatFollowPo> followList, int page, int pageSize) {
        // Null or empty input becomes an empty list so the later adapter calls and size check have
        // a list to work with.
        if (CollectionUtils.isEmpty(followList)) {
            followList = new ArrayList<>();
        }
        if (binding != null) {
            // 显示内容
            binding.statusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.refreshLayout.finishRefresh();
        }
        // The page returned by the presenter, not the field, chooses between replacing the list
        // and appending to it.
        if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
            adapter.setNewData(followList);
            if (CollectionUtils.isEmpty(followList)) {
                // 空数据
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(followList);
        }
        // Load-more ends when this page holds fewer items than pageSize. Otherwise it stays
        // enabled.
        if (NumberUtils.compare(CollectionUtils.sizeOf(followList), CompareOperator.LT, pageSize)) {
            // With a pageSize of 20, a page of 19 lands here and stops load-more, while a page of
            // exactly 20 keeps it on even if the next page turns out empty.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onFollowsLoadFailed(int alreadyQueryPage) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
        // Stops the load-more spinner on any failure so the same page can be retried.
        adapter.loadMoreComplete();
        // Only the first page switches the whole screen to the error state; later failures leave
        // the loaded rows visible.
        if (NumberUtils.isEqual(alreadyQueryPage, AppConfig.defaultIndex)) {
            // 加载失败
            binding.statusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else if (NumberUtils.isEqual(alreadyQueryPage, page)) {
            // Rolls back the increment made in onLoadMoreRequested, so the next load-more asks for
            // the failed page again.
            page--;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ChatFollowPo> fans = this.adapter.getData();
        // Skips positions beyond the current data so a click during a refresh cannot index past
        // the list.
        if (CollectionUtils.sizeOf(fans) > position) {
            ChatFollowPo follow = fans.get(position);
            Integer userId = follow.getUserId();
            startActivity(ChatHomePageActivity.createIntent(getContext(), userId));
        }
    }

}
