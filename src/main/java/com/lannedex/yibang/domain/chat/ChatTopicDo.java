/*
 * A chat topic with text, photos or a video with its cover image, repost details, counters and
 * viewer flags. isVideo is computed from the video field, and getItemType chooses between the
 * normal and repost row layouts from the reprint flag. The counters are primitive ints and start
 * at 0.
 */
package com.lannedex.yibang.domain.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * 畅言话题 (ChatTopicConfig.toTopicDo)
 */
public class ChatTopicDo implements MultiItemEntity {

    private int id;
    private int userId;
    private String content;
    // 图片地址; 视频话题时为封面
    private List<String> photoList;
    /**
     * The only input to isVideo.
     */
    private String video;
    private String videoImage;
    // 转载
    private boolean reprint;
    /**
     * These repost fields are primitives that default to 0; nothing in this class ties them to the
     * reprint flag.
     */
    private int reprintUserId;
    private int reprintTopicId;
    private String reprintDesc;
    private int upvote;
    private boolean upvoted;
    private int giftNum;
    private int commentNum;
    private boolean follow;
    /**
     * A per-viewer flag stored as given.
     */
    private boolean me;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public boolean isVideo() {
        // Not stored: it is derived on each call through StringUtils.isNotEmpty(video), so setting
        // or clearing video changes the answer.
        return StringUtils.isNotEmpty(video);
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public boolean isReprint() {
        return reprint;
    }

    public void setReprint(boolean reprint) {
        this.reprint = reprint;
    }

    public int getReprintUserId() {
        return reprintUserId;
    }

    public void setReprintUserId(int reprintUserId) {
        this.reprintUserId = reprintUserId;
    }

    public int getReprintTopicId() {
        return reprintTopicId;
    }

    public void setReprintTopicId(int reprintTopicId) {
        this.reprintTopicId = reprintTopicId;
    }

    public String getReprintDesc() {
        return reprintDesc;
    }

    public void setReprintDesc(String reprintDesc) {
        this.reprintDesc = reprintDesc;
    }

    public int getUpvote() {
        return upvote;
    }

    /**
     * Sets the upvote count; the boolean overload further down sets the upvoted flag.
     */
    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    /**
     * Reads the flag, not the count.
     */
    public boolean isUpvote() {
        return upvoted;
    }

    public void setUpvote(boolean upvoted) {
        this.upvoted = upvoted;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * ChatAdapter 布局: 0 普通, 1 转发
     */
    @Override
    public int getItemType() {
        // Example: a reposted topic (reprint true) gives 1, and any other topic gives 0.
        return reprint ? 1 : 0;
    }
}
