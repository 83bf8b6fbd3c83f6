// Stand-in for the JChat demo's jiguang.chat.entity.Event: a conversation created or deleted.
package jiguang.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

public class Event {
    public enum EventType {
        createConversation, deleteConversation, draft
    }

    private final EventType type;
    private final Conversation conversation;

    public Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
