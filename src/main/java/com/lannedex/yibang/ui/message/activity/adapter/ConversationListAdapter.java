/*
 * Renders each JMessage Conversation as a row and keeps the row order itself. updateConversation
 * removes a conversation's old row and reinserts it, removeConversation drops its row, and indexOf
 * finds rows by conversation type and target id. Both edits run as Runnables on a main-looper
 * Handler, so they apply one after another in posting order.
 */
package com.lannedex.yibang.ui.message.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.MessageConfig;
import com.lannedex.yibang.utils.JoyUtils;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 私信会话列表。置顶（extra 非空）的会话排在最前，有新消息的会话移到置顶会话之后的第一位。
 * 更新可来自后台线程，统一转到主线程执行
 */
public class ConversationListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConversationListAdapter(int layoutResId, Context context) {
        // Null data lets the base adapter create its own list, which the update and remove
        // runnables then edit.
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        Message latest = item.getLatestMessage();
        int unread = item.getUnReadMsgCnt();
        // The unread text caps at 99+, so 150 shows 99+.
        helper.setText(R.id.conv_item_name, item.getTitle())
                .setText(R.id.msg_item_content, latest == null ? "" : summary(latest))
                .setText(R.id.msg_item_date, latest == null ? "" : MessageConfig.formatMessageTime(latest.getCreateTime()))
                .setText(R.id.new_msg_number, unread > 99 ? "99+" : String.valueOf(unread));
        // A count of 0 hides the badge.
        helper.getView(R.id.new_msg_number).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Only a UserInfo target supplies an avatar; for any other target, null is passed to
        // buildImageUrl along with the default user icon.
        String avatar = item.getTargetInfo() instanceof UserInfo ? ((UserInfo) item.getTargetInfo()).getAvatar() : null;
        ((SimpleDraweeView) helper.getView(R.id.msg_item_head_icon)).setImageURI(JoyUtils.buildImageUrl(avatar, R.mipmap.nomal_user_icon));
    }

    /**
     * Text and image are told apart by content type; other messages show prompt text only when
     * their content is a PromptContent, and anything else shows an empty string.
     */
    private String summary(Message message) {
        if (message.getContentType() == ContentType.text) {
            return ((TextContent) message.getContent()).getText();
        } else if (message.getContentType() == ContentType.image) {
            return "[图片]";
        } else if (message.getContent() instanceof PromptContent) {
            return ((PromptContent) message.getContent()).getPromptText();
        }
        return "";
    }

    public void addConversation(Conversation conversation) {
        // Adding goes through the same remove-then-insert path, so adding a conversation that is
        // already listed moves it instead of duplicating it.
        updateConversation(conversation);
    }

    public void updateConversation(final Conversation conversation) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int index = indexOf(conversation);
                if (index >= 0) {
                    // The old row is removed first, so the insertion scan never counts the
                    // conversation itself.
                    mData.remove(index);
                }
                int position = 0;
                // A pinned conversation (non-empty extra) goes to index 0; an unpinned one skips
                // the leading run of pinned rows. Example: in [P1, P2, A, B], updating B gives
                // [P1, P2, B, A], and updating P2 gives [P2, P1, A, B].
                if (TextUtils.isEmpty(conversation.getExtra())) {
                    while (position < mData.size() && !TextUtils.isEmpty(mData.get(position).getExtra())) {
                        position++;
                    }
                }
                mData.add(position, conversation);
                // Many rows can shift position, so the whole list is refreshed.
                notifyDataSetChanged();
            }
        });
    }

    public void deleteConversation(Conversation conversation) {
        removeConversation(conversation);
    }

    public void removeConversation(final Conversation conversation) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int index = indexOf(conversation);
                if (index >= 0) {
                    // The base adapter's remove also notifies the RecyclerView of the removed row.
                    remove(index);
                }
            }
        });
    }

    private int indexOf(Conversation conversation) {
        for (int i = 0; i < mData.size(); i++) {
            Conversation c = mData.get(i);
            // Matching by type and target id lets a different Conversation object for the same
            // chat find its row.
            if (c.getType() == conversation.getType() && c.getTargetId().equals(conversation.getTargetId())) {
                return i;
            }
        }
        return -1;
    }
}
