package com.lannedex.yibang.base.config;

import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.chat.ChatGiftRecordDo;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.chat.ChatTopicReplyDo;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;
import com.lannedex.yibang.po.chat.ChatGiftPo;
import com.lannedex.yibang.po.chat.ChatGiftRecordPo;
import com.lannedex.yibang.po.chat.ChatTopicCommentPo;
import com.lannedex.yibang.po.chat.ChatTopicPo;
import com.lannedex.yibang.po.chat.ChatTopicReplyPo;
import com.lannedex.yibang.po.chat.ChatUserGiftPo;
import com.lannedex.yibang.utils.JoyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat topic helpers.
 */
public class ChatTopicConfig {

    /**
     * A past time (epoch ms) relative to now: 刚刚 under a minute, n分钟前 under an hour, n小时前
     * today, 昨天 HH:mm, MM-dd HH:mm this year, otherwise yyyy-MM-dd.
     */
    public static String formatRelativeDate(Long time) {
        long t = time == null ? 0L : time;
        long diff = System.currentTimeMillis() - t;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(t);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        } else if (sameYear && dayDiff == 0) {
            return diff / 3600000L + "小时前";
        } else if (sameYear && dayDiff == 1) {
            return format("'昨天' HH:mm", t);
        } else if (sameYear) {
            return format("MM-dd HH:mm", t);
        }
        return format("yyyy-MM-dd", t);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 转为话题. chatPhoto holds comma-separated URLs; a video topic ends with the video URL after its cover.
     */
    public static ChatTopicDo toTopicDo(ChatTopicPo po) {
        ChatTopicDo topic = new ChatTopicDo();
        topic.setId(intOf(po.getChatId()));
        topic.setUserId(intOf(po.getChatUserId()));
        topic.setContent(po.getChatContent());
        List<String> photos = JoyUtils.getImageUrls(po.getChatPhoto());
        int last = photos.size() - 1;
        if (last > 0 && isVideo(photos.get(last))) {
            topic.setVideo(photos.remove(last));
            topic.setVideoImage(photos.get(0));
        }
        topic.setPhotoList(photos);
        topic.setReprint(intOf(po.getIsReprintChat()) == 1);
        topic.setReprintUserId(intOf(po.getTargetUserId()));
        topic.setReprintTopicId(intOf(po.getTargetTopicId()));
        topic.setReprintDesc(po.getChatReprintDesc());
        topic.setUpvote(intOf(po.getChatUpvoteNum()));
        topic.setUpvote(intOf(po.getIsUpvote()) == 1);
        topic.setGiftNum(intOf(po.getChatGiftNum()));
        topic.setCommentNum(intOf(po.getChatCommentNum()));
        topic.setFollow(intOf(po.getFollowStatus()) == 1);
        topic.setMe(JoyUtils.isLoggedIn() && topic.getUserId() == intOf(JoyUtils.getUserId()));
        topic.setTime(formatRelativeDate(po.getChatCreateTime()));
        return topic;
    }

    public static ChatTopicCommentDo toCommentDo(ChatTopicCommentPo po) {
        ChatTopicCommentDo comment = new ChatTopicCommentDo();
        comment.setId(intOf(po.getCommentId()));
        comment.setTopicId(intOf(po.getTopicId()));
        comment.setUserId(intOf(po.getUserId()));
        comment.setContent(po.getCommentContent());
        comment.setUpvote(intOf(po.getUpvoteCount()));
        comment.setUpvote(intOf(po.getIsUpvote()) == 1);
        comment.setReplyNum(intOf(po.getReplyCount()));
        List<ChatTopicReplyDo> replies = new ArrayList<>();
        if (po.getReplyList() != null) {
            for (ChatTopicReplyPo reply : po.getReplyList()) {
                replies.add(toReplyDo(reply));
            }
        }
        comment.setReplyList(replies);
        comment.setTime(formatRelativeDate(po.getCreateTime()));
        return comment;
    }

    public static ChatTopicReplyDo toReplyDo(ChatTopicReplyPo po) {
        ChatTopicReplyDo reply = new ChatTopicReplyDo();
        reply.setId(intOf(po.getReplyId()));
        reply.setCommentId(intOf(po.getCommentId()));
        reply.setUserId(intOf(po.getUserId()));
        reply.setReplyId(intOf(po.getCommentReplyId()));
        reply.setTargetUserId(intOf(po.getTargetUserId()));
        reply.setContent(po.getReplyContent());
        reply.setTime(formatRelativeDate(po.getCreateTime()));
        return reply;
    }

    public static ChatGiftDo toGiftDo(ChatGiftPo po) {
        ChatGiftDo gift = new ChatGiftDo();
        gift.setId(intOf(po.getGiftType()));
        gift.setName(po.getGiftName());
        gift.setPrice(po.getGiftPrice() == null ? java.math.BigDecimal.ZERO : po.getGiftPrice());
        return gift;
    }

    public static ChatUserGiftDo toUserGiftDo(ChatUserGiftPo po) {
        ChatUserGiftDo userGift = new ChatUserGiftDo();
        userGift.setNum(intOf(po.getGiftBalance()));
        userGift.setReceiveNum(intOf(po.getGiftReceiveNum()));
        return userGift;
    }

    public static ChatGiftRecordDo toGiftRecordDo(ChatGiftRecordPo po) {
        ChatGiftRecordDo record = new ChatGiftRecordDo();
        record.setId(intOf(po.getRecordId()));
        record.setNum(intOf(po.getRecordNum()));
        record.setDirection(po.getRecordDirection());
        record.setTradeType(po.getAppTradeType());
        record.setTime(formatRelativeDate(po.getCreateTime()));
        return record;
    }

    private static int intOf(Integer value) {
        return value == null ? 0 : value;
    }

    private static boolean isVideo(String url) {
        String lower = url.toLowerCase(Locale.US);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov") || lower.endsWith(".avi");
    }
}
