/*
 * Renders topic replies in a data-binding list. convert casts each item to ChatTopicReplyDo and
 * passes it to bindReply, which binds the author's UserInfo and the reply, builds the reply text
 * and registers click ids for the row. When the reply's replyId passes NumberUtils.isValid,
 * setReplyText puts "回复", the target user's nickname and a colon before the content. It also makes
 * the nickname a colored clickable span that opens that user's ChatHomePageActivity.
 */
package com.lannedex.yibang.ui.chat.activity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemChatReplyBinding;
import com.lannedex.yibang.domain.chat.ChatTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.LinkTouchMovementMethod;
import com.lannedex.yibang.widget.SpannableTextView;

import java.util.List;

/**
 * 回复适配器
 */

public class ChatReplyAdapter extends JoyDataBindingAdapter {
    /**
     * Shared by every row. Only the (layoutResId, data) constructor creates it, so with the other
     * two constructors it stays null and setReplyText leaves the text view's movement method as it
     * is.
     */
    private LinkTouchMovementMethod movementMethod;

    /**
     * These are unchecked casts. The holder must have been created with an ItemChatReplyBinding
     * and the item must be a ChatTopicReplyDo, or a ClassCastException is thrown.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, Object item) {
        //noinspection unchecked
        bindReply((ViewHolder<ItemChatReplyBinding>) viewHolder, (ChatTopicReplyDo) item);
    }

    public ChatReplyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        movementMethod = new LinkTouchMovementMethod();
    }

    public ChatReplyAdapter(@Nullable List data) {
        super(data);
    }

    public ChatReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 绑定数据
     */
    protected void bindReply(ViewHolder<ItemChatReplyBinding> holder, ChatTopicReplyDo topicReply) {
        UserInfo userInfo = getUserInfo(topicReply.getUserId());
        ItemChatReplyBinding binding = holder.getBinding();
        binding.setUserInfo(userInfo);
        binding.setChatTopicReply(topicReply);
        setReplyText(topicReply, binding.tvContent);
        // The ids are registered with the base adapter, so taps on the content, avatar and name
        // reach the screen's child-click listener rather than being handled here.
        holder.addOnClickListener(R.id.ll_content);
        holder.addOnClickListener(R.id.sdv_user_icon);
        holder.addOnClickListener(R.id.tv_user_name);
    }

    /**
     * 设置回复文本内容
     */
    private void setReplyText(ChatTopicReplyDo topicReply, SpannableTextView tvContent) {
        if (topicReply == null || tvContent == null) return;
        int replyId = topicReply.getReplyId();
        SpannableStringBuilder sp = new SpannableStringBuilder();
        // 回复对方昵称
        String nickName = "";
        int end = 0;
        // 有回复targetUser
        if (NumberUtils.isValid(replyId)) {
            UserInfo userInfo = getUserInfo(topicReply.getTargetUserId());
            if (userInfo != null) {
                nickName = userInfo.getUserNickName();
                if (StringUtils.isBlank(nickName)) {
                    nickName = "";
                }
                // This is the span length for the nickname. It stays 0 when the target user is not
                // found, which gives an empty span.
                end = StringUtils.getDisplayWidth(nickName);
            }
            if (NumberUtils.isValid(replyId)) {
                sp.append("回复");
                sp.append(nickName);
            }
            // The text then reads 回复 + nickname + ":" + content. For nickname "Ann" and content
            // "hi" that is "回复Ann:hi".
            sp.append(":");
        }

        sp.append(topicReply.getContent());

        // 有回复
        if (NumberUtils.isValid(replyId)) {
            // The span starts at index 2, just past "回复", and runs for end characters. If
            // getDisplayWidth gives 3 for "Ann", it covers [2, 5), exactly "Ann". Overriding
            // updateDrawState without calling super sets only the fixed color, so ClickableSpan's
            // default link color and underline are not applied.
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFC6A6"));
                }

                @Override
                public void onClick(View widget) {
                    // The target user is looked up again when tapped. If that user is not found,
                    // the tap does nothing.
                    UserInfo userInfo = getUserInfo(topicReply.getTargetUserId());
                    if (userInfo != null) {
                        final Integer userId = userInfo.getUserId();
                        final Intent intent = ChatHomePageActivity.createIntent(mContext, userId);
                        mContext.startActivity(intent);
                    }
                }
            };
            // 昵称位于"回复"两个字之后
            sp.setSpan(span, 2, end + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (movementMethod != null) {
            tvContent.setLinkTouchMovementMethod(movementMethod);
            tvContent.setMovementMethod(movementMethod);
        }

        // Text is set last, after the span and movement method are in place.
        tvContent.setText(sp);
    }
}
