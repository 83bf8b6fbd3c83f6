/*
 * Converts stored push-notification records into message objects for display and formats message
 * times. toPushMessageDo copies the common fields. The like, coin and comment variants start from
 * it, then replace the content and target name according to the item type, compared with the type
 * strings in NotifyConfig. formatMessageTime shows a clock time, a yesterday or day-before label,
 * or a date, depending on the timestamp's age.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.domain.vendor.PushMessageDo;
import com.lannedex.yibang.po.vendor.PushMessagePo;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.Calendar;

/**
 * 消息配置
 */
@SuppressWarnings("unused")
public class MessageConfig {

    /**
     * One message manager per thread, created from the application instance on that thread's first
     * get.
     */
    public static final ThreadLocal<MessageManager> messageManager = new ThreadLocal<MessageManager>() {
        @Override
        protected MessageManager initialValue() {
            return createMessageManager();
        }

        /**
         * 创建消息数据管理器
         */
        protected MessageManager createMessageManager() {
            return new MessageManager(YIApplication.getInstance());
        }
    };

    /**
     * 转为推送消息结构体
     */
    public static PushMessageDo toPushMessageDo(PushMessagePo po) {
        PushMessageDo pushMessage = new PushMessageDo();
        // Null ids become 0; the target name starts as the item author's nickname followed by a
        // full-width colon, which the variants below override for known types.
        pushMessage.setUserId(NumberUtils.defaultIfNull(po.getUserId(), 0));
        pushMessage.setUserName(po.getUserNickName());
        pushMessage.setUserIcon(po.getUserHeadIcon());
        pushMessage.setContentId(NumberUtils.defaultIfNull(po.getCommentId(), 0));
        pushMessage.setContent(po.getNotifyContent());
        pushMessage.setTargetId(NumberUtils.defaultIfNull(po.getItemId(), 0));
        pushMessage.setTargetName(po.getItemUserNickName() + "：");
        pushMessage.setTargetContent(po.getItemContent());
        pushMessage.setType(po.getItemType());
        Long timeStamp = NumberUtils.defaultIfNull(po.getCreateTimeStamp(), 0L);
        // The time stays unset for a missing or non-positive timestamp.
        if (NumberUtils.isPositive(timeStamp)) {
            pushMessage.setTime(ChatTopicConfig.formatRelativeDate(timeStamp));
        }
        return pushMessage;
    }

    /**
     * 转为点赞消息结构体
     */
    public static PushMessageDo toLikeMessageDo(PushMessagePo po) {
        PushMessageDo pushMessage = toPushMessageDo(po);
        pushMessage.setContent("赞了你");
        // Item types that match no branch keep the nickname-and-colon target name set by
        // toPushMessageDo.
        if (StringUtils.isEqual(po.getItemType(), NotifyConfig.CHAT_NOTIFY_TYPE)) {
            pushMessage.setTargetName("畅言");
        } else if (StringUtils.isEqual(po.getItemType(), NotifyConfig.NEST_NOTIFY_TYPE)) {
            pushMessage.setTargetName(po.getNestGroupName() + "圈");
        } else if (StringUtils.isEqualAny(po.getItemType(), new String[]{NotifyConfig.CHAT_COMMENT_NOTIFY_TYPE, NotifyConfig.NEST_COMMENT_NOTIFY_TYPE})) {
            pushMessage.setTargetName("评论");
        } else if (StringUtils.isEqual(po.getItemType(), NotifyConfig.REPLY_NOTIFY_TYPE)) {
            pushMessage.setTargetName("评论");
        }
        return pushMessage;
    }

