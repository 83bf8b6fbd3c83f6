/*
 * Shows the current user's fans as a paged list that supports pull-to-refresh, load-more, a reload
 * button and in-row follow actions. Refresh and reload reset the page to AppConfig.defaultIndex,
 * and load-more bumps it before asking the presenter for that page. The presenter answers through
 * onFansLoaded or onFansLoadFailed with the page it queried. The first page replaces the adapter
 * data and any later page appends to it. A follow tap goes to the presenter, and onFanFollowed
 * then marks the matching rows as followed.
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
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatUserInfoAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.ChatFansContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatFansPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝页面
 */
public class ChatFansActivity extends BaseActivity<ChatFansPresenter, LayoutTitleRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ChatFansContract.View {

    /**
     * Holds the fans shown in the list, and it is also the source the click handlers read
     * positions from, so it must be created in initViews before any load callback runs.
     */
    private ChatUserInfoAdapter adapter;

    /**
     * Last page number requested: set to AppConfig.defaultIndex on refresh, incremented on
     * load-more, and decremented again when that same page fails.
     */
    private int page;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChatFansActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initViews() {
        setToolbarTitle("我的粉丝");
        JoyUtils.setReloadListener(binding.statusView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatUserInfoAdapter(R.layout.item_chat_userinfo, null);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this);
        // The first load starts only after the adapter is bound, because onFansLoaded writes into
        // the adapter.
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
        // The page advances before the request, so a failure must roll it back or the next
        // load-more would skip the failed page.
        page++;
        presenter.loadFans(page);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = AppConfig.defaultIndex;
        presenter.loadFans(page);
    }


    @Override
    public void onFansLoaded(List<UserInfo> userInfoList, int page) {
        // A null or empty result becomes an empty list, so the size check and adapter calls below
        // never get null.
        if (CollectionUtils.isEmpty(userInfoList)) {
            userInfoList = new ArrayList<>();
        }
        if (binding != null) {
            // 显示内容
            binding.statusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.refreshLayout.finishRefresh();
        }
        // The page echoed back by the presenter, not the field, decides whether the rows replace
        // the list or are appended to it.
        if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
            adapter.setNewData(userInfoList);
            if (CollectionUtils.isEmpty(userInfoList)) {
                // 空数据
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(userInfoList);
        }
        // A page shorter than AppConfig.maxCount is taken as the last one; if maxCount were 10, a
        // page of 7 ends load-more, while exactly 10 keeps it on.
        if (NumberUtils.compare(userInfoList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onFansLoadFailed(int alreadyQueryPage) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
        // Clears the load-more spinner so the user can trigger the same page again.
        adapter.loadMoreComplete();
        // A first-page failure swaps the whole screen to the error view, whose reload button calls
        // onRefresh again.
        if (NumberUtils.isEqual(alreadyQueryPage, AppConfig.defaultIndex)) {
            // 加载失败
            binding.statusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else if (alreadyQueryPage == page) {
            // The failed page is requested again by the next load-more.
            page--;
        }
    }

    @Override
    public void onFanFollowed(Integer fanId) {
        List<UserInfo> userInfoList = adapter.getData();
        int fansSize = CollectionUtils.sizeOf(userInfoList);
        if (fansSize > 0) {
            for (UserInfo userInfo : userInfoList) {
                // Every row whose userId matches is updated; one notifyDataSetChanged then redraws
                // the list once after the loop.
                if (NumberUtils.isEqual(fanId, userInfo.getUserId())) {
                    userInfo.setFollow(true);
                    userInfo.setFollowStatus(NumberConfig.ONE);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserInfo> fans = this.adapter.getData();
        // Guards against a position past the current data, for example after a refresh has
        // replaced the list.
        if (CollectionUtils.sizeOf(fans) > position) {
            UserInfo user = fans.get(position);
            Integer userId = user.getUserId();
            startActivity(ChatHomePageActivity.createIntent(getContext(), userId));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserInfo> fans = this.adapter.getData();
        if (CollectionUtils.sizeOf(fans) > position) {
            UserInfo user = fans.get(position);
            //是否已经关注
            if (!user.isFollow()) {
                // Only fans not yet followed cause a request, and its result comes back through
                // onFanFollowed.
                presenter.followUser(user.getUserId());
            }
        }
    }

    public class ViewController {

    }
}
