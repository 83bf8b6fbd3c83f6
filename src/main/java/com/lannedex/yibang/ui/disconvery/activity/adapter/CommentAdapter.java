/*
 * Renders one comment per list row: the author's nickname and avatar looked up by user id through
 * getUserInfo, the comment text, a creation time formatted according to its calendar year, and
 * either a reply block with up to two previews and a total count or no reply block. convert casts
 * each item and hands it to bindComment, which subclasses may override. One Calendar and two date
 * formats are created lazily and shared by every later bind.
 */
package com.lannedex.yibang.ui.disconvery.activity.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.content.TopicCommentReplay;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CommentAdapter extends JoyAdapter {

    public CommentAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public CommentAdapter(@Nullable List data) {
        super(data);
    }

    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a Comment throws ClassCastException here, so the adapter's list
        // must hold only Comment objects.
        Comment comment = (Comment) item;
        bindComment(helper, comment);

    }

    /**
     * Set on the first bind and never refreshed, so the current year used below is fixed from that
     * moment on.
     */
    private Calendar nowCalendar;
    private SimpleDateFormat fullDateFormat;
    private SimpleDateFormat shortDateFormat;

    protected void bindComment(BaseViewHolder helper, Comment comment) {
        // A missing user leaves the name blank and falls back to the bundled default avatar
        // instead of a built image URL.
        UserInfo userInfo = getUserInfo(comment.getUserId());
        String iconUrl;
        if (userInfo != null) {
            helper.setText(R.id.tv_name, userInfo.getUserNickName());
            iconUrl = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
        } else {
            helper.setText(R.id.tv_name, "");
            // default user icon from the app's resources
            iconUrl = "res://com.lannedex.yibang/" + R.mipmap.nomal_user_icon;
        }
        SimpleDraweeView userIcon = helper.getView(R.id.sdv_user_icon);
        ImageLoaderOptions options = ImageLoaderManager
                .createOptions(userIcon, iconUrl);
        ImageLoaderManager.getInstance().loadImage(options);

        helper.addOnClickListener(R.id.ll_user_info);
        // Rows are recycled, so the background and click selector are reapplied on each bind
        // rather than left to the layout's initial state.
        helper.itemView.setBackgroundColor(Color.WHITE);
        helper.setBackgroundRes(R.id.ll_user_info, R.drawable.selector_line_click);

        helper.setText(R.id.tv_content, comment.getCommentContent());
        if (nowCalendar == null) {
            nowCalendar = Calendar.getInstance();
        }
        Calendar createTime = Calendar.getInstance();
        createTime.setTimeInMillis(comment.getCreateTime());
        String timeText = "";
        // Same year as now shows month, day and time without the year; an earlier year adds the
        // year; a later year, such as a timestamp ahead of the device clock, matches neither
        // branch and leaves the time text empty.
        if (NumberUtils.isEqual(nowCalendar.get(Calendar.YEAR), createTime.get(Calendar.YEAR))) {
            if (shortDateFormat == null) {
                shortDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
            }
            timeText = shortDateFormat.format(createTime.getTime());
        } else if (NumberUtils.isGreaterThan(nowCalendar.get(Calendar.YEAR), createTime.get(Calendar.YEAR))) {
            if (fullDateFormat == null) {
                fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            }
            timeText = fullDateFormat.format(createTime.getTime());
        }
        helper.setText(R.id.tv_time, timeText);

        int replyCount = comment.getReplyCount();
        List<TopicCommentReplay> replies = comment.getReplayList();
        // The reply block appears only when the reply count is positive and
        // CollectionUtils.allNotEmpty accepts the preview list; otherwise all reply views are
        // hidden below.
        if (NumberUtils.isPositive(replyCount) && CollectionUtils.allNotEmpty(replies)) {
            helper.setGone(R.id.ll_comment_reply, true);
            helper.setGone(R.id.tv_comment_reply_more, true);
            // The label uses replyCount, not the preview list size, so a comment with replyCount 7
            // and two previews still shows 7.
            helper.setText(R.id.tv_comment_reply_more, "共" + comment.getReplyCount() + "条评论");

            // When the preview list size equals AppConstants.oneStatus only the first preview line
            // is filled and the second is hidden.
            if (NumberUtils.isEqual(replies.size(), AppConstants.oneStatus)) {
                TopicCommentReplay reply = replies.get(0);
                UserInfo replyUser = getUserInfo(reply.getUserId());
                helper.setText(R.id.ll_comment_reply_one, (replyUser != null ? replyUser.getUserNickName() : "") + ":" + reply.getReplyContent());

                helper.setGone(R.id.ll_comment_reply_one, true);
                helper.setGone(R.id.ll_comment_reply_two, false);

            } else {
                // This branch reads indices 0 and 1, so it needs at least two previews; any after
                // the second are not shown.
                TopicCommentReplay reply1 = replies.get(0);
                TopicCommentReplay reply2 = replies.get(1);
                UserInfo replyUser1 = getUserInfo(reply1.getUserId());
                UserInfo replyUser2 = getUserInfo(reply2.getUserId());

                helper.setText(R.id.ll_comment_reply_one, (replyUser1 != null ? replyUser1.getUserNickName() : "") + ":" + reply1.getReplyContent());
                helper.setText(R.id.ll_comment_reply_two, (replyUser2 != null ? replyUser2.getUserNickName() : "") + ":" + reply2.getReplyContent());

                helper.setGone(R.id.ll_comment_reply_one, true);
                helper.setGone(R.id.ll_comment_reply_two, true);
            }
        } else {
            // All four reply views are hidden together so a recycled row keeps no previews from
            // the comment it showed before.
            helper.setGone(R.id.ll_comment_reply, false);
            helper.setGone(R.id.ll_comment_reply_one, false);
            helper.setGone(R.id.ll_comment_reply_two, false);
            helper.setGone(R.id.tv_comment_reply_more, false);
        }
    }
}
