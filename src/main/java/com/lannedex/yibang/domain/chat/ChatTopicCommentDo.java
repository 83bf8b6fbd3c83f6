/*
 * A topic comment holding its text, an upvote count, whether the current user upvoted, a reply
 * count, a preview list of replies and a follow flag. The count and the flag share the overloaded
 * name setUpvote.
 */
package com.lannedex.yibang.domain.chat;

import java.util.List;

/**
 * 话题评论 (ChatTopicConfig.toCommentDo)
 */
public class ChatTopicCommentDo {

    private int id;
    private int topicId;
    private int userId;
    private String content;
    /**
     * The upvote count; the flag upvoted is separate, and both are reached through setUpvote
     * overloads.
     */
    private int upvote;
    private boolean upvoted;
    private int replyNum;
    // 前几条回复
    private List<ChatTopicReplyDo> replyList;
    private boolean follow;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUpvote() {
        return upvote;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    /**
     * Reads the boolean upvoted flag, not the count.
     */
    public boolean isUpvote() {
        return upvoted;
    }

    /**
     * Chosen by argument type: setUpvote(true) sets the flag, while setUpvote(5) sets the count
     * field above.
     */
    public void setUpvote(boolean upvoted) {
        this.upvoted = upvoted;
    }

    /**
     * The full reply count, kept separately from replyList, so the two can differ in size.
     */
    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<ChatTopicReplyDo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ChatTopicReplyDo> replyList) {
        this.replyList = replyList;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
