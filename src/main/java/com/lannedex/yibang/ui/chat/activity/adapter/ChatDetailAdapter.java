/*
 * Binds a topic's comment list: each row shows the commenter, the comment, an upvote area and up
 * to two inline replies, plus a 'more' line when there are more replies. bindComment fills the
 * data binding, adjusts margins by position and upvote value, registers child clicks for the
 * hosting screen, and hands each visible reply to bindReply. bindReply builds a styled string
 * whose user names are clickable spans that open that user's home page, using a shared
 * LinkTouchMovementMethod when one exists.
 */
package com.lannedex.yibang.ui.chat.activity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemChatDetailBinding;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.LinkTouchMovementMethod;
import com.lannedex.yibang.widget.SpannableTextView;

import java.util.List;

public class ChatDetailAdapter extends JoyDataBindingAdapter<ChatTopicCommentDo, ItemChatDetailBinding> {

    /**
     * Shared by every reply text view. Only the layout-id-only constructor creates it; with the
     * other constructors it stays null and bindReply leaves the views' movement method alone.
     */
    private LinkTouchMovementMethod movementMethod;

    public ChatDetailAdapter(int layoutResId, @Nullable List<ChatTopicCommentDo> data) {
        super(layoutResId, data);
    }

    public ChatDetailAdapter(@Nullable List<ChatTopicCommentDo> data) {
        super(data);
    }

    public ChatDetailAdapter(int layoutResId) {
        super(layoutResId);
        movementMethod = new LinkTouchMovementMethod();
    }

    @Override
    protected void convert(ViewHolder<ItemChatDetailBinding> helper, ChatTopicCommentDo item) {
        bindComment(helper, item);
    }

