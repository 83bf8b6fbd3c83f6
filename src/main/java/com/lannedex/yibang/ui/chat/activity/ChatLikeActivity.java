/*
 * Shows a paged, pull-to-refresh list of users who liked one topic and lets the user open a
 * liker's home page or follow them. Refresh resets the page to AppConfig.defaultIndex and
 * load-more increments it. Both ask the presenter for that page, which answers through
 * onLikersLoaded or onLikersLoadFailed with the page number requested. That number decides whether
 * rows replace or append to the adapter, and whether the error or empty state shows. Follow taps
 * also go through the presenter, and onUserFollowed then marks each matching row as followed.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatLikeAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.ChatLikeContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatLikePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatLikeActivity extends BaseActivity<ChatLikePresenter, LayoutTitleRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ChatLikeContract.View {
    /**
     * Key for the topic id, used both in the start intent and in the saved instance state.
     */
    public static final String TOPIC_ID_EXTRA = "topicId";
    /**
     * Page last requested: reset by onRefresh, incremented by onLoadMoreRequested, and moved back
     * by one when a later page fails.
     */
    private int pageNum;
    private ChatLikeAdapter adapter;
    /**
     * Topic whose likers are listed; it stays 0 when neither the saved state nor the intent
     * carries one.
     */
    private int topicId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        setToolbarTitle("点赞列表");
        JoyUtils.setReloadListener(binding.statusView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; they arrive only through setNewData or addData in
        // onLikersLoaded.
        adapter = new ChatLikeAdapter(R.layout.item_chat_like, null);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Registered against the recycler view so the adapter calls onLoadMoreRequested when the
        // list end is reached.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this);
        // Starts the first page load once the views are wired; null is fine because onRefresh
        // never reads its argument.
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
            // Reload shows the loading state first, then starts over from the first page.
            case R.id.btn_reload:
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    public static Intent getStartIntent(Context mContext, int topicId) {
        Intent intent = new Intent();
        intent.setClass(mContext, ChatLikeActivity.class);
        intent.putExtra(TOPIC_ID_EXTRA, topicId);
        return intent;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Restored state wins over the intent, so a recreated activity keeps the id written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            topicId = savedInstanceState.getInt(TOPIC_ID_EXTRA, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                topicId = intent.getIntExtra(TOPIC_ID_EXTRA, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TOPIC_ID_EXTRA, topicId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; on failure, onLikersLoadFailed sets it back so the same
        // page is asked for again.
        pageNum++;
        presenter.loadLikers(topicId, pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = AppConfig.defaultIndex;
        presenter.loadLikers(topicId, pageNum);
    }

    @Override
    public void onLikersLoaded(List<UserInfo> likers, int pageNum) {
        // A null or empty result becomes an empty list, so likers.size() below can always be
        // called.
        if (CollectionUtils.isEmpty(likers)) {
            likers = new ArrayList<>();
        }
        if (binding != null) {
            binding.statusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.refreshLayout.finishRefresh();
        }
        // The first page replaces all rows and later pages append. An empty first page swaps the
        // content state set just above for the empty state.
        if (NumberUtils.isEqual(pageNum, AppConfig.defaultIndex)) {
            adapter.setNewData(likers);
            if (CollectionUtils.isEmpty(likers)) {
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(likers);
        }
        // A page shorter than AppConfig.maxCount counts as the last one. If maxCount were 10, 7
        // rows call loadMoreEnd and stop further requests. Exactly 10 rows leave load-more on, so
        // a list ending on a full page costs one more request that returns nothing.
        if (NumberUtils.compare(likers.size(), CompareOperator.LT, AppConfig.maxCount)) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
    }

    @Override
    public void onLikersLoadFailed(int pageNum) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            // Only a first-page failure shows the error view; a later failure keeps the rows
            // already loaded.
            if (NumberUtils.isEqual(pageNum, AppConfig.defaultIndex)) {
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (adapter != null) {
            if (NumberUtils.isEqual(pageNum, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                // Returns to the page before the failed one, so the next onLoadMoreRequested
                // increments back to the same page number and retries it.
                this.pageNum = pageNum - 1;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserInfo> likers = this.adapter.getData();
        // The bounds check skips positions beyond the adapter's current data.
        if (CollectionUtils.sizeOf(likers) > position) {
            Integer userId = likers.get(position).getUserId();
            startActivity(ChatHomePageActivity.createIntent(getContext(), userId));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserInfo> likers = this.adapter.getData();
        if (CollectionUtils.sizeOf(likers) > position) {
            UserInfo userInfo = likers.get(position);
            //关注
            if (!userInfo.isFollow()) {
                // Only users not yet followed start a request; tapping an already followed row
                // does nothing.
                presenter.followUser(userInfo.getUserId());
            }
        }
    }

    @Override
    public void onUserFollowed(Integer userId) {
        List<UserInfo> likers = adapter.getData();
        // Every row whose user id matches gets both the follow flag and followStatus set.
        // notifyDataSetChanged then redraws the whole list.
        if (CollectionUtils.sizeOf(likers) > 0) {
            for (UserInfo userInfo : likers) {
                if (NumberUtils.isEqual(userId, userInfo.getUserId())) {
                    userInfo.setFollow(true);
                    userInfo.setFollowStatus(NumberConfig.ONE);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public class ViewController {

    }

}
