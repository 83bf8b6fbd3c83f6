// Stand-in for the JMessage SDK (not served): NotificationClickEvent.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent extends MessageEvent {
    public NotificationClickEvent(Message message) {
        super(message);
    }
}
