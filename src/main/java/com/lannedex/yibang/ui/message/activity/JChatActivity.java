/*
 * Runs a JMessage chat screen for one peer or one group, with a trade header above the message
 * list. initParams reads the target and trade extras. initData then registers for SDK events,
 * opens or creates the conversation, and builds the message list and input bar. It also asks the
 * presenter for frequent topics, and either sends fresh trade context to the peer or restores the
 * context saved for that peer before calling dispatchTradeAction. The presenter answers through
 * the JChatContract.View callbacks, which inflate a header into llHeadLayout and keep the header
 * bindings that later status updates write through. SDK events arriving on onEvent and
 * onEventMainThread add, refresh or mark messages in the shared adapter, while onResume and
 * onPause enter and leave the SDK conversation.
 */
package com.lannedex.yibang.ui.message.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.databinding.ActivityJchatBinding;
import com.lannedex.yibang.databinding.LayoutChatDemandBuyerHeadBinding;
import com.lannedex.yibang.databinding.LayoutChatDemandSellerHeadBinding;
import com.lannedex.yibang.databinding.LayoutChatServiceBuyerHeadBinding;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.message.activity.adapter.FrequentAdapter;
import com.lannedex.yibang.ui.message.activity.adapter.JChattingListAdapter;
import com.lannedex.yibang.ui.message.activity.contract.JChatContract;
import com.lannedex.yibang.ui.message.activity.presenter.JChatPresenter;
import com.lannedex.yibang.ui.order.PayOrderActivity;
import com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity;
import com.lannedex.yibang.ui.trade.activity.ApplyActivity;
import com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity;
import com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.sj.emoji.EmojiBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jiguang.chat.model.Constants;
import jiguang.chat.utils.SimpleCommonUtils;
import jiguang.chat.utils.event.ImageEvent;
import jiguang.chat.utils.keyboard.data.EmoticonEntity;
import jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import jiguang.chat.utils.keyboard.widget.FuncLayout;
import jiguang.chat.view.SimpleAppsGridView;
import jiguang.chat.view.SimpleContentView;
import jiguang.chat.view.TipItem;
import jiguang.chat.view.TipView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity plays five roles: up-fetch listener of the message list, long-click target of
 * message bubbles, presenter view, emoticon click target and function-keyboard listener. Each role
 * is wired in setupChatList, setupInputBar, showFrequentTopics or by passing this to the
 * JChattingListAdapter constructor, so a change to any listener signature reaches those places.
 */
