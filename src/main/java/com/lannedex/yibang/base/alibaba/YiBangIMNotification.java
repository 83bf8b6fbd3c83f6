/*
 * Customizes notifications for incoming IM messages: a fixed app name, sound and vibration for
 * every message, and a tap intent that opens ConversationActivity for P2P or SHOP conversations.
 * The intents are built from the application context because this method receives no activity or
 * fragment to start from.
 */
package com.lannedex.yibang.base.alibaba;

import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;

/**
 * IM消息通知
 */
public class YiBangIMNotification extends IMNotification {
    public YiBangIMNotification(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public String getAppName() {
        return "蚁帮";
    }

    @Override
    public int getNotificationSoundResId() {
        return 0;
    }

    @Override
    public boolean needSound(YWConversation conversation, YWMessage message) {
        return true;
    }

    @Override
    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return true;
    }

    @Override
    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int unReadCount) {

        Intent intent = null;
        // The conversation is read without a null check, so it must be non-null when the SDK calls
        // this method.
        YWConversationType conversationType = conversation.getConversationType();

        if (conversationType == YWConversationType.P2P) {
            // For P2P the chat target is the message author, so the page title is their user name
            // and their appkey is passed along.
            String userId = message.getAuthorUserId();
            String appkey = message.getAuthorAppkey();
            String userName = message.getAuthorUserName();
            intent = ConversationActivity.createIntent(YIApplication.getAppContext(), userId, userName, null, appkey);
            // NEW_TASK is required to start an activity from the application context; SINGLE_TOP
            // reuses a ConversationActivity already on top instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (conversationType == YWConversationType.SHOP) {
            // For SHOP the target is the latest customer service contact rather than the message
            // author.
            String lastestEServiceContactId = conversation.getLatestEServiceContactId();
            //可以跳转到客服会话页面
            intent = ConversationActivity.createIntent(YIApplication.getAppContext(), lastestEServiceContactId, "客服", null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // For any other conversation type the intent stays null.
        return intent;
    }

}