    /**
     * 转为投币消息结构体
     */
    public static PushMessageDo toCoinMessageDo(PushMessagePo po) {
        PushMessageDo pushMessage = toPushMessageDo(po);
        pushMessage.setContent("给您投了一枚硬币！");
        if (StringUtils.isEqual(po.getItemType(), NotifyConfig.CHAT_NOTIFY_TYPE)) {
            pushMessage.setTargetName("畅言");
        } else if (StringUtils.isEqual(po.getItemType(), NotifyConfig.NEST_NOTIFY_TYPE)) {
            pushMessage.setTargetName(po.getNestGroupName() + "圈");
            // Unlike the like variant, a coin on a nest item also points the target at the group
            // id, which defaults to 0 when null.
            pushMessage.setTargetId(NumberUtils.defaultIfNull(po.getNestGroupId(), 0));
        } else if (StringUtils.isEqualAny(po.getItemType(), new String[]{NotifyConfig.CHAT_COMMENT_NOTIFY_TYPE, NotifyConfig.NEST_COMMENT_NOTIFY_TYPE})) {
            pushMessage.setTargetName("评论");
        } else if (StringUtils.isEqual(po.getItemType(), NotifyConfig.REPLY_NOTIFY_TYPE)) {
            pushMessage.setTargetName("评论");
        }
        return pushMessage;
    }

    /**
     * 转为评论消息结构体
     */
    public static PushMessageDo toCommentMessageDo(PushMessagePo po) {
        PushMessageDo pushMessage = toPushMessageDo(po);
        pushMessage.setContent(po.getNotifyContent());
        if (StringUtils.isEqual(po.getItemType(), NotifyConfig.CHAT_NOTIFY_TYPE)) {
            pushMessage.setTargetName("畅言");
        } else if (StringUtils.isEqual(po.getItemType(), NotifyConfig.NEST_NOTIFY_TYPE)) {
            pushMessage.setTargetName(po.getNestGroupName() + "圈");
        } else if (StringUtils.isEqualAny(po.getItemType(), new String[]{NotifyConfig.CHAT_COMMENT_NOTIFY_TYPE, NotifyConfig.NEST_COMMENT_NOTIFY_TYPE})) {
            // Comment items use the bare nickname, without the colon that toPushMessageDo adds.
            pushMessage.setTargetName(po.getItemUserNickName());
        } else if (StringUtils.isEqual(po.getItemType(), NotifyConfig.REPLY_NOTIFY_TYPE)) {
            pushMessage.setTargetName(po.getItemUserNickName());
            // For a reply the target becomes the comment id, copied without the null-to-zero
            // default used in toPushMessageDo.
            pushMessage.setTargetId(po.getCommentId());
        }
        return pushMessage;
    }

    // 格式化消息时间
    public static String formatMessageTime(Long timeStamp) {
        // timeStamp is in milliseconds and must not be null, since it is unboxed here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        Long messageTimeStamp = timeStamp / 1000;
        String messageTime;
        Calendar currCal = Calendar.getInstance();
        long currentSeconds = currCal.getTimeInMillis() / 1000;
        // Both times are cut to whole seconds before subtracting; a future timestamp gives a
        // negative gap and falls into the first branch.
        long timeGap = currentSeconds - messageTimeStamp;

        // Any gap under 86,400 seconds shows a clock time, even across midnight: a message sent at
        // 23:00 and read at 09:00 the next day is 10 hours old, so it shows 23:00 rather than the
        // yesterday label.
        if (timeGap < 24 * 60 * 60) { // 1天以内
            messageTime = DateUtils.formatWithPattern(calendar.getTime(), "HH:mm");
        } else if (DateUtils.isSameDayAfterDays(calendar.getTime(), -1)) {
            messageTime = "昨天";
        } else if (DateUtils.isSameDayAfterDays(calendar.getTime(), -2)) {
            messageTime = "前天";
        } else {
            int messageYear = calendar.get(Calendar.YEAR);
            int currYear = currCal.get(Calendar.YEAR);
            // Older messages show month and day when they fall in the current calendar year, and
            // the full year, month and day otherwise.
            if (NumberUtils.isEqual(messageYear, currYear)) {
                messageTime = DateUtils.formatWithPattern(calendar.getTime(), "MM月dd日");
            } else {
                messageTime = DateUtils.formatWithPattern(calendar.getTime(), "yyyy年MM月dd日");
            }
        }

        return messageTime;
    }

}