    protected void bindComment(ViewHolder<ItemChatDetailBinding> holder, ChatTopicCommentDo comment) {
        UserInfo user = getUserInfo(comment.getUserId());
        ItemChatDetailBinding binding = holder.getBinding();
        binding.setUser(user);
        binding.setComment(comment);
        binding.executePendingBindings();

        int position = holder.getLayoutPosition();

        // 根据位置，动态调整 avatar 的上边距
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.avatar.getLayoutParams();
        // The first row gets the m_px35dp offset and every later row m_px45dp, so only the top
        // comment sits closer to the top.
        if (position == 0) {
            params.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.m_px35dp);
        } else {
            params.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.m_px45dp);
        }

        // 点赞
        holder.addOnClickListener(R.id.ll_upvote);
        // 头像
        holder.addOnClickListener(R.id.sdv_user_icon);
        // 昵称
        holder.addOnClickListener(R.id.tv_user_name);
        // 回复评论的部分
        holder.addOnClickListener(R.id.ll_reply);
        // tv_content is registered separately from ll_reply, so taps on the comment text and on
        // the reply area reach the child click listener as different views.
        holder.addOnClickListener(R.id.tv_content);

        // For a comment with 12 replies this reads 查看全部12条回复 >; it is set on every bind, whatever
        // number of replies is shown inline.
        holder.setText(R.id.tv_more_reply, "查看全部" + comment.getReplyNum() + "条回复 >");

        RelativeLayout.LayoutParams icParams = (RelativeLayout.LayoutParams) binding.upvoteIcon.getLayoutParams();
        // A zero upvote value gives the icon a right margin of m_px40dp; any other value sets it
        // back to 0, which matters because recycled rows keep their old params.
        if (comment.getUpvote() == 0) {
            icParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.m_px40dp);
        } else {
            icParams.rightMargin = 0;
        }

        // 评论回复
        List<ChatTopicReplyDo> replyList = comment.getReplyList();
        int replyCount = CollectionUtils.sizeOf(replyList);
        // The reply rows are reset to GONE first because recycled holders keep the visibility from
        // their previous comment. A count of 1 shows the first reply, 2 shows both, and 3 or more
        // shows both plus the more-reply line.
        if (replyCount == 0) {
            binding.replyLayout.setVisibility(View.GONE);
        } else {
            binding.replyLayout.setVisibility(View.VISIBLE);
            binding.firstReply.setVisibility(View.GONE);
            binding.secondReply.setVisibility(View.GONE);
            binding.moreReply.setVisibility(View.GONE);
            if (replyCount > 0) {
                ChatTopicReplyDo first = replyList.get(0);
                binding.firstReply.setVisibility(View.VISIBLE);
                bindReply(first, binding.firstReply);
            }
            if (replyCount > 1) {
                ChatTopicReplyDo second = replyList.get(1);
                binding.secondReply.setVisibility(View.VISIBLE);
                bindReply(second, binding.secondReply);
            }
            if (replyCount > 2) {
                binding.moreReply.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindReply(final ChatTopicReplyDo reply, SpannableTextView stv) {
        if (reply == null || stv == null) {
            return;
        }

        // A non-zero replyId marks a reply aimed at another user, which adds the '回复' plus target
        // name part and a second clickable span.
        int replyId = reply.getReplyId();
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String userNickName = "";
        int userNickNameWidth = 0;
        // A missing or blank nickname becomes an empty string with width 0, which keeps the span
        // ranges below inside the text.
        UserInfo userInfo = getUserInfo(reply.getUserId());
        if (userInfo != null) {
            userNickName = userInfo.getUserNickName();
            if (StringUtils.isNullOrBlank(userNickName)) {
                userNickName = "";
            }
            userNickNameWidth = StringUtils.getWidth(userNickName);
        }

        String targetUserNickName = "";
        int targetUserNickNameWidth = 0;
        UserInfo targetUserInfo = getUserInfo(reply.getTargetUserId());
        if (targetUserInfo != null) {
            targetUserNickName = targetUserInfo.getUserNickName();
            if (StringUtils.isNullOrBlank(targetUserNickName)) {
                targetUserNickName = "";
            }
            targetUserNickNameWidth = StringUtils.getWidth(targetUserNickName);
        }

        // The text is name, then optionally 回复 and the target name, then a colon and the content;
        // the span offsets below depend on exactly this order.
        ssb.append(userNickName);
        if (NumberUtils.isNonZero(replyId)) {
            ssb.append("回复");
            ssb.append(targetUserNickName);
        }
        ssb.append(":");
        ssb.append(reply.getContent());

        // The author span covers 0 to userNickNameWidth; with SPAN_EXCLUSIVE_INCLUSIVE, text
        // inserted at its end extends it, and a width of 0 gives an empty span.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置文字的颜色
                ds.setColor(Color.parseColor("#FFC6A6"));
            }

            @Override
            public void onClick(View widget) {
                // 点击事件
                UserInfo targetUser = getUserInfo(reply.getUserId());
                if (targetUser != null) {
                    Integer userId = targetUser.getUserId();
                    Intent intent = ChatHomePageActivity.createIntent(mContext, userId);
                    mContext.startActivity(intent);
                }
            }
        }, 0, userNickNameWidth, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (NumberUtils.isNonZero(replyId)) {
            ClickableSpan targetUserSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置文字的颜色
                    ds.setColor(Color.parseColor("#FFC6A6"));
                }

                @Override
                public void onClick(View widget) {
                    // 点击事件
                    UserInfo targetUser = getUserInfo(reply.getTargetUserId());
                    if (targetUser != null) {
                        Integer userId = targetUser.getUserId();
                        Intent intent = ChatHomePageActivity.createIntent(mContext, userId);
                        mContext.startActivity(intent);
                    }
                }
            };

            // 跳过“回复”两个字
            int start = userNickNameWidth + 2;
            int end = start + targetUserNickNameWidth;
            ssb.setSpan(targetUserSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Both the custom link handler and the standard movement method are set so the clickable
        // spans receive taps.
        if (movementMethod != null) {
            stv.setLinkTouchMovementMethod(movementMethod);
            stv.setMovementMethod(movementMethod);
        }
        stv.setText(ssb);
    }
}
