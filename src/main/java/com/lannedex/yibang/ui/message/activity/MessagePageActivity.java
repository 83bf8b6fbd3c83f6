/*
 * Shows the user's private-message conversations from the JMessage SDK and keeps the list current.
 * initData registers this activity for SDK events, starts a background HandlerThread and builds
 * the list once in loadConversations. Message, offline, retract and refresh events post
 * MSG_UPDATE_CONVERSATION to BackgroundHandler, which calls the adapter on that thread. Receipt,
 * create and delete events act on the adapter directly in onEventMainThread. Tapping a row opens
 * JChatActivity for the conversation's user, and onDestroy undoes what initData set up.
 */
package com.lannedex.yibang.ui.message.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityBaseListBinding;
import com.lannedex.yibang.ui.base.activity.LoginOutActivity;
import com.lannedex.yibang.ui.message.activity.adapter.ConversationListAdapter;
import com.lannedex.yibang.ui.message.fragment.p.MessagePageContract;
import com.lannedex.yibang.ui.message.fragment.p.MessagePagePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jiguang.chat.entity.Event;
import jiguang.chat.utils.SortConvList;
import jiguang.chat.utils.SortTopConvList;

public class MessagePageActivity extends BaseActivity<MessagePagePresenter, ActivityBaseListBinding> implements BaseQuickAdapter.OnItemClickListener, MessagePageContract.View {

    /**
     * What codes for BackgroundHandler; its handleMessage dispatches on the UPDATE and REMOVE
     * values.
     */
    private static final int MSG_UPDATE_CONVERSATION = 0x3000;
    private static final int MSG_ADD_CONVERSATION = 0x3001;
    private static final int MSG_REMOVE_CONVERSATION = 0x3002;

    private ConversationListAdapter conversationAdapter;
    /**
     * Filled by loadConversations: conversations with a non-empty extra are pinned above the rest,
     * and feedback_Android conversations are taken out of the ordinary part of the list.
     */
    List<Conversation> topConversations = new ArrayList<Conversation>();
    List<Conversation> extraConversations = new ArrayList<Conversation>();
    List<Conversation> feedbackConversations = new ArrayList<Conversation>();
    /**
     * Both are created in startHandlerThread and torn down in onDestroy; every onEvent handler
     * posts its work to backgroundHandler.
     */
    private HandlerThread handlerThread;
    private BackgroundHandler backgroundHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initData() {
        // From here the SDK delivers events to the onEvent and onEventMainThread methods below;
        // onDestroy unregisters.
        JMessageClient.registerEventReceiver(this);
        setTitle("私信");
        startHandlerThread();
        loadConversations();
    }

    /**
     * 初始化业务后台线程
     */
    private void startHandlerThread() {
        handlerThread = new HandlerThread("MainActivity");
        handlerThread.start();
        backgroundHandler = new BackgroundHandler(handlerThread.getLooper());
    }

    /**
     * Builds the adapter's initial data. Example: sorted SDK list [A, B(extra),
     * C(feedback_Android), D] gives top [B] and, after both removals, [A, D]; inserting the top
     * entries from index 0 yields [B, A, D].
     */
    private void loadConversations(){
        int position = 0;

        List<Conversation> conversations = JMessageClient.getConversationList();
        // An empty SDK result is replaced by a fresh list, so the sort, removeAll and adapter
        // calls below still run and show an empty list.
        if(CollectionUtils.isEmpty(conversations)){
            conversations = new ArrayList<Conversation>();
        }
        Collections.sort(conversations, new SortConvList());
        for(Conversation con : conversations){
            if(con.getTargetId().equals("feedback_Android")){
                feedbackConversations.add(con);
            }
            if(!TextUtils.isEmpty(con.getExtra())){
                extraConversations.add(con);
            }
        }
        topConversations.addAll(extraConversations);
        // A conversation that has an extra and also targets feedback_Android is removed here but
        // comes back through topConversations.
        conversations.removeAll(extraConversations);
        conversations.removeAll(feedbackConversations);
        if(null != topConversations && topConversations.size() > 0){
            SortTopConvList sortTopConvList = new SortTopConvList();
            Collections.sort(topConversations, sortTopConvList);
            // Each top conversation goes in at the next index from 0, so the pinned block keeps
            // SortTopConvList order ahead of the rest, which keep SortConvList order.
            for(Conversation conversation : topConversations){
                conversations.add(position, conversation);
                position++;
            }
        }

        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contentList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        conversationAdapter = new ConversationListAdapter(R.layout.item_conversation_list, this);
        conversationAdapter.addData(conversations);

        // The adapter is bound to the RecyclerView only after its data has been added; the click
        // listener routes taps to onItemClick.
        conversationAdapter.bindToRecyclerView(binding.contentList);
        conversationAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onConsumeInsets(final Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    /**
     * Whenever the event carries user info, the IM session is logged out, whatever the reason.
     * Only user_logout also clears local user data and opens LoginOutActivity, and not when it is
     * already on top, so repeated events don't stack copies.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        if(myInfo != null){
            JMessageClient.logout();
        }
        switch (reason) {
            case user_logout:
                if(!ActivityHelper.isTopActivity(getContext(), LoginOutActivity.class.getSimpleName())){
                    JoyUtils.clearUserInfo();
                    Intent intent = new Intent();
                    intent.setClass(this, LoginOutActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public void onEvent(MessageEvent event){
        final cn.jpush.im.android.api.model.Message msg = event.getMessage();
        // The target is cast to UserInfo, and the conversation is looked up by its user name and
        // app key; when no such single conversation exists, nothing is posted.
        UserInfo userInfo = (UserInfo) msg.getTargetInfo();
        //根据username和appkey获取conversation
        Conversation conv =  JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
        if (null != conv){
            backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
        }
    }

    /**
     * 此消息事件为极光IM SDK发过来的。
     */
    public void onEvent(OfflineMessageEvent event) {
        Conversation conv = event.getConversation();
        // The feedback_Android conversation is skipped here, as it is in the initial list.
        if(!conv.getTargetId().equals("feedback_Android")){
            // 更新会话，刷新界面
            backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
        }
    }

    /**
     * 消息撤回事件
     */
    public void onEvent(MessageRetractEvent event) {
        Conversation conversation = event.getConversation();
        backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conversation));
    }

