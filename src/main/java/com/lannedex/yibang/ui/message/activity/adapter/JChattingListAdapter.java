/*
 * Shows one JMessage conversation's messages, with five row layouts chosen by content type and
 * direction. Rows come from the given list, or from the conversation's newest page when no list is
 * given. New messages are appended at the end, and loadHistory prepends older pages. Read-receipt
 * counts are kept per server message id and read whenever a sent text row is bound, and
 * long-clicks on message content are forwarded to the caller's listener.
 */
package com.lannedex.yibang.ui.message.activity.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.MessageConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 聊天消息列表：先载入会话最新一页，上拉到顶时再向前载入一页（oldest first）
 */
public class JChattingListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * One page size for both the first load and every history page.
     */
    private static final int PAGE_MESSAGE_COUNT = 18;
    /**
     * getDefItemViewType and onCreateDefViewHolder must map these values to the same layouts.
     */
    private static final int TYPE_SEND_TEXT = 0;
    private static final int TYPE_RECEIVE_TEXT = 1;
    private static final int TYPE_SEND_IMAGE = 2;
    private static final int TYPE_RECEIVE_IMAGE = 3;
    private static final int TYPE_PROMPT = 4;

    /**
     * May be null; then nothing is loaded at construction and loadHistory returns at once.
     */
    private final Conversation conversation;
    private final Activity activity;
    private final ContentLongClickListener longClickListener;
    /** 服务端消息id -> 未回执人数 */
    private final Map<Long, Integer> unReceiptCounts = new HashMap<Long, Integer>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when a history load is posted and cleared inside the posted Runnable, so loadHistory
     * calls in between return early.
     */
    private boolean loadingHistory;

    /**
     * 长按消息内容；view 的 tag 为该消息在列表中的位置
     */
    public interface ContentLongClickListener extends View.OnLongClickListener {
    }

    public JChattingListAdapter(@Nullable List<Message> data, Conversation conversation, Activity activity,
                                ContentLongClickListener longClickListener) {
        // -1 means there is no message to reach, so with null data exactly one page is loaded.
        this(data, conversation, activity, longClickListener, -1);
    }

    /**
     * 定位到 atMsgId：载入的条数至少包含这条消息
     */
    public JChattingListAdapter(@Nullable List<Message> data, Conversation conversation, Activity activity,
                                ContentLongClickListener longClickListener, int atMsgId) {
        super(data);
        this.conversation = conversation;
        this.activity = activity;
        this.longClickListener = longClickListener;
        // A caller-supplied list is used as it is; only without one does the adapter read from the
        // conversation.
        if (data == null && conversation != null) {
            int count = PAGE_MESSAGE_COUNT;
            if (atMsgId != -1) {
                List<Message> all = conversation.getAllMessage();
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).getId() == atMsgId) {
                        // count covers the match and every message after it in getAllMessage, but
                        // never less than one page. Example: 100 messages with the match at index
                        // 30 gives max(18, 70) = 70, while a match at index 95 gives max(18, 5) =
                        // 18. An id that is not found keeps 18.
                        count = Math.max(count, all.size() - i);
                        break;
                    }
                }
            }
            mData.addAll(conversation.getMessagesFromNewest(0, count));
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        Message message = getItem(position);
        boolean send = message.getDirect() == MessageDirect.send;
        switch (message.getContentType()) {
            case text:
                return send ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
            case image:
                return send ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
            default:
                // Every type other than text and image shares TYPE_PROMPT, which uses the
                // group-change layout.
                return TYPE_PROMPT;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(android.view.ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case TYPE_SEND_TEXT:
                layoutId = R.layout.jmui_chat_item_send_text;
                break;
            case TYPE_RECEIVE_TEXT:
                layoutId = R.layout.jmui_chat_item_receive_text;
                break;
            case TYPE_SEND_IMAGE:
                layoutId = R.layout.jmui_chat_item_send_image;
                break;
            case TYPE_RECEIVE_IMAGE:
                layoutId = R.layout.jmui_chat_item_receive_image;
                break;
            default:
                layoutId = R.layout.jmui_chat_item_group_change;
        }
        return createBaseViewHolder(parent, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        int position = mData.indexOf(item);
        if (item.getContentType() == ContentType.text) {
            helper.setText(R.id.jmui_send_time_txt, MessageConfig.formatMessageTime(item.getCreateTime()));
            helper.setText(R.id.jmui_msg_content, ((TextContent) item.getContent()).getText());
            if (item.getDirect() == MessageDirect.send) {
                // Sent texts show their status; received texts show the sender's display name, or
                // an empty string when there is no sender user.
                helper.setText(R.id.jmui_msg_status, statusText(item));
            } else {
                helper.setText(R.id.jmui_display_name, item.getFromUser() == null ? "" : item.getFromUser().getDisplayName());
            }
            bindLongClick(helper.getView(R.id.jmui_msg_content), position);
        } else if (item.getContentType() == ContentType.image) {
            helper.setText(R.id.jmui_send_time_txt, MessageConfig.formatMessageTime(item.getCreateTime()));
            ImageView picture = helper.getView(R.id.jmui_picture_iv);
            String path = ((ImageContent) item.getContent()).getLocalThumbnailPath();
            // Only a local thumbnail is shown; when its path is null this code does not set the
            // ImageView.
            if (path != null) {
                picture.setImageURI(Uri.fromFile(new File(path)));
            }
            bindLongClick(picture, position);
        } else if (item.getContent() instanceof PromptContent) {
            helper.setText(R.id.jmui_group_content, ((PromptContent) item.getContent()).getPromptText());
        } else if (item.getContent() instanceof EventNotificationContent) {
            helper.setText(R.id.jmui_group_content, ((EventNotificationContent) item.getContent()).getEventText());
        }
    }

    /**
     * The tag set at bind time can go stale. After loadHistory puts 18 messages in front, an
     * already bound row is not bound again, so its tag would be 18 too small. The listener
     * therefore rewrites the tag with the message's current index before calling out. It returns
     * false when no listener is set, so the long press is not consumed.
     */
    private void bindLongClick(View view, int position) {
        final Message message = mData.get(position);
        view.setTag(position);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null) {
                    return false;
                }
                v.setTag(mData.indexOf(message));
                return longClickListener.onLongClick(v);
            }
        });
    }

    /** 发送失败 / 未读 / 已读 */
    private String statusText(Message message) {
        // A failed send takes precedence over any receipt count. A message with no stored count
        // shows nothing, a count above 0 shows 未读, and 0 shows 已读.
        if (message.getStatus() == Message.MessageStatus.send_fail) {
            return "发送失败";
        }
        Integer unReceipt = unReceiptCounts.get(message.getServerMessageId());
        if (unReceipt == null) {
            return "";
        }
        return unReceipt > 0 ? "未读" : "已读";
    }

    public Message getLastMessage() {
        // Null for an empty list.
        return mData.isEmpty() ? null : mData.get(mData.size() - 1);
    }

    /**
     * Sent and received messages are both appended at the list's newest end.
     */
    public void addSentMessage(Message message) {
        addData(message);
    }

    public void addReceivedMessage(Message message) {
        addData(message);
    }

    /** 图片消息已在会话中创建，这里发送并加到列表末尾 */
    public void sendImageMessage(int msgId) {
        // An id the conversation does not know does nothing; otherwise the message is sent before
        // its row is added.
        Message message = conversation.getMessage(msgId);
        if (message != null) {
            JMessageClient.sendMessage(message);
            addData(message);
        }
    }

    public void removeMessage(Message message) {
        // Rows are found by local message id, so a different Message object with the same id still
        // matches; an unknown id is ignored.
        int index = indexOfId(message.getId());
        if (index >= 0) {
            remove(index);
        }
    }

    /** 撤回后的消息内容已变为提示，替换列表中的同 id 消息 */
    public void markRetracted(Message message) {
        int index = indexOfId(message.getId());
        if (index >= 0) {
            // setData replaces the row in place and refreshes it.
            setData(index, message);
        }
    }

    public void updateReceipt(long serverMsgId, int unReceiptCnt) {
        // The count is stored before rows are refreshed, so statusText reads it on rebind. It is
        // stored even when no row matches yet, so a later bind still shows it. Adapter positions
        // include header rows, hence the offset.
        unReceiptCounts.put(serverMsgId, unReceiptCnt);
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getServerMessageId() == serverMsgId) {
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }

    /**
     * 向前载入一页历史消息；在下一帧插入，避免在 RecyclerView 布局过程中改动数据。没有更早的消息时关闭上拉载入
     */
    public void loadHistory() {
        if (loadingHistory || conversation == null) {
            return;
        }
        loadingHistory = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Skipping the mData.size() newest messages fetches the next older page; for
                // example, with 18 shown, offset 18 asks for up to the 19th to 36th newest.
                // Appended sent and received messages are counted in the offset too, since they
                // are also among the newest.
                List<Message> history = new ArrayList<Message>(
                        conversation.getMessagesFromNewest(mData.size(), PAGE_MESSAGE_COUNT));
                if (history.isEmpty()) {
                    setUpFetchEnable(false);
                } else {
                    addData(0, history);
                }
                loadingHistory = false;
            }
        });
    }

    private int indexOfId(int id) {
        // Linear scan: the first row with the id wins, and -1 is returned when none has it.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
