/*
 * Shows a header with unread counts for three notification kinds and, below it, a paged list of
 * group notifications, all read synchronously from the local MessageManager store. Each resume
 * reloads the counts and restarts the list at the first page. Each load-more asks for the next
 * page, and a page shorter than AppConfig.maxCount ends paging. Tapping a header entry opens that
 * kind's list, while tapping a list item opens the group notification page only for join
 * applications and invitations.
 */
package com.lannedex.yibang.ui.vendor.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.databinding.LayoutListBaseBinding;
import com.lannedex.yibang.databinding.LayoutMsgHeaderBinding;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.message.activity.CoinListActivity;
import com.lannedex.yibang.ui.message.activity.CommentListActivity;
import com.lannedex.yibang.ui.message.activity.LikeListActivity;
import com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.MessageInfoAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * 通知：顶部评论、赞、硬币三个入口（未读数），下面是圈子通知列表
 */
public class MsgFragment extends BaseFragment<BasePresenter, LayoutListBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LayoutMsgHeaderBinding headerBinding;
    private MessageInfoAdapter adapter;
    private MessageManager messageManager;
    /**
     * Index of the last page asked for. It is reset to AppConfig.defaultIndex on every resume and
     * raised by one on each load-more.
     */
    private int currentPage;

    public static MsgFragment newInstance() {
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_base;
    }

    @Override
    public void initView() {
        messageManager = new MessageManager(getContext());
        headerBinding = LayoutMsgHeaderBinding.inflate(getLayoutInflater());
        headerBinding.setViewController(new ViewController());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; onResume fills it.
        adapter = new MessageInfoAdapter(R.layout.item_coterie_infomation, null);
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.bindToRecyclerView(binding.rvContent);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.rvContent);
    }

    /** 从各列表返回时未读数和已读状态会变，所以每次回到页面都重新读取 */
    @Override
    public void onResume() {
        super.onResume();
        // All three counts share the same first key and differ in the second, one each for the
        // reply, like and coin badges. The strings have to match those stored with the messages.
        headerBinding.setReplyCount(messageManager.countUnread("notifyMessage", "commentTopic"));
        headerBinding.setLikeCount(messageManager.countUnread("notifyMessage", "upvoteTopic"));
        headerBinding.setCoinCount(messageManager.countUnread("notifyMessage", "rewardChatGift"));
        // Going back to the first page on every resume replaces the whole list, so read states
        // changed in other screens show up.
        currentPage = AppConfig.defaultIndex;
        loadMessages(currentPage);
    }

    private void loadMessages(int page) {
        List<YiBangMessage> items = messageManager.loadNestNotifyPage(page);
        // The first page replaces the adapter's data, and later pages are appended.
        if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        // Paging stops once a page falls short. Say maxCount were 10: a page of 7 calls
        // loadMoreEnd and no further page is requested. A full page of 10 keeps load-more on, and
        // if the next page is empty, its size of 0 ends paging then.
        if (NumberUtils.compare(CollectionUtils.sizeOf(items), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the load, so currentPage always names the most recent
        // page asked for.
        currentPage++;
        loadMessages(currentPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<YiBangMessage> list = adapter.getData();
        // The size check keeps a position beyond the loaded data from throwing.
        if (CollectionUtils.sizeOf(list) > position) {
            YiBangMessage message = list.get(position);
            // Only the two join notify types open the group notification page, passing the message
            // id; a tap on any other item does nothing.
            if (StringUtils.equals(message.getNotifyType(), "applyJoinGroup")
                    || StringUtils.equals(message.getNotifyType(), "inviteJoinGroup")) {
                startActivity(NestGroupNotificationActivity.newIntent(getContext(), message.getId()));
            }
        }
    }

    public class ViewController {

        @SingleClick
        public void toReplyNotify(View view) {
            startActivity(CommentListActivity.createIntent(getContext()));
        }

        @SingleClick
        public void toLike(View view) {
            startActivity(LikeListActivity.createIntent(getContext()));
        }

        @SingleClick
        public void toCoin(View view) {
            startActivity(CoinListActivity.createIntent(getContext()));
        }
    }
}
