/*
 * Lists the user's JMessage conversations and keeps the rows up to date from JMessage events.
 * initView creates a handler on the main looper, registers the activity for events, and loads the
 * conversation list; pull-to-refresh loads it again. Message, offline, retract and
 * conversation-refresh events do not touch the adapter directly. They post MSG_UPDATE_CONVERSATION
 * with the conversation to backgroundHandler, whose handleMessage runs on the main thread and
 * updates that row. onDestroy unregisters the receiver and drops pending handler messages, so no
 * update reaches the adapter after teardown.
 */
package com.lannedex.yibang.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityBasePullListBinding;
import com.lannedex.yibang.ui.base.activity.adapter.JPushMessageAdapter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

public class JPushMessageActivity extends BaseActivity<BasePresenter, ActivityBasePullListBinding> implements OnRefreshListener {

    private JPushMessageAdapter conversationAdapter;
    /**
     * The latest list from getConversationList; each refresh replaces it as a whole.
     */
    private List<Conversation> conversations;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JPushMessageActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_pull_list;
    }

    @Override
    public void initView() {
        // Created before registerEventReceiver because the event callbacks post to it. Although
        // named for the background, it is bound to the main looper, so its updates run on the UI
        // thread.
        backgroundHandler = new BackgroundHandler(Looper.getMainLooper());
        // JMessageClient delivers events to the onEvent and onEventMainThread methods below by
        // their parameter type.
        JMessageClient.registerEventReceiver(this);
        JoyUtils.setReloadListener(binding.statusView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setOnRefreshListener(this);

        conversationAdapter = new JPushMessageAdapter(R.layout.item_message);
        conversationAdapter.bindToRecyclerView(binding.recyclerView);

        refresh();
    }

    private void refresh() {
        // The adapter gets the whole new list; changes that arrive later come through
        // updateConversation.
        conversations = JMessageClient.getConversationList();
        conversationAdapter.setNewData(conversations);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null || getIntent() == null) {
            //页面销毁重建
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * The only message code sent to backgroundHandler; handleMessage ignores any other value.
     */
    private static final int MSG_UPDATE_CONVERSATION = 0x3000;
    private BackgroundHandler backgroundHandler;

    /**
     * Turns posted conversations into adapter updates on the looper it was given. msg.obj must be
     * a Conversation.
     */
    private class BackgroundHandler extends Handler {
        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_CONVERSATION:
                    Conversation conversation = (Conversation) msg.obj;
                    conversationAdapter.updateConversation(conversation);
                    break;
            }
        }
    }

    /**
     * Only one-to-one messages are handled; group messages and messages without sender info are
     * ignored. The single conversation is looked up by user name and app key.
     */
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        Conversation conversation;
        if (message.getTargetType() != ConversationType.group) {
            final UserInfo userInfo = (UserInfo) message.getTargetInfo();
            if(userInfo != null) {
                conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                // Fetches the sender's avatar on the UI thread when one is set; a result status of
                // 0 redraws the whole list so the new picture appears.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (StringUtils.isNotEmpty(userInfo.getAvatar())) {
                            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                @Override
                                public void gotResult(int status, String desc, Bitmap bitmap) {
                                    if (status == 0) {
                                        conversationAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                });

                // The conversation row itself is updated through the handler, and only when the
                // lookup found one.
                if (conversation != null) {
                    backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conversation));
                }
            }
        }
    }

    /**
     * 处理离线消息 Event，需要注意的是，这个事件的回调不是在主线程执行。
     *
     * @param event 离线消息事件
     */
    public void onEvent(OfflineMessageEvent event) {
        // Posts an update for any conversation with a user target; group targets do nothing.
        if (null != event) {
            Conversation conv = event.getConversation();
            if (null != conv) {
                Object targetInfo = conv.getTargetInfo();
                if (null != targetInfo) {
                    if (targetInfo instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) targetInfo;
                        backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
                        //处理离线的客服消息
                        if (StringUtils.equals(userInfo.getUserName(), "kefu")) {
                            // A user named "kefu" gets a second, identical update on top of the
                            // one just posted.
                            backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
                        }
                    } else if (targetInfo instanceof GroupInfo) {
                        GroupInfo groupInfo = (GroupInfo) targetInfo;
                    }
                }
            }
        }
    }

    /**
     * 处理消息撤回事件
     *
     * @param event 消息撤回事件
     */
    public void onEvent(MessageRetractEvent event) {
        if (null != event) {
            Conversation conversation = event.getConversation();
            if (null != conversation) {
                // A retracted message changes what its conversation row shows, so the row is
                // updated.
                backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conversation));
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter is redrawn directly, without the handler.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        conversationAdapter.notifyDataSetChanged();
    }

    /**
     * 处理会话刷新 Event
     *
     * @param event 会话刷新事件
     */
    public void onEvent(ConversationRefreshEvent event) {
        // Only conversations with the user "kefu" are acted on; other users and groups are
        // ignored.
        if (null != event) {
            Conversation conv = event.getConversation();
            if (null != conv) {
                Object targetInfo = conv.getTargetInfo();
                if (null != targetInfo) {
                    if (targetInfo instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) targetInfo;
                        //处理客服人员接待的会话
                        if (StringUtils.equals(userInfo.getUserName(), "kefu")) {
                            backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
                            //处理客服人员发出消息或收到消息时，通知会话未读数目更新
                            if (event.getReason().equals(ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED)) {
                                // When the reason is UNREAD_CNT_UPDATED, a second update is posted
                                // after the one above.
                                backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conv));
                            }
                        }
                    } else if (targetInfo instanceof GroupInfo) {
                        GroupInfo groupInfo = (GroupInfo) targetInfo;
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload is synchronous, so the animation can stop right after it.
        refresh();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops new events. Passing null to removeCallbacksAndMessages drops
        // every pending update, so none runs against a destroyed activity.
        JMessageClient.unRegisterEventReceiver(this);
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
