// Stand-in for the Alibaba mobile IM SDK (no public artifact): a message's author.
package com.alibaba.mobileim.conversation;

public class YWMessage {
    private final String authorUserId;
    private final String authorAppkey;
    private final String authorUserName;

    public YWMessage(String authorUserId, String authorAppkey, String authorUserName) {
        this.authorUserId = authorUserId;
        this.authorAppkey = authorAppkey;
        this.authorUserName = authorUserName;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public String getAuthorAppkey() {
        return authorAppkey;
    }

    public String getAuthorUserName() {
        return authorUserName;
    }
}
