/*
 * Shows the comment notifications stored on the device, read from the MessageManager by category
 * "notifyMessage" and type "commentTopic". Each stored row's custom content is parsed as JSON into
 * a PushMessageDo and shown through a MessageAdapter. The pageIndex field is the state the methods
 * share: onRefresh resets it to AppConfig.defaultIndex, onLoadMoreRequested increments it, and
 * loadMessages replaces the list on the first page and appends on later ones. initView wires every
 * listener and then starts the first load. Tapping a row's target content marks that stored row
 * read and opens a screen chosen by the notification type.
 */
package com.lannedex.yibang.ui.message.activity;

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
import com.lannedex.yibang.base.config.MessageConfig;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.domain.vendor.PushMessageDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.po.vendor.PushMessagePo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.ui.chat.activity.ChatReplyActivity;
import com.lannedex.yibang.ui.message.activity.adapter.MessageAdapter;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论
 */
public class CommentListActivity extends BaseActivity<BasePresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * Created in initView with no data; loadMessages is its only source of rows.
     */
    private MessageAdapter messageAdapter;
    /**
     * Index of the page last requested; it moves only through onRefresh and onLoadMoreRequested.
     */
    private int pageIndex;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CommentListActivity.class);
        return intent;
    }

    public class ViewController {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        setToolbarTitle("评论");
        com.lannedex.yibang.utils.JoyUtils.setReloadListener(binding.statusView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with null data, so the list stays empty until the onRefresh call at the end of
        // initView.
        messageAdapter = new MessageAdapter(R.layout.item_message_content, null);
        messageAdapter.bindToRecyclerView(binding.recyclerView);
        messageAdapter.setOnItemChildClickListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, until
        // loadMoreEnd is called.
        messageAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this);

        // A null layout works here because onRefresh never uses its argument.
        onRefresh(null);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Shows the loading state first; loadMessages then switches it to content or
                // empty.
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before loading, so if defaultIndex were 1, the first load-more would ask for
        // page 2. The load runs on this thread and appends at once.
        pageIndex++;
        loadMessages(pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to the first page makes loadMessages replace the adapter data instead of
        // appending.
        pageIndex = AppConfig.defaultIndex;
        loadMessages(pageIndex);
    }

    /**
     * 加载数据
     *
     * @param pageIndex
     */
    private void loadMessages(int pageIndex) {
        // The read is synchronous on the calling thread, and every caller here runs it from a UI
        // callback.
        MessageManager messageManager = MessageConfig.messageManager.get();
        List<YiBangMessage> messages = messageManager.loadPageByCategoryAndType(pageIndex, AppConfig.maxCount, "notifyMessage", "commentTopic");
        List<PushMessageDo> pushMessageList = new ArrayList<>();
        // Null or empty pages skip parsing and fall through with an empty list.
        if (CollectionUtils.allNotEmpty(messages)) {
            for (YiBangMessage message : messages) {
                String customContent = message.getCustomContent();
                if (StringUtils.isNotBlank(customContent)) {
                    try {
                        JSONObject jsonObject = new JSONObject(customContent);
                        // Only content that carries this key becomes a row. getString returns the
                        // nested value as text, which Gson then maps onto PushMessagePo.
                        if (jsonObject.has("appPushMessageDo")) {
                            String appPushMessageDo = jsonObject.getString("appPushMessageDo");
                            PushMessagePo messagePo = ToolGson.getInstance().fromJson(appPushMessageDo, PushMessagePo.class);
                            if (messagePo != null) {
                                // The comment-specific conversion; LikeListActivity uses
                                // toLikeMessageDo instead.
                                PushMessageDo pushMessageDo = MessageConfig.toCommentMessageDo(messagePo);
                                // Keeps the stored row id so onItemChildClick can mark this exact
                                // row read later.
                                pushMessageDo.setNotifyId(message.getId());
                                pushMessageList.add(pushMessageDo);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Content is set first so that only an empty first page can override it with the empty
        // state.
        binding.statusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The page index decides the path: the first page replaces the list, and any later page
        // appends, even an empty one.
        if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            messageAdapter.setNewData(pushMessageList);
            if (CollectionUtils.isEmpty(pushMessageList)) {
                binding.statusView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            messageAdapter.addData(pushMessageList);
        }
        // Ends the pull-to-refresh animation no matter which path started the load.
        binding.refreshLayout.finishRefresh();
        // Paging stops when fewer than maxCount stored messages were read. The count is taken
        // before parsing, so with a maxCount of 20 and 2 unparsable messages, paging goes on.
        if (NumberUtils.compare(CollectionUtils.sizeOf(messages), CompareOperator.LT, AppConfig.maxCount)) {
            messageAdapter.loadMoreEnd();
        } else {
            messageAdapter.loadMoreComplete();
        }
        // Runs after the rows are on screen, so this page still holds the read state it had before
        // it was opened.
        messageManager.markRead("notifyMessage", "commentTopic");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<PushMessageDo> data = messageAdapter.getData();
        // Ignores positions beyond the current data, for example a click that lands while the list
        // is being replaced.
        if (CollectionUtils.sizeOf(data) > position) {
            PushMessageDo pushMessageDo = data.get(position);
            switch (view.getId()) {
                case R.id.rl_user_info:
                    Integer userId = pushMessageDo.getUserId();
                    startActivity(ChatHomePageActivity.createIntent(getContext(), userId));
                    break;
                case R.id.ll_target_content:
                    String type = pushMessageDo.getType();
                    long notifyId = pushMessageDo.getNotifyId();
                    // The row is looked up and written only when the id is valid; its read flag is
                    // set to 1 before navigation.
                    if (NumberUtils.isValid(notifyId)) {
                        MessageManager messageManager = MessageConfig.messageManager.get();
                        YiBangMessage yiBangMessage = messageManager.loadByRowId(notifyId, YiBangMessage.class);
                        yiBangMessage.setIsRead(1);
                        messageManager.update(yiBangMessage);
                    }
                    // Types not listed here open nothing, though the row is still marked read.
                    switch (type) {
                        case "chatNotifyType":
                            startActivity(ChatDetailActivity.newIntent(getContext(), pushMessageDo.getTargetId(), false));
                            break;
                        case "chatCommentNotifyType":
                        case "replyNotifyType":
                            startActivity(ChatReplyActivity.createIntent(getContext(), pushMessageDo.getTargetId()));
                            break;
                        case "nestNotifyType":
                        case "nestCommentNotifyType":
                            startActivity(NestTopicDetailActivity.newIntent(getContext(), pushMessageDo.getTargetId()));
                            break;
                    }
                    break;
            }
        }
    }
}
