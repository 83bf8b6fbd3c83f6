/*
 * Holds one topic for a multi-item list: ids, title, text, image and video, counts of upvotes,
 * views and comments, the author's user id, a creation time and share options. getItemType,
 * required by MultiItemEntity, derives the row type from topicVideo alone, so setting or clearing
 * the video changes which layout the adapter picks for that row. Every numeric field is a
 * primitive that reads 0 when unset, while the String fields and shareOption read null.
 */
package com.lannedex.yibang.domain.content;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.utils.StringUtils;

public class Topic implements MultiItemEntity {

    private int topicId;

    private String topicImage;

    private String topicContent;


    /**
     * Held as a long, unlike the int counters, so epoch-style values that exceed int range fit.
     */
    private long createTime;


    private int userId;


    /**
     * upvote and userUpvote are independent ints; changing one never updates the other.
     */
    private int upvote;

    private String topicTitle;

    private int pageView;

    /**
     * Also drives getItemType: a topic without video must keep this at a value for which
     * StringUtils.isEmptyOrNullText returns true, or it will get type 1.
     */
    private String topicVideo;

    /**
     * Plain stored count; nothing here recomputes it when comments are added or removed.
     */
    private int commentCount;

    private int userUpvote;

    /** 分享参数 */
    private ShareOption shareOption;



    public String getTopicImage() {
        return topicImage;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }


    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public int getUpvote() {
        return upvote;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }


    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }


    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }


    public String getTopicVideo() {
        return topicVideo;
    }

    public void setTopicVideo(String topicVideo) {
        this.topicVideo = topicVideo;
    }


    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }


    public int getUserUpvote() {
        return userUpvote;
    }

    public void setUserUpvote(int userUpvote) {
        this.userUpvote = userUpvote;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }

    @Override
    public int getItemType() {
        // Only topicVideo decides the type: 0 when StringUtils.isEmptyOrNullText returns true for
        // it, otherwise 1. The multi-item adapter picks a row layout from this value.
        return StringUtils.isEmptyOrNullText((CharSequence) topicVideo) ? 0 : 1;
    }
}
