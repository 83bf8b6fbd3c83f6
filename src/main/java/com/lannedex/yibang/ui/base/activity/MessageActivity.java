/*
 * Shows stored notification messages in a paged list with pull-to-refresh. The first load and each
 * pull call onRefresh, which resets mPage to the first page, and the adapter's load-more callback
 * advances mPage. Both then call updateData, which reads that page from MessageManager and either
 * replaces or appends the adapter data. Tapping a nestNotify row marks it read and, for the
 * applyJoinGroup and inviteJoinGroup types, opens NestGroupNotificationActivity with the message
 * id.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.MessageInfoAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * 通知消息
 */

public class MessageActivity extends BaseActivity<BasePresenter, LayoutTitleRefreshListBaseBinding> implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    private MessageInfoAdapter mAdapter;

    /**
     * Created on first use in updateData, so onRefresh and onLoadMoreRequested share one manager.
     */
    private MessageManager mManager;

    /**
     * Page last requested; onRefresh resets it and onLoadMoreRequested increments it before
     * loading.
     */
    private int mPage;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect displayFrame) {
        applyTopInset(displayFrame, R.id.rl_toolbar_parent);
    }

    @Override
    public void initView() {

        setTitle("通知消息");

        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageInfoAdapter(R.layout.item_coterie_infomation, null);

        mAdapter.bindToRecyclerView(dataBinding.recyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataBinding.recyclerView);

        JoyUtils.bindStatusView(dataBinding.statusView, this);
        dataBinding.refreshLayout.setOnRefreshListener(this);
        // Passing null is harmless because onRefresh never reads its argument; this loads the
        // first page when the screen opens.
        onRefresh(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 刷新数据
     *
     * @param page
     */
    private void updateData(int page) {

        if (mManager == null) {
            mManager = new MessageManager(getContext());
        }

        // The result is used at once, so the whole page is loaded inside this call rather than
        // through a callback.
        List<YiBangMessage> messages = mManager.queryMessages(page);
        // The content state is set before every load. It is replaced by the empty state only when
        // the first page comes back empty.
        dataBinding.statusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // Only the first page replaces the adapter data; later pages are appended so rows already
        // shown stay.
        if (NumberUtils.isEqual(page, AppConfig.FIRST_PAGE)) {

            mAdapter.setNewData(messages);

            // An empty later page leaves the content view in place; only an empty first page shows
            // the empty state.
            if (CollectionUtils.isEmpty(messages)) {
                dataBinding.statusView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            mAdapter.addData(messages);
        }

        // Also runs after a load-more call, where no pull-to-refresh is in progress.
        dataBinding.refreshLayout.finishRefresh();
        // A page with fewer than PAGE_SIZE items ends load more; a full page leaves it open, so
        // the next scroll asks for mPage + 1, which may come back empty and only then end it.
        if (NumberUtils.compare(CollectionUtils.size(messages), CompareOperator.LT, AppConfig.PAGE_SIZE)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {

        switch (v.getId()) {
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<YiBangMessage> messages = mAdapter.getData();

        // Ignores a position beyond the current data, for example a tap that lands after a refresh
        // shrank the list.
        if (CollectionUtils.size(messages) > position) {
            YiBangMessage message = messages.get(position);

            Intent intent = null;
            // Only nestNotify messages react; every other category opens nothing and is not marked
            // read.
            switch (message.getNotifyCategory()) {
                case "nestNotify":
                    if (StringUtils.equals(message.getNotifyType(), "applyJoinGroup")) {
                        intent = NestGroupNotificationActivity.createIntent(getContext(), message.getId());
                    } else if (StringUtils.equals(message.getNotifyType(), "inviteJoinGroup")) {
                        intent = NestGroupNotificationActivity.createIntent(getContext(), message.getId());
                    }
                    // Any nestNotify message is marked read, even one whose type matches neither
                    // branch, and notifyDataSetChanged redraws the row with its new state.
                    message.setIsRead(1);
                    mAdapter.notifyDataSetChanged();
                    break;
            }

            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = AppConfig.FIRST_PAGE;
        updateData(mPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment advances mPage before the query, so the first load more after a refresh
        // asks for FIRST_PAGE + 1.
        updateData(++mPage);
    }

    public static Intent createIntent(Context context) {

        Intent intent = new Intent();
        // Only the target class is set; the screen needs no extras because it loads its data
        // itself.
        intent.setClass(context, MessageActivity.class);

        return intent;
    }
}
