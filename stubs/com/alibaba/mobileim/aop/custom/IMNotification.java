// Stand-in for the Alibaba mobile IM SDK (no public artifact): notification hooks.
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMNotification extends BaseAdvice {
    public IMNotification(Pointcut pointcut) {
        super(pointcut);
    }

    public String getAppName() {
        return null;
    }

    public int getNotificationSoundResId() {
        return 0;
    }

    public boolean needSound(YWConversation conversation, YWMessage message) {
        return true;
    }

    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return true;
    }

    /** Null keeps the SDK's own intent. */
    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int unReadCount) {
        return null;
    }
}
