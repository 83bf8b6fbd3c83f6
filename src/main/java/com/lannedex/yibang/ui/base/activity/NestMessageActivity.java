/*
 * Lists group notifications from MessageManager page by page, with pull-to-refresh and load-more.
 * onRefresh resets currentPage to AppConfig.defaultIndex and onLoadMoreRequested advances it, and
 * both call loadMessages. loadMessages replaces the list on the first page, appends on later ones
 * and ends load-more once a page comes back short. Tapping a nestNotify item marks it read in
 * memory and opens NestGroupNotificationActivity for join applications and invitations.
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
 * 描述:圈子通知列表
 */
public class NestMessageActivity extends BaseActivity<BasePresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener ,OnRefreshListener{


    private MessageManager messageManager;
    /**
     * Holds the page index last loaded, and only onRefresh resets it.
     */
    private int currentPage;
    private MessageInfoAdapter messageAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void initView() {
        setToolbarTitle("圈子消息");


       binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageInfoAdapter(R.layout.item_coterie_infomation, null);
        messageAdapter.bindToRecyclerView(binding.recyclerView);
        messageAdapter.setOnItemClickListener(this);
        messageAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        JoyUtils.setReloadListener(binding.stateView, this);
        binding.refreshLayout.setOnRefreshListener(this);
        // The adapter starts with no data, and the first page is loaded at once by calling the
        // refresh handler directly.
        onRefresh(null);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Messages are read synchronously on the calling thread, and the manager is created on first
     * use.
     */
    private void loadMessages(int page) {
        if (messageManager == null) {
            messageManager = new MessageManager(getContext());
        }
        List<YiBangMessage> items = messageManager.loadNestNotifyPage(page);
        // Content state is set first and switched to empty only when the first page has no items.
        // An empty later page keeps the existing list on screen.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
            messageAdapter.setNewData(items);
            if (CollectionUtils.isEmpty(items)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            messageAdapter.addData(items);
        }
        binding.refreshLayout.finishRefresh();
        // A page shorter than AppConfig.maxCount means there is no more data. With a maxCount of
        // 20, a page of 12 ends load-more while a page of 20 allows another request.
        if (NumberUtils.compare(CollectionUtils.sizeOf(items), CompareOperator.LT, AppConfig.maxCount)) {
            messageAdapter.loadMoreEnd();
        } else {
            messageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        final List<YiBangMessage> list = messageAdapter.getData();
        // The size check skips positions beyond the adapter's current data.
        if(CollectionUtils.sizeOf(list)>position){
            YiBangMessage message = list.get(position);
            Intent intent=null;
            // Only the nestNotify category is handled, and both join types open the same screen
            // with the message id. Every nestNotify item is marked read in memory, even one with
            // another type that opens nothing.
            switch (message.getNotifyCategory()){
                case "nestNotify":
                    if(StringUtils.equals(message.getNotifyType(),"applyJoinGroup")){
                        intent=NestGroupNotificationActivity.newIntent(getContext(),message.getId());//申请加入圈子
                    } else if(StringUtils.equals(message.getNotifyType(),"inviteJoinGroup")){
                        intent=NestGroupNotificationActivity.newIntent(getContext(),message.getId());//邀请加入圈子
                    }

                    message.setIsRead(1);
                    messageAdapter.notifyDataSetChanged();
            }
            if(intent!=null){
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage=AppConfig.defaultIndex;
        loadMessages(currentPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before loading, and a later refresh sets it back to the first page.
        currentPage++;
        loadMessages(currentPage);

    }

    public static Intent newIntent(Context context){
        Intent intent=new Intent();
        intent.setClass(context,NestMessageActivity.class);
        return intent;
    }
}
