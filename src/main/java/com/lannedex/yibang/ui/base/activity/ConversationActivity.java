/*
 * Opens a one-to-one chat screen on the messaging SDK for the user id passed in the intent,
 * reusing an existing conversation or creating one. The factory methods put the id, title, app key
 * and an optional card JSON into extras, and initParams copies them into fields that initView
 * uses. initView resolves the conversation, wires the list adapter and the send button, registers
 * for message events and then sends the card once. Typed text and the card both go through send,
 * which also appends the message to the list; incoming messages arrive through onEventMainThread
 * and are appended only if they belong to this conversation.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityConversationBinding;
import com.lannedex.yibang.ui.message.activity.adapter.JChattingListAdapter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 客服与订单会话。用户id为数字时按用户的推送标签会话（与私信同一会话），否则（如客服账号）直接以该账号会话。
 * 从订单、求助详情进入时带着卡片 JSON，进入后先发出这条卡片消息
 */
public class ConversationActivity extends BaseActivity<BasePresenter, ActivityConversationBinding> {

    /**
     * These extra keys are shared between the factory methods and initParams; renaming one side
     * breaks reading the other.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CLIENT_TYPE = "clientType";
    private static final String KEY_APP_KEY = "appKey";
    private static final String KEY_MESSAGE = "message";

    private String userId;
    private String title;
    private String appKey;
    /**
     * Holds the card JSON to send once after the view is set up. It is null when there is no card
     * or when the screen is being recreated.
     */
    private String message;
    /**
     * Stays null if initView finishes early. The later null check in onPause relies on that.
     */
    private Conversation conversation;
    private JChattingListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Every other factory method calls this one, so the extras are always written the same way.
     */
    public static Intent newIntent(Context context, String userId, String title, String clientType, String appKey, String message) {
        Intent intent = new Intent();
        intent.setClass(context, ConversationActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CLIENT_TYPE, clientType);
        intent.putExtra(KEY_APP_KEY, appKey);
        intent.putExtra(KEY_MESSAGE, message);
        return intent;
    }

    /**
     * Passes null for the card, so this entry point opens the chat without sending anything.
     */
    public static Intent newIntent(Context context, String userId, String title, String appKey) {
        return newIntent(context, userId, title, null, appKey, null);
    }

    public static Intent createIntent(Context context, String userId, String title, String clientType, String appKey) {
        return newIntent(context, userId, title, clientType, appKey, null);
    }

    public static Intent createIntent(Context context, String userId, String title, String appKey) {
        return newIntent(context, userId, title, null, appKey, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    /** 恢复时不再重发卡片消息 */
    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        userId = intent.getStringExtra(KEY_USER_ID);
        title = intent.getStringExtra(KEY_TITLE);
        appKey = intent.getStringExtra(KEY_APP_KEY);
        // Intent extras survive a recreation. Without the savedInstanceState check, the card would
        // be sent again after each rotation or process restore.
        message = savedInstanceState == null ? intent.getStringExtra(KEY_MESSAGE) : null;
        return super.initParams(savedInstanceState);
    }

    @Override
    public void initView() {
        // Falls back to the raw user id as the title when no title was given.
        setToolbarTitle(StringUtils.isNotEmpty(title) ? title : userId);
        // The return is needed after finish, because finish does not stop this method. Without it,
        // the lookup below would run with a null id.
        if (StringUtils.isEmpty(userId)) {
            showToast("聊天连接失败，请稍后重试！");
            finish();
            return;
        }
        // A numeric id such as 123 is mapped through JoyUtils.getPushTag, so this chat shares the
        // same conversation as private messages. A non-numeric id such as a support account is
        // used as given.
        String target = NumberUtils.isNumber(userId) ? JoyUtils.getPushTag(userId) : userId;
        // Looks up an existing conversation first, so history is kept. A new one is created only
        // when none exists.
        conversation = JMessageClient.getSingleConversation(target, appKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(target, appKey);
        }
        // Creation can also fail and return null. The screen then closes, because send and the
        // adapter need a conversation.
        if (conversation == null) {
            showToast("聊天连接失败，请稍后重试！");
            finish();
            return;
        }
        recyclerView = findView(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true); // opens on the newest messages without reaching the top
        recyclerView.setLayoutManager(layoutManager);
        adapter = new JChattingListAdapter(null, conversation, this, null);
        // When the user scrolls near the top, the adapter asks for older messages through
        // loadHistory.
        adapter.setUpFetchEnable(true);
        adapter.setUpFetchListener(new com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                adapter.loadHistory();
            }
        });
        recyclerView.setAdapter(adapter);
        findView(R.id.btn_send).setOnClickListener(this);
        // Registering here lets onEventMainThread receive incoming messages. onDestroy removes it,
        // or this Activity would leak and keep getting events.
        JMessageClient.registerEventReceiver(this);
        // The card is sent only after the adapter is attached, because send adds the message to
        // it.
        if (StringUtils.isNotEmpty(message)) {
            sendCard(message);
        }
        scrollToBottom();
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.btn_send) {
            EditText editText = findView(R.id.et_content);
            String text = editText.getText().toString();
            // Whitespace-only input is ignored. The field is cleared only after a message was
            // actually sent.
            if (StringUtils.isNotBlank(text)) {
                send(new TextContent(text));
                editText.setText("");
            }
        }
    }

    /** 卡片以标题为文字发出，原 JSON 放在 customMessage 附加字段里 */
    private void sendCard(String json) {
        // The raw JSON is the fallback text, used when the JSON cannot be parsed or has no usable
        // title.
        String text = json;
        try {
            JSONObject card = new JSONObject(json);
            // Prefers serviceTitle and falls back to demandTitle only when that key is missing.
            // For example, {"demandTitle":"Fix sink"} gives "Fix sink", while an empty
            // serviceTitle gives "" and leaves the raw JSON as the text.
            String cardTitle = card.optString("serviceTitle", card.optString("demandTitle"));
            if (StringUtils.isNotEmpty(cardTitle)) {
                text = cardTitle;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextContent content = new TextContent(text);
        // The full JSON travels with the message, so the receiving side can rebuild the card and
        // not just show its title.
        content.setStringExtra("customMessage", json);
        send(content);
    }

    private void send(TextContent content) {
        Message sent = conversation.createSendMessage(content);
        JMessageClient.sendMessage(sent);
        // The message is added to the list right after the send request, without waiting for the
        // send result.
        adapter.addSentMessage(sent);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Posting waits until the RecyclerView has processed the adapter change, so the count
        // already includes the message just added.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Called by the SDK on the main thread for each incoming message while this Activity is
     * registered.
     */
    public void onEventMainThread(MessageEvent event) {
        Message received = event.getMessage();
        // Drops messages for other conversations, which also arrive here.
        if (received.getTargetID().equals(conversation.getTargetId())) {
            Message last = adapter.getLastMessage();
            // Skips a message whose id equals the last one shown, to avoid adding the same event
            // twice in a row. Only the last item is checked.
            if (last == null || last.getId() != received.getId()) {
                adapter.addReceivedMessage(received);
                scrollToBottom();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (conversation != null) {
            // Clears unread messages when leaving the screen, since the user has seen them here.
            // The null check covers an initView that finished early.
            conversation.resetUnreadCount();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no event reaches a destroyed Activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