    /**
     * 消息回执状态变更事件
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        // Receipt changes don't alter the list data, so every row is simply redrawn.
        conversationAdapter.notifyDataSetChanged();
    }

    /**
     * 此消息事件为极光IM SDK发过来的。
     */
    public void onEvent(ConversationRefreshEvent event) {
        Conversation conv = event.getConversation();
        if(!conv.getTargetId().equals("feedback_Android")) {
            // 更新会话
            backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
            // For unread-count changes the same update is posted a second time; both run in order
            // on the background looper.
            if (event.getReason().equals(ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED)) {
                // 刷新界面
                backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
            }
        }
    }

    /**
     * 处理会话创建与删除事件
     */
    public void onEventMainThread(Event event) {
        // Created and deleted conversations are applied on the main thread straight through the
        // adapter; events without a conversation are ignored.
        switch (event.getType()) {
            case createConversation:
                Conversation createdConversation = event.getConversation();
                if (null != createdConversation) {
                    conversationAdapter.addConversation(createdConversation);
                }
                break;
            case deleteConversation:
                Conversation deletedConversation = event.getConversation();
                if (null != deletedConversation) {
                    conversationAdapter.deleteConversation(deletedConversation);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter exists only after loadConversations; when the screen comes back, the rows
        // are redrawn from the adapter's data.
        if(null != conversationAdapter){
            conversationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy(){
        // Unregistering first stops new events from posting, then pending messages are dropped,
        // and only then is the looper stopped.
        JMessageClient.unRegisterEventReceiver(this);
        backgroundHandler.removeCallbacksAndMessages(null);
        handlerThread.getLooper().quit();
        super.onDestroy();
    }

    public void refreshConversations() {
        if(null != conversationAdapter){
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Conversation>datas = conversationAdapter.getData();
        // The size check keeps a stale position from indexing past the adapter's data.
        if(CollectionUtils.size(datas) > position){
            Conversation conversation = datas.get(position);
            String username = ((UserInfo) conversation.getTargetInfo()).getUserName();
            if(StringUtils.isNotEmpty(username)){
                // The user name is turned into a numeric id by parsePushTagId and passed on as a
                // string, together with the conversation's app key and title.
                int userId = JoyUtils.parsePushTagId(username);
                String appKey = conversation.getTargetAppKey();
                startActivity(JChatActivity.newIntent(getContext(), String.valueOf(userId), appKey, conversation.getTitle()));
            }
        }
    }

    /**
     * Runs on handlerThread's looper and handles messages one at a time in posting order; codes
     * without a case are ignored.
     */
    private class BackgroundHandler extends Handler {

        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Conversation conversation = null;
            switch (msg.what) {
                case MSG_UPDATE_CONVERSATION:
                    conversation = (Conversation) msg.obj;
                    conversationAdapter.updateConversation(conversation);
                    break;
                case MSG_REMOVE_CONVERSATION:
                    conversation = (Conversation) msg.obj;
                    conversationAdapter.removeConversation(conversation);
                    break;
            }
        }
    }
}
