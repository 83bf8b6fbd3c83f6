/*
 * Shows the user's gift records as a paged list that supports pull-to-refresh and load-more.
 * pageIndex holds the last page requested. A refresh resets it to AppConfig.defaultIndex, and a
 * load-more increments it before asking the presenter. The presenter passes the page index back to
 * onGiftRecordsLoaded or onGiftRecordsLoadFailed. Those callbacks use it to decide whether to
 * replace or append the data, and whether to show the empty or error state. A failed later page
 * moves pageIndex back, so the next load-more asks for that same page again.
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
import com.lannedex.yibang.databinding.ActivityBasePullListBinding;
import com.lannedex.yibang.domain.chat.ChatGiftRecordDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatGiftRecordAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftRecordContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatGiftRecordPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：
 *     Describe: 聊天礼物历史记录界面
 */
public class ChatGiftRecordActivity extends BaseActivity<ChatGiftRecordPresenter, ActivityBasePullListBinding>
     implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ChatGiftRecordContract.View {

    /**
     * 获取启动 Intent
     *
     * @param context 上下文对象
     */
    public static Intent newIntent(Context context) {
        // Explicit intent with no extras, since the screen needs no parameters.
        Intent intent = new Intent();
        intent.setClass(context, ChatGiftRecordActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_pull_list;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null && getIntent() != null) {
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void initView() {
        setTitle("历史记录");
        // The adapter and its load-more listener share one RecyclerView. Calling onRefresh(null)
        // loads the first page at once, and the null layout argument is ignored.
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatGiftRecordAdapter(R.layout.item_chat_gift_record);
        adapter.bindToRecyclerView(binding.contentList);
        adapter.setOnLoadMoreListener(this, binding.contentList);
        binding.smartRefresh.setOnRefreshListener(this);
        onRefresh(null);
    }

    private ChatGiftRecordAdapter adapter;

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request; onGiftRecordsLoadFailed undoes this if the page
        // fails.
        pageIndex++;
        if (presenter != null) {
            presenter.loadGiftRecords(pageIndex);
        }
    }

    /**
     * Index of the page most recently requested.
     */
    private int pageIndex;
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadGiftRecords(pageIndex);
        }
    }

    @Override
    public void onGiftRecordsLoaded(List<ChatGiftRecordDo> dataList, int pageIndex) {
        // Treats a null or empty result as an empty list, so the page replacement and size check
        // below still work.
        if (CollectionUtils.isEmpty(dataList)) {
            dataList = new ArrayList<>();
        }
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Uses the page index returned by the presenter, not the field. A first-page result
        // replaces the list and shows the empty state if there are no items; any other page is
        // appended.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(dataList);
            if (CollectionUtils.isEmpty(dataList)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(dataList);
        }
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
        }
        // A page shorter than AppConfig.maxCount is taken as the last one and ends load-more; a
        // full page keeps it enabled. An empty later page also ends it.
        if (NumberUtils.compareWith(dataList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onGiftRecordsLoadFailed(int pageIndex) {
        if (binding != null) {
            binding.smartRefresh.finishRefresh();
            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (adapter != null) {
            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                this.pageIndex = pageIndex - 1;
                adapter.loadMoreFail();
            }
        }
    }

    public class ViewController {

    }
}
