/*
 * Subscribes itself to JMessage IM events when constructed. When a notification is tapped, it
 * resolves the sender and starts the chat screen from a context that need not be an activity.
 */
package com.lannedex.yibang.base.receiver;

import android.content.Context;
import android.content.Intent;

import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.utils.JoyUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

/**
 * Opens the chat of an IM notification the user taps.
 */
public class NotificationClickEventReceiver {
    private final Context context;

    public NotificationClickEventReceiver(Context context) {
        this.context = context;
        // Registered only after context is assigned, so an event handled right away still has a
        // context to start from.
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent event) {
        Message message = event.getMessage();
        // A tap with no message or no sender is ignored.
        if (message == null || message.getFromUser() == null) {
            return;
        }
        // The chat screen takes the user id and adds the push prefix itself.
        String userId = String.valueOf(JoyUtils.parsePushTagId(message.getFromUser().getUserName()));
        Intent intent = JChatActivity.newIntent(context, userId,
                message.getFromUser().getAppKey(), message.getFromUser().getNickname());
        // Needed because the context may be the application, and starting an activity from outside
        // an activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
