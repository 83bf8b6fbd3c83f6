// Stand-in for the Alibaba mobile IM SDK (no public artifact): a conversation and its latest
// message.
package com.alibaba.mobileim.conversation;

public class YWConversation {
    private final YWConversationType type;
    private final String eServiceContactId;
    private YWMessage latestMessage;

    public YWConversation(YWConversationType type, String eServiceContactId) {
        this.type = type;
        this.eServiceContactId = eServiceContactId;
    }

    public YWConversationType getConversationType() {
        return type;
    }

    public void setLastestMessage(YWMessage message) {
        latestMessage = message;
    }

    public YWMessage getLastestMessage() {
        return latestMessage;
    }

    public String getLatestEServiceContactId() {
        return eServiceContactId;
    }

    public String getLatestMessageAuthorAppKey() {
        return latestMessage == null ? null : latestMessage.getAuthorAppkey();
    }
}