public class JChatActivity extends BaseActivity<JChatPresenter, ActivityJchatBinding>
        implements BaseQuickAdapter.UpFetchListener,
        JChattingListAdapter.ContentLongClickListener,
        JChatContract.View, EmoticonClickListener, FuncLayout.OnFuncKeyBoardListener {

    /**
     * Built with the activity and holding it only through a weak reference. A group-info reply
     * that arrives after the activity has been collected is therefore dropped instead of keeping
     * the activity alive.
     */
    private final UIHandler uiHandler = new UIHandler(this);
    /**
     * Assigned in initData just before initConversation, because every JChattingListAdapter is
     * constructed with it. Before that assignment it is null, and the copy items of the message
     * menu also read system services through it.
     */
    private Activity activity;
    /**
     * Extra and saved-state key for the peer id. The raw id is the key for TradeConfig storage and
     * is sent in applicantId, while every SDK call uses JoyUtils.getPushTag of it instead.
     */
    public static final String KEY_TARGET_ID = "targetId";
    public static final String KEY_TARGET_APP_KEY = "targetAppKey";
    private static final String KEY_TITLE = "title";

    private static final int MSG_CODE_FIRST = 4131;
    /**
     * Sent by the group-info callback after groupInfo is stored. Posting through uiHandler moves
     * the follow-up onto the main looper the handler was created on, whatever thread the SDK
     * callback ran on.
     */
    private static final int MSG_GROUP_INFO_LOADED = 4132;
    private static final int MSG_CODE_THIRD = 4133;
    private static final int MSG_CODE_FOURTH = 4134;

    /**
     * Cleared by the chat TextWatcher whenever the text is non-empty after a change; no shown code
     * sets it to true.
     */
    private boolean atTriggered = false;
    private boolean keyboardVisible = false;

    private JChattingListAdapter adapter;
    /**
     * A non-empty value selects single chat in initConversation; null or empty selects group mode,
     * which relies on groupId instead.
     */
    private String targetId;
    private String targetAppKey;
    private Conversation conversation;
    private UserInfo myInfo;
    /**
     * Read from the intent with 0 as the default. The event handlers compare incoming group ids
     * against it, and onResume rereads it from the intent instead of using this field.
     */
    private long groupId;
    private GroupInfo groupInfo;
    private boolean isSingleChat;
    /**
     * The value -1 (the intent default) means no anchor. Any other value makes initConversation
     * build the adapter anchored at that message id and record unreadCount first.
     */
    private int atMsgId;
    private int atAllMsgId;
    private int unreadCount;
    /**
     * When true, the group conversation is only looked up: it is never created, no group info is
     * requested and no at-message anchor is applied.
     */
    private boolean fromGroup;

    private static final String KEY_GROUP_ID = "groupId";
    private FrequentAdapter frequentAdapter;

    private String title;
    /**
     * Trade context taken from the intent. In initData, tradeType, userRole and tradeId may be
     * overwritten from the JSON saved for the peer, and the header callbacks and ViewController
     * read these fields later.
     */
    private int categoryId;
    private int userRole;
    private int tradeType;
    private int tradeId;
    /**
     * Sent once as the first text message when the chat opens, and only if it is non-empty and a
     * conversation exists.
     */
    private String msgContent;

    /**
     * Extra keys for the trade context. newTradeIntent writes all of them except categoryId, which
     * therefore reads as 0 on that path.
     */
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_USER_ROLE = "userRole";
    private static final String KEY_TRADE_ID = "tradeId";
    private static final String KEY_TRADE_TYPE = "tradeType";
    private static final String KEY_MSG_CONTENT = "msgContent";
    private static final String KEY_IS_AUTO_DATA = "isAutoData";

    /**
     * Header bindings set when the presenter's detail callbacks inflate a header. showApplyStatus,
     * showOrder and onConfirmed write through them and skip any that is still null.
     */
    private LayoutChatServiceBuyerHeadBinding serviceBuyerHeadBinding;
    private ViewController viewController;
    private LayoutChatDemandSellerHeadBinding sellerHeadBinding;
    private LayoutChatDemandBuyerHeadBinding buyerHeadBinding;

    /**
     * True skips the whole trade step in initData: no command goes to the peer, nothing is
     * restored and no detail is loaded.
     */
    private boolean isAutoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jchat;
    }

    /**
     * The order of steps matters. The event receiver is registered first, then initConversation
     * builds the adapter. If the adapter was left null, the method returns before any view setup,
     * but the receiver stays registered until onDestroy.
     */
    @Override
    public void initData() {
        setToolbarTitle(title);
        // Routes SDK events to the onEvent and onEventMainThread methods of this class; onDestroy
        // unregisters it.
        JMessageClient.registerEventReceiver(this);
        activity = this;
        initConversation();
        if (adapter == null) {
            return;
        }
        setupViews();
        // Uses the intent's categoryId, userRole and tradeType. Values restored from saved trade
        // content a few lines below do not reach this call.
        presenter.loadFrequentTopics(categoryId, userRole, tradeType);

        if (conversation != null) {
            if (StringUtils.isNotEmpty(msgContent)) {
                // conversation is checked non-null just above, which sendTextMessage needs in
                // order to create the message.
                sendTextMessage(msgContent);
            }

            if (!isAutoData) {
                String tradeContent;
                // All three ints must pass NumberUtils.isAllValid and the peer id must be set.
                // Only then does this chat carry fresh trade context, which replaces anything
                // saved for the peer.
                if (NumberUtils.isAllValid(new Integer[]{tradeId, tradeType, userRole})
                        && StringUtils.isNotEmpty(targetId)) {
                    // Builds JSON with the keys userId, type, userRole and tradeId. The restore
                    // branch reads back type, userRole and tradeId, but not userId.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userId", JoyUtils.getUserId());
                        jsonObject.put("type", tradeType);
                        jsonObject.put("userRole", userRole);
                        jsonObject.put("tradeId", tradeId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    tradeContent = jsonObject.toString();
                    ToolLog.logDebug(tradeContent);
                    // Stored under the raw targetId, so a later open of the same chat without
                    // trade extras restores this context.
                    TradeConfig.saveTradeContent(targetId, tradeContent);
                    // Sent through sendSingleTransCommand to the peer's push tag rather than as a
                    // conversation message, so no bubble is added to the adapter for it.
                    JMessageClient.sendSingleTransCommand(JoyUtils.getPushTag(targetId), null, tradeContent, null);
                } else {
                    // Fallback path that reads what was saved for this peer. After onRejected has
                    // stored an empty string, both the restore here and the dispatch below are
                    // skipped.
                    tradeContent = TradeConfig.loadTradeContent(targetId);
                    try {
                        if (StringUtils.isNotEmpty(tradeContent)) {
                            JSONObject jsonObject = new JSONObject(tradeContent);
                            // getInt throws on a missing key, and the fields are assigned in
                            // order. A saved JSON without type leaves all three fields unchanged,
                            // while one without tradeId has already set tradeType and userRole
                            // before the exception.
                            tradeType = jsonObject.getInt("type");
                            userRole = jsonObject.getInt("userRole");
                            tradeId = jsonObject.getInt("tradeId");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Dispatches only when trade content exists, whether freshly built or restored.
                // For example, after onRejected saved "", the restored content is empty, this
                // check fails and no header is loaded.
                if (StringUtils.isNotBlank(tradeContent)) {
                    dispatchTradeAction();
                }
            }
        }
    }

    private void setupViews() {
        setupInputBar();
        setupChatList();
    }

    private void setupChatList() {
        // With up-fetch on, reaching the top of the list calls onUpFetch, which asks the adapter
        // for older history.
        adapter.setUpFetchEnable(true);
        adapter.setUpFetchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // laid out from the newest message, so opening the chat does not reach the top and load history
        layoutManager.setStackFromEnd(true);
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.setAdapter(adapter);

        // Lays out and scrolls to the newest message once the adapter is attached.
        scrollToBottom();

        // A drag or a fling resets the emoticon input bar, so the bar closes back while the user
        // scrolls; the idle state does nothing.
        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖拽
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滚动
                        binding.ekBar.reset();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // lastText keeps the text after each change, and afterTextChanged clears atTriggered
        // whenever that text is non-empty.
        binding.ekBar.getEtChat().addTextChangedListener(new TextWatcher() {
            private CharSequence lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
                // Looks at the single character just inserted at start. count >= 1 excludes pure
                // deletions, so deleting text back to an existing @ does not match.
                if (s.length() > 0 && count >= 1 && s.subSequence(start, start + 1).charAt(0) == '@' &&
                        !atTriggered) {
                    if (conversation != null) {
                        if (conversation.getType() == ConversationType.group) {

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (lastText.length() > 0) {
                    atTriggered = false;
                }
            }
        });
    }

    private void setupInputBar() {
        // The emoticon adapter calls back onEmoticonClick on this activity for every emoticon tap.
        binding.ekBar.setAdapter(SimpleCommonUtils.createEmoticonsAdapter(this, this));
        binding.ekBar.addOnFuncKeyBoardListener(this);
        SimpleAppsGridView appsView = new SimpleAppsGridView(this);
        // Function views are keyed by int. -2 holds the apps grid, and showFrequentTopics later
        // adds -3 for the frequent-topic list.
        binding.ekBar.addFuncView(-2, appsView);

        // When the input box changes size, for example on a new line, the list scrolls so the
        // newest message stays visible.
        binding.ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });

        binding.ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw text on; sendTextMessage drops it when it is empty.
                final String text = binding.ekBar.getEtChat().getText().toString();
                sendTextMessage(text);
            }
        });
    }

    /**
     * Needs conversation to be non-null. The list scrolls even for empty text, and only non-empty
     * text is sent. A message is created, sent with read receipts requested, added to the adapter
     * at once, and then the input is cleared.
     */
    private void sendTextMessage(String text) {
        scrollToBottom();
        if (!StringUtils.isEmpty(text)) {
            TextContent content = new TextContent(text);
            final Message message = conversation.createSendMessage(content);
            MessageSendingOptions options = new MessageSendingOptions();
            // Requesting read receipts is what lets MessageReceiptStatusChangeEvent later report
            // unread counts, which onEventMainThread passes to adapter.updateReceipt.
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(message, options);
            // Added without waiting for a send result, so the bubble appears immediately and the
            // adapter is left to show its state.
            adapter.addSentMessage(message);
            binding.ekBar.getEtChat().setText("");

            // Broadcasts the MSG_SEND action after every sent text, including frequent topics and
            // the initial msgContent.
            Intent intent = new Intent();
            intent.setAction("MSG_SEND");
            sendBroadcast(intent);
        }
    }

    /**
     * Runs super first, then exitChat, which leaves the SDK conversation and calls finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitChat();
    }

    /**
     * Resets the unread count only when a conversation exists; it is null when initConversation
     * failed to get or create one.
     */
    private void exitChat() {
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
        hideKeyboard();
        JMessageClient.exitConversation();

        finish();
    }

    /**
     * Does nothing unless keyboardVisible is true. After hiding the keyboard it sleeps 200 ms on
     * the calling thread, so exitChat's exitConversation and finish run only after that pause.
     */
    private void hideKeyboard() {
        if (keyboardVisible) {
            ToolKeyBoard.hideSoftInputFromToken(binding.ekBar.getEtChat().getWindowToken(), getContext());
            keyboardVisible = false;
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Calls requestLayout and then posts the scroll. The posted runnable runs after pending
     * layout, so getItemCount includes messages just added: with 10 items the list scrolls to
     * position 9.
     */
    private void scrollToBottom() {
        binding.rvContent.requestLayout();
        binding.rvContent.post(new Runnable() {
            @Override
            public void run() {
                binding.rvContent.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Picks the chat mode from targetId. adapter is left null only when a single conversation can
     * be neither found nor created, and initData then stops early.
     */
    private void initConversation() {
        SimpleCommonUtils.initEmoticonsEditText(binding.ekBar.getEtChat());
        myInfo = JMessageClient.getMyInfo();

        if (StringUtils.isNotEmpty(targetId)) { // 单聊
            isSingleChat = true;
            // The SDK knows the peer by its push tag. An existing conversation is looked up first,
            // and one is created only if none exists.
            conversation = JMessageClient.getSingleConversation(JoyUtils.getPushTag(targetId), targetAppKey);
            if (conversation == null) {
                conversation = Conversation.createSingleConversation(JoyUtils.getPushTag(targetId), targetAppKey);
            }
            if (conversation == null) {
                showToast("聊天连接失败，请稍后重试！");
                // Leaves through onBackPressed, which also runs exitChat while conversation is
                // still null.
                onBackPressed();
            } else {
                adapter = new JChattingListAdapter(null, conversation, activity, this);
            }
        } else { // 群聊
            isSingleChat = false;
            if (fromGroup) {
                // For fromGroup the group conversation is only looked up: it is not created and no
                // group info is requested.
                conversation = JMessageClient.getGroupConversation(groupId);
                adapter = new JChattingListAdapter(null, conversation, activity, this);
            } else {
                conversation = JMessageClient.getGroupConversation(groupId);
                if (conversation != null) {
                    GroupInfo info = (GroupInfo) conversation.getTargetInfo();
                    if (info.getGroupMemberInfo(myInfo.getUserName(), myInfo.getAppKey()) == null) {
                    }
                } else {
                    conversation = Conversation.createGroupConversation(groupId);
                }

                // Fetched asynchronously. On code 0 the result is stored in groupInfo and
                // MSG_GROUP_INFO_LOADED is sent to uiHandler; any other code is ignored.
                JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback(false) {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, GroupInfo info) {
                        if (responseCode == 0) {
                            groupInfo = info;
                            uiHandler.sendEmptyMessage(MSG_GROUP_INFO_LOADED);
                        }
                    }
                });
                // An atMsgId other than -1 records the unread count and anchors the adapter at
                // that message. This path reads getLatestMessage, which must be non-null here.
                if (atMsgId != -1) {
                    unreadCount = conversation.getUnReadMsgCnt();
                    if (atMsgId + 8 > conversation.getLatestMessage().getId()) {

                    }
                    adapter = new JChattingListAdapter(null, conversation, activity, this, atMsgId);
                } else {
                    adapter = new JChattingListAdapter(null, conversation, activity, this);
                }
            }
        }
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect mWindowVisibleDisplayFrame) {
        // Hands the visible display frame to applyTopInset for the toolbar parent view.
        applyTopInset(mWindowVisibleDisplayFrame, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * A restored instance reads only targetId and targetAppKey from the saved bundle, and every
     * other field keeps its Java default: groupId 0, isAutoData false, and atMsgId 0 rather than
     * -1. A fresh start reads all extras, with -1 for a missing atMsgId or atAllMsgId and 0 for
     * the other ints.
     */
    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            targetId = savedInstanceState.getString(KEY_TARGET_ID);
            targetAppKey = savedInstanceState.getString(KEY_TARGET_APP_KEY);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                targetId = intent.getStringExtra(KEY_TARGET_ID);
                targetAppKey = intent.getStringExtra(KEY_TARGET_APP_KEY);
                groupId = intent.getLongExtra(KEY_GROUP_ID, 0L);
                fromGroup = intent.getBooleanExtra("fromGroup", false);
                atMsgId = intent.getIntExtra("atMsgId", -1);
                atAllMsgId = intent.getIntExtra("atAllMsgId", -1);
                title = intent.getStringExtra(KEY_TITLE);
                categoryId = intent.getIntExtra(KEY_CATEGORY_ID, 0);
                userRole = intent.getIntExtra(KEY_USER_ROLE, 0);
                tradeType = intent.getIntExtra(KEY_TRADE_TYPE, 0);
                tradeId = intent.getIntExtra(KEY_TRADE_ID, 0);
                msgContent = intent.getStringExtra(KEY_MSG_CONTENT);
                isAutoData = intent.getBooleanExtra(KEY_IS_AUTO_DATA, false);
            }
        }
        return super.initParams(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves exactly the two keys that initParams reads back on restore.
        outState.putString(KEY_TARGET_ID, targetId);
        outState.putString(KEY_TARGET_APP_KEY, targetAppKey);
    }

    /**
     * Builds a single chat without trade context. The trade ints are absent and read as 0 in
     * initParams, isAutoData reads as false, and whether the trade step then runs depends on what
     * is saved for the peer.
     */
    public static Intent newIntent(Context context, String targetId, String targetAppKey, String title) {
        Intent intent = new Intent();
        intent.setClass(context, JChatActivity.class);
        intent.putExtra(KEY_TARGET_ID, targetId);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TARGET_APP_KEY, targetAppKey);
        return intent;
    }

    /**
     * msgContent is put only when it is non-empty, so an empty value arrives as null. The three
     * trade ints and isAutoData are always put, while categoryId is not, so loadFrequentTopics
     * receives 0 on this path.
     */
    public static Intent newTradeIntent(Context context, String targetId, String targetAppKey,
                                        String title, String msgContent, int tradeType,
                                        int tradeId, int userRole, boolean isAutoData) {
        Intent intent = new Intent();
        intent.setClass(context, JChatActivity.class);
        intent.putExtra(KEY_TARGET_ID, targetId);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TARGET_APP_KEY, targetAppKey);
        if (StringUtils.isNotEmpty(msgContent)) {
            intent.putExtra(KEY_MSG_CONTENT, msgContent);
        }
        intent.putExtra(KEY_TRADE_TYPE, tradeType);
        intent.putExtra(KEY_TRADE_ID, tradeId);
        intent.putExtra(KEY_USER_ROLE, userRole);
        intent.putExtra(KEY_IS_AUTO_DATA, isAutoData);
        return intent;
    }

    @Override
    public void openAlbum() {
        // Opens a multi-select picker with three columns and no camera. Each picked file is
        // converted into ImageContent separately, so a failed conversion (non-zero code) drops
        // only that image. A successful one becomes a message whose id goes to
        // onImageSendComplete.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            for (AlbumFile file : result) {
                                ImageContent.createImageContentAsync(new File(file.getPath()),
                                        new ImageContent.CreateImageContentCallback() {
                                            @Override
                                            public void gotResult(int responseCode, String responseMessage,
                                                                  ImageContent imageContent) {
                                                if (responseCode == 0) {
                                                    Message msg = conversation.createSendMessage(imageContent);
                                                    onImageSendComplete(msg.getId());
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }).start();
    }

    @Override
    protected void openCamera() {
        // Follows the same path as openAlbum for a single photo: an empty result path is ignored
        // and a failed conversion is dropped.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (StringUtils.isNotEmpty(result)) {
                            ImageContent.createImageContentAsync(new File(result),
                                    new ImageContent.CreateImageContentCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage,
                                                              ImageContent imageContent) {
                                            if (responseCode == 0) {
                                                Message msg = conversation.createSendMessage(imageContent);
                                                onImageSendComplete(msg.getId());
                                            }
                                        }
                                    });
                        }
                    }
                })
                .start();
    }


    /**
     * Called without the MainThread suffix, so all adapter work below is moved onto the UI thread
     * with runOnUiThread before the list is touched.
     */
    public void onEvent(final MessageEvent event) {
        final Message eventMessage = event.getMessage();
        if (eventMessage.getContentType() == ContentType.eventNotification) {
            long groupID = ((GroupInfo) eventMessage.getTargetInfo()).getGroupID();
            EventNotificationContent.EventNotificationType type =
                    ((EventNotificationContent) eventMessage.getContent()).getEventNotificationType();
            if (groupID == groupId) {
                switch (type) {
                    case group_member_added:
                        break;
                    case group_member_removed:
                        break;
                    case group_member_exit:
                        break;
                    case group_info_updated:
                        break;
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A single-chat event is kept only when this screen is a single chat, the sender's
                // user name equals the push tag of targetId, and the app keys match.
                if (eventMessage.getTargetType() == ConversationType.single) {
                    UserInfo fromUser = (UserInfo) eventMessage.getTargetInfo();
                    String username = fromUser.getUserName();
                    String appKey = fromUser.getAppKey();
                    if (isSingleChat && username.equals(JoyUtils.getPushTag(targetId)) &&
                            StringUtils.equals(appKey, targetAppKey)) {
                        // A message with the same id as the adapter's last message is already
                        // shown, so it is only refreshed. For example, with a last id of 57, an
                        // event with id 57 triggers a refresh while id 58 is appended.
                        Message lastMsg = adapter.getLastMessage();
                        if (lastMsg != null && eventMessage.getId() == lastMsg.getId()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addReceivedMessage(eventMessage);
                        }
                    }
                } else { //群聊时的消息事件
                    // A group event is kept only when its group id equals this chat's groupId. The
                    // local variable shadows the field, which is why the comparison reads
                    // JChatActivity.this.groupId.
                    long groupId = ((GroupInfo) eventMessage.getTargetInfo()).getGroupID();
                    if (groupId == JChatActivity.this.groupId) {
                        Message lastMsg = adapter.getLastMessage();
                        if (lastMsg != null && eventMessage.getId() == lastMsg.getId()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addReceivedMessage(eventMessage);
                        }
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so markRetracted is called directly without runOnUiThread.
     */
    public void onEventMainThread(MessageRetractEvent event) {
        Message retractMessage = event.getRetractedMessage();
        adapter.markRetracted(retractMessage);
    }

    /**
     * Uses the same conversation filter as onEvent(MessageEvent), and ignores an offline list that
     * is null or empty.
     */
    public void onEvent(OfflineMessageEvent event) {
        Conversation conversation = event.getConversation();
        if (conversation.getType().equals(ConversationType.single)) {
            UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
            String targetId = userInfo.getUserName();
            String appKey = userInfo.getAppKey();
            if (isSingleChat && targetId.equals(JoyUtils.getPushTag(this.targetId)) &&
                    StringUtils.equals(appKey, this.targetAppKey)) {
                final List<Message> offlineMessageList = event.getOfflineMessageList();
                if (offlineMessageList != null && offlineMessageList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // refreshAndScroll only posts its scroll, so addData in the same
                            // runnable runs first and the scroll lands on the last offline
                            // message.
                            refreshAndScroll();
                            adapter.addData(offlineMessageList);
                        }
                    });
                }
            }
        } else {
            long groupId = ((GroupInfo) conversation.getTargetInfo()).getGroupID();
            if (groupId == this.groupId) {
                final List<Message> offlineMessageList = event.getOfflineMessageList();
                if (null != offlineMessageList && offlineMessageList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshAndScroll();
                            adapter.addData(offlineMessageList);
                        }
                    });
                }
            }
        }
    }

    /**
     * Each meta describes one message whose receipt count changed; its server message id and count
     * of unread receipts go to the adapter.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        List<MessageReceiptStatusChangeEvent.MessageReceiptMeta>
                messageReceiptMetas = event.getMessageReceiptMetas();
        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : messageReceiptMetas) {
            long serverMsgId = meta.getServerMsgId();
            int unReceiptCnt = meta.getUnReceiptCnt();
            adapter.updateReceipt(serverMsgId, unReceiptCnt);
        }
    }

    public void onEventMainThread(ImageEvent event) {
        // Flag 1 opens the album after READ_EXTERNAL_STORAGE, and flag 2 opens the camera after
        // CAMERA and WRITE_EXTERNAL_STORAGE. RxPermissions emits true only when every requested
        // permission is granted, and a denial does nothing. Any other flag is ignored.
        switch (event.getFlag()) {
            case 1:
                new RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    openAlbum();
                                }
                            }
                        });
                break;
            case 2: //拍照
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    openCamera();
                                }
                            }
                        });
                break;
            default:
        }
    }

    /**
     * A delete removes one emoticon from the input. An image emoticon (actionType
     * EMOTICON_CLICK_IMAGE) is sent at once as an image message, while emoji and text emoticons
     * are inserted into the input. A null object or empty content does nothing.
     */
    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDelete) {
        if (isDelete) {
            SimpleCommonUtils.deleteEmoticon(binding.ekBar.getEtChat());
        } else {
            if (o == null) {
                return;
            }
            if (actionType == Constants.EMOTICON_CLICK_IMAGE) {
                if (o instanceof EmoticonEntity) {
                    sendEmoticonImage(((EmoticonEntity) o).getIconUri());
                }
            } else {
                String content = null;
                if (o instanceof EmojiBean) {
                    content = ((EmojiBean) o).emoji;
                } else if (o instanceof EmoticonEntity) {
                    content = ((EmoticonEntity) o).getContent();
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Inserted at the selection start, for example text "hi" with the cursor after h
                // becomes h, then the emoji, then i.
                int index = binding.ekBar.getEtChat().getSelectionStart();
                Editable editable = binding.ekBar.getEtChat().getText();
                editable.insert(index, content);
            }
        }
    }

    private void sendEmoticonImage(String emoticonPath) {
        // Drops the first seven characters of the icon URI to get a file path, so the URI must be
        // at least that long. A failed conversion shows the SDK's response message as a toast.
        emoticonPath = emoticonPath.substring(7);
        File emoticonFile = new File(emoticonPath);
        ImageContent.createImageContentAsync(emoticonFile,
                new ImageContent.CreateImageContentCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, ImageContent imageContent) {
                        if (responseCode == 0) {
                            // Sets a string extra on the image content before the message is built
                            // from it, so the extra becomes part of that message's content.
                            imageContent.setStringExtra("jiguang", "xiong");
                            Message msg = conversation.createSendMessage(imageContent);
                            onImageSendComplete(msg.getId());
                        } else {
                            showToast(responseMessage);
                        }
                    }
                });
    }


    @Override
    public void onKeyboardHeightChanged(int height) {
        // Scrolls after every keyboard height change so the newest message stays above the
        // keyboard.
        scrollToBottom();
    }

    @Override
    public void onFuncClosed() {
    }


    /**
     * Leaves the SDK conversation and resets the input bar; onResume enters the conversation
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        JMessageClient.exitConversation();
        binding.ekBar.reset();
    }

    /**
     * Re-enters the SDK conversation on every resume, before super.onResume. Group mode uses the
     * intent's groupId and skips when it is 0. Single mode uses the intent's targetId rather than
     * the field and skips when it is null.
     */
    @Override
    protected void onResume() {
        String targetID = getIntent().getStringExtra(KEY_TARGET_ID);
        if (!isSingleChat) {
            long groupId = getIntent().getLongExtra(KEY_GROUP_ID, 0);
            if (groupId != 0) {
                JMessageClient.enterGroupConversation(groupId);
            }
        } else if (targetID != null) {
            JMessageClient.enterSingleConversation(JoyUtils.getPushTag(targetID), targetAppKey);
        }
        // Rebinds every row on return to the screen; this needs a non-null adapter.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * The callers only create the image message; sendImageMessage receives its id, and the list
     * then scrolls to the end.
     */
    private void onImageSendComplete(int id) {
        adapter.sendImageMessage(id);
        refreshAndScroll();
    }

    /**
     * Clears focus from the list and then posts a scroll to the last item, so the scroll runs
     * after items added in the same step.
     */
    private void refreshAndScroll() {
        binding.rvContent.clearFocus();
        binding.rvContent.post(new Runnable() {
            @Override
            public void run() {
                binding.rvContent.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    public static Intent newGroupIntent(Context context, long groupId, String title, String msgContent) {
        return null;
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity. handleMessage
     * returns early once the activity has been collected.
     */
    private static class UIHandler extends Handler {
        private final WeakReference<JChatActivity> activityRef;

        public UIHandler(JChatActivity activity) {
            activityRef = new WeakReference<JChatActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            JChatActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
            }
        }
    }

    /**
     * msgTag is the message's index in the adapter data, and an index past the end returns without
     * a menu. Four menus are possible: received text gets copy and delete, sent text gets copy,
     * retract and delete, other received messages get delete, and other sent messages get forward,
     * retract and delete. Each listener maps menuPosition to that item order.
     */
    public void showMessageMenu(int msgTag, final View view) {
        final List<Message> data = adapter.getData();
        Message msg = null;
        if (CollectionUtils.sizeOf(data) > msgTag) {
            msg = data.get(msgTag);
        }
        final Message message = msg;
        if (message == null) {
            return;
        }
        // A text message carrying a businessCard string extra falls into the non-text branch, so
        // no copy item is offered for it.
        if (message.getContentType() == ContentType.text && ((TextContent) message.getContent()).getStringExtra("businessCard") == null) {
            if (message.getDirect() == MessageDirect.receive) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Anchors the menu at the bubble's bottom centre. A bubble at screen position
                // (100, 400), 200 wide and 60 tall, gives the point (200, 460).
                float downY = location[1];
                float downX = location[0];
                new TipView.Builder(
                        JChatActivity.this,
                        binding.rootLayout,
                        ((int) downX + view.getWidth() / 2),
                        (int) downY + view.getHeight()
                ).addItem(
                        new TipItem("复制")
                ).addItem(
                        new TipItem("删除")
                ).setOnItemClickListener(new TipView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemText, int menuPosition) {
                        if (menuPosition == 0) {
                            if (message.getContentType() == ContentType.text) {
                                String contentText = ((TextContent) message.getContent()).getText();
                                // Above API 11 the text is put on the primary clip as plain text.
                                if (android.os.Build.VERSION.SDK_INT > 11) {
                                    android.content.ClipboardManager des =
                                            (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipdata = ClipData.newPlainText("Simple text", contentText);
                                    des.setPrimaryClip(clipdata);
                                } else {
                                    android.text.ClipboardManager des =
                                            (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    if (des.hasText()) {
                                        contentText = des.getText().toString();
                                    }
                                }

                                showToast("已复制");
                            } else {
                                showToast("只支持复制文字");
                            }

                        } else {
                            // Deletes the message from the SDK conversation first, then removes it
                            // from the list.
                            conversation.deleteMessage(message.getId());
                            adapter.removeMessage(message);
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).create();
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float downY = location[1];
                float downX = location[0];
                new TipView.Builder(
                        JChatActivity.this,
                        binding.rootLayout,
                        ((int) downX + view.getWidth() / 2),
                        (int) downY + view.getHeight()
                ).addItem(
                        new TipItem("复制")
                ).addItem(
                        new TipItem("撤回")
                ).addItem(
                        new TipItem("删除")
                ).setOnItemClickListener(new TipView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemText, int menuPosition) {
                        if (menuPosition == 0) {
                            if (message.getContentType() == ContentType.text) {
                                String contentText = ((TextContent) message.getContent()).getText();
                                if (android.os.Build.VERSION.SDK_INT > 11) {
                                    android.content.ClipboardManager des =
                                            (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipdata = ClipData.newPlainText("Simple text", contentText);
                                    des.setPrimaryClip(clipdata);
                                } else {
                                    android.text.ClipboardManager des =
                                            (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    if (des.hasText()) {
                                        contentText = des.getText().toString();
                                    }
                                }

                                showToast("已复制");
                            } else {
                                showToast("只支持复制文字");
                            }

                        } else if (menuPosition == 1) {
                            // On code 0 the message is marked retracted in the list, and on code
                            // 855001 a toast says it was sent too long ago to retract. Other codes
                            // are ignored.
                            conversation.retractMessage(message, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    if (responseCode == 855001) {
                                        showToast("发送时间过长，不能撤回");
                                    } else if (responseCode == 0) {
                                        adapter.markRetracted(message);
                                    }
                                }
                            });
                        } else {
                            conversation.deleteMessage(message.getId());
                            adapter.removeMessage(message);
                        }

                    }

                    @Override
                    public void onDismiss() {
                    }
                }).create();
            }
        } else {
            if (message.getDirect() == MessageDirect.receive) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float downY = location[1];
                float downX = location[0];
                new TipView.Builder(
                        JChatActivity.this,
                        binding.rootLayout,
                        ((int) downX + view.getWidth() / 2),
                        (int) downY + view.getHeight()
                ).addItem(
                        new TipItem("删除")
                ).setOnItemClickListener(new TipView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemText, int menuPosition) {
                        // This menu has a single delete item at position 0.
                        if (menuPosition == 0) {
                            conversation.deleteMessage(message.getId());
                            adapter.removeMessage(message);
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).create();
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float downY = location[1];
                float downX = location[0];
                new TipView.Builder(
                        JChatActivity.this,
                        binding.rootLayout,
                        ((int) downX + view.getWidth() / 2),
                        (int) downY + view.getHeight()
                ).addItem(
                        new TipItem("转发")
                ).addItem(
                        new TipItem("撤回")
                ).addItem(
                        new TipItem("删除")
                ).setOnItemClickListener(new TipView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemText, int menuPosition) {
                        // Positions follow the item order forward, retract, delete, so 1 retracts
                        // and 2 deletes.
                        if (menuPosition == 1) {
                            conversation.retractMessage(message, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    if (responseCode == 855001) {
                                        showToast("发送时间过长，不能撤回");
                                    } else if (responseCode == 0) {
                                        adapter.markRetracted(message);
                                    }
                                }
                            });
                        } else if (menuPosition == 2) {
                            conversation.deleteMessage(message.getId());
                            adapter.removeMessage(message);
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).create();
            }
        }

    }

    @Override
    public boolean onLongClick(final View view) {
        // The bubble's tag must be an Integer index into the adapter data. Returning true consumes
        // the long press, so no click follows it.
        showMessageMenu((int) view.getTag(), view);
        return true;
    }

    @Override
    public void showFrequentTopics(List<FrequentTopicDo> frequentTopicDoList) {
        // Only a non-empty list builds a topic list inside a SimpleContentView and adds it as
        // function view -3; frequentAdapter is reassigned on each such call. Tapping a topic sends
        // its content as a text message.
        if (CollectionUtils.allNotEmpty(frequentTopicDoList)) {
            SimpleContentView contentView = new SimpleContentView(getContext());
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            frequentAdapter = new FrequentAdapter(R.layout.item_frequent, null);
            frequentAdapter.bindToRecyclerView(recyclerView);
            frequentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List data = frequentAdapter.getData();
                    // Guards the tapped position against the current data size before casting the
                    // item.
                    if (CollectionUtils.sizeOf(data) > position) {
                        FrequentTopicDo ftd = (FrequentTopicDo) data.get(position);
                        sendTextMessage(ftd.getContent());
                    }
                }
            });
            contentView.setContentView(recyclerView);
            binding.ekBar.addFuncView(-3, contentView);
            // Data is added after bindToRecyclerView, so the attached list shows it at once.
            frequentAdapter.addData(frequentTopicDoList);
        }
    }

    @Override
    public void showServiceDetail(ServiceDo serviceDo) {
        // Inflates with attachToParent true, so the header is appended to any header already in
        // llHeadLayout. Tapping it opens the service details for tradeId. When serviceDo is
        // non-null, setCategory, setLocation, setTitle and setPrice receive the category name,
        // title, service time and price string.
        if (binding != null) {
            serviceBuyerHeadBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.layout_chat_service_buyer_head, binding.llHeadLayout, true);

            serviceBuyerHeadBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ServiceDetailsActivity.newIntent(getContext(), tradeId);
                    startActivity(intent);
                }
            });

            serviceBuyerHeadBinding.setController(getViewController());
            serviceBuyerHeadBinding.setService(serviceDo);

            if (serviceDo != null) {
                serviceBuyerHeadBinding.setCategory(serviceDo.getCategoryName());
                serviceBuyerHeadBinding.setLocation(serviceDo.getTitle());
                serviceBuyerHeadBinding.setTitle(serviceDo.getServiceTime());
                serviceBuyerHeadBinding.setPrice(serviceDo.getPriceStr());
            }
        }
    }

    @Override
    public void showEmergentDetail(EmergentDo emergent) {
        // Mirrors showServiceDetail for an emergent item, reusing the service header layout.
        // Tapping opens EmergentServiceDetailActivity for tradeId, and setEmergent replaces
        // setService.
        if (binding != null) {
            serviceBuyerHeadBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.layout_chat_service_buyer_head, binding.llHeadLayout, true);

            serviceBuyerHeadBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = EmergentServiceDetailActivity.newIntent(getContext(), tradeId);
                    startActivity(intent);
                }
            });

            serviceBuyerHeadBinding.setController(getViewController());
            serviceBuyerHeadBinding.setEmergent(emergent);

            if (emergent != null) {
                serviceBuyerHeadBinding.setCategory(emergent.getCategoryName());
                serviceBuyerHeadBinding.setLocation(emergent.getTitle());
                serviceBuyerHeadBinding.setTitle(emergent.getServiceTime());
                serviceBuyerHeadBinding.setPrice(emergent.getPriceStr());
            }
        }
    }

    @Override
    public void showDemandDetail(DemandDo demand, com.lannedex.yibang.domain.user.UserInfo userInfo, TradeInfoDo info) {
        // userRole 2 gets the seller header filled from the demand, including its apply status.
        // Role 1 gets the buyer header with the given user info. Any other role inflates nothing.
        if (binding != null) {
            if (NumberUtils.isEqual(userRole, 2)) {
                sellerHeadBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_chat_demand_seller_head, binding.llHeadLayout, true);

                sellerHeadBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = DemandDetailsActivity.newIntent(getContext(), tradeId);
                        startActivity(intent);
                    }
                });

                sellerHeadBinding.setViewController(getViewController());
                sellerHeadBinding.setDemand(demand);

                if (demand != null) {
                    sellerHeadBinding.setPrefix(demand.getCategoryName());
                    sellerHeadBinding.setNote(demand.getTitle());
                    sellerHeadBinding.setDetail(demand.getEndTime());
                    sellerHeadBinding.setTitle(demand.getPriceStr());
                    sellerHeadBinding.setStatus(demand.getApplyStatus());
                }
            } else if (NumberUtils.isEqual(userRole, 1)) {
                buyerHeadBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_chat_demand_buyer_head, binding.llHeadLayout, true);

                buyerHeadBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = DemandDetailsActivity.newIntent(getContext(), tradeId);
                        startActivity(intent);
                    }
                });

                buyerHeadBinding.setViewController(getViewController());
                buyerHeadBinding.setUserInfo(userInfo);
            }
        }

        // Runs even when binding is null. The answer arrives in showApplyStatus, which writes to
        // the header of the current role.
        presenter.loadApplyStatus(applicantId(), tradeId, "demandOrder");
    }

    @Override
    public void showEmergentDemandDetail(EmergentDo emergentDo, com.lannedex.yibang.domain.user.UserInfo userInfo,
                                         TradeInfoDo tradeInfoDo) {
        // Same split as showDemandDetail for an emergent demand. The seller header takes its end
        // time as a string and no apply status from the item, so its status comes only from
        // showApplyStatus.
        if (binding != null) {
            if (NumberUtils.isEqual(userRole, 2)) {
                sellerHeadBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_chat_demand_seller_head, binding.llHeadLayout, true);

                sellerHeadBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = EmergentDemandDetailActivity.createIntent(getContext(), tradeId);
                        startActivity(intent);
                    }
                });

                sellerHeadBinding.setViewController(getViewController());
                sellerHeadBinding.setEmergent(emergentDo);

                if (emergentDo != null) {
                    sellerHeadBinding.setPrefix(emergentDo.getCategoryName());
                    sellerHeadBinding.setNote(emergentDo.getTitle());
                    sellerHeadBinding.setDetail(emergentDo.getEndTimeStr());
                    sellerHeadBinding.setTitle(emergentDo.getPriceStr());
                }
            } else if (NumberUtils.isEqual(userRole, 1)) {
                buyerHeadBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_chat_demand_buyer_head, binding.llHeadLayout, true);

                buyerHeadBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = EmergentDemandDetailActivity.createIntent(getContext(), tradeId);
                        startActivity(intent);
                    }
                });

                buyerHeadBinding.setViewController(getViewController());
                buyerHeadBinding.setUserInfo(userInfo);
            }
        }

        // Asks for the apply status of applicantId() on this tradeId with the emergentDemandOrder
        // type.
        presenter.loadApplyStatus(applicantId(), tradeId, "emergentDemandOrder");
    }

    /** The applicant of the chat's demand: the peer for its owner (role 1), the user itself for a helper (role 2). */
    private String applicantId() {
        // Any role value other than 2, including 0, returns targetId.
        return NumberUtils.isEqual(userRole, 2) ? JoyUtils.getUserIdString() : targetId;
    }

    @Override
    public void onRejected() {
        // Removes every header view and saves empty trade content for the peer. The next open
        // without fresh trade extras then restores nothing and skips dispatchTradeAction.
        if (binding != null) {
            binding.llHeadLayout.removeAllViews();
        }
        TradeConfig.saveTradeContent(targetId, "");
    }

    /**
     * Only the buyer header accepts an apply, so without it the order is ignored.
     */
    @Override
    public void showOrder(OrderDo orderDo) {
        if (orderDo != null && buyerHeadBinding != null) {
            Intent intent = PayOrderActivity.newServiceIntent(getContext(), orderDo, buyerHeadBinding.getUserInfo());
            startActivity(intent);
        }
    }

    @Override
    public void showApplyStatus(int orderStatus, int orderId) {
        // Role 2 writes orderStatus to the seller header. Role 1 writes orderStatus and, as
        // position, orderId to the buyer header. A header that is not inflated yet is skipped.
        if (NumberUtils.isEqual(userRole, 2)) {
            if (sellerHeadBinding != null) {
                sellerHeadBinding.setStatus(orderStatus);
            }
        } else if (NumberUtils.isEqual(userRole, 1)) {
            if (buyerHeadBinding != null) {
                buyerHeadBinding.setStatus(orderStatus);
                buyerHeadBinding.setPosition(orderId);
            }
        }
    }

    @Override
    public void onConfirmed() {
        // Sets the seller header's status to 1 when that header exists, and opens ApplyActivity in
        // either case.
        if (sellerHeadBinding != null) {
            sellerHeadBinding.setStatus(1);
        }
        startActivity(ApplyActivity.getStartIntent(getContext()));
    }

    /**
     * Inner class so its handlers reach tradeId, presenter, showToast and startActivity of the
     * activity. getViewController hands the same instance to every header binding.
     */
    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toBuy(View view, ServiceDo serviceDo, EmergentDo emergentDo) {
            // serviceDo wins when both items are given, and with neither no activity is started.
            // The flag passed to MakeSureOrderActivity is false for a service and true for an
            // emergent item.
            Intent intent = null;
            if (serviceDo != null) {
                intent = MakeSureOrderActivity.createIntent(getOuterActivity().getContext(), tradeId, false);
            } else if (emergentDo != null) {
                intent = MakeSureOrderActivity.createIntent(getOuterActivity().getContext(), tradeId, true);
            }

            if (intent != null) {
                startActivity(intent);
            }
        }

        @CheckLogin
        @SingleClick
        public void toApply(View view, int applyStatus, DemandDo demand, EmergentDo emergentDo) {
            // An applyStatus of 1 makes the call do nothing. An expired demand or emergent item
            // shows a toast and stops, with demand expiry read from expireDate (0 when null) and
            // emergent expiry from endTime. With neither item given, confirmTrade is still called,
            // with a null order type.
            if (NumberUtils.isNotEqual(applyStatus, 1)) {
                String orderType;
                if (demand != null) {
                    if (!DemandConfig.isNotExpired(NumberUtils.orDefault(demand.getExpireDate(), 0L))) {
                        showToast("求助已过期");
                        return;
                    }
                    orderType = "demandOrder";
                } else if (emergentDo != null) {
                    if (!DemandConfig.isNotExpired(emergentDo.getEndTime())) {
                        showToast("求助已过期");
                        return;
                    }
                    orderType = "emergentDemandOrder";
                } else {
                    orderType = null;
                }
                presenter.confirmTrade(tradeId, orderType);
            }
        }

        @CheckLogin
        @SingleClick
        public void toRefuse(View view, int applyTradeId, int applyStatus) {
            // Both refuse and accept need an applyTradeId that passes NumberUtils.isValid and an
            // applyStatus of exactly 1; anything else does nothing.
            if (NumberUtils.isValid(applyTradeId) && NumberUtils.isEqual(applyStatus, 1)) {
                presenter.rejectApply(applyTradeId);
            }
        }

        @CheckLogin
        @SingleClick
        public void toAccept(View view, int applyTradeId, int applyStatus) {
            if (NumberUtils.isValid(applyTradeId) && NumberUtils.isEqual(applyStatus, 1)) {
                presenter.acceptApply(applyTradeId);
            }
        }

        private JChatActivity getOuterActivity() {
            return JChatActivity.this;
        }

    }

    @Override
    public void onUpFetch() {
        // Fired by the adapter when the list reaches its top, as enabled in setupChatList; loading
        // and inserting older messages is left to the adapter.
        adapter.loadHistory();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches not consumed by child views reach this method. With a focused view, the
        // keyboard is hidden and that call's result is returned, so super is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    private ViewController getViewController() {
        // Created lazily with double-checked locking, so every header binding shares one
        // controller.
        if (viewController == null) {
            synchronized (this) {
                if (viewController == null) {
                    viewController = new ViewController();
                }
            }
        }
        return viewController;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, pairing with the registration at the start of initData.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 根据交易类型和用户角色调用请求详情接口
     */
    private void dispatchTradeAction() {
        // Types 110 and 130 load a service or emergent detail, but only for role 1. Types 120 and
        // 140 load a demand or emergent demand detail for any role, and other types do nothing.
        // For example, tradeType 120 with role 2 calls loadDemandDetail, and showDemandDetail then
        // inflates the seller header.
        if (NumberUtils.isIn(tradeType, new Integer[]{110, 130})) {
            if (NumberUtils.isEqual(userRole, 2)) {

            } else if (NumberUtils.isEqual(userRole, 1)) {
                if (NumberUtils.isEqual(tradeType, 110)) {
                    presenter.loadServiceDetail(tradeId);
                } else if (NumberUtils.isEqual(tradeType, 130)) {
                    presenter.loadEmergentDetail(tradeId);
                }
            }
        } else if (NumberUtils.isIn(tradeType, new Integer[]{120, 140})) {
            if (NumberUtils.isEqual(tradeType, 120)) {
                presenter.loadDemandDetail(tradeId);
            } else if (NumberUtils.isEqual(tradeType, 140)) {
                presenter.loadEmergentDemandDetail(tradeId);
            }
        }
    }
}
