/*
 * Holds the relative request paths for the chat (畅言) feature as string constants. They cover topic
 * listing, detail, posting, editing, reprinting and deleting, comments and replies, upvotes,
 * following, and coin gifts. Each value starts with a slash, ends in .do and carries no host, so
 * it has to be joined to a base address before use. As interface fields, all of them are
 * implicitly public static final.
 */
package com.lannedex.yibang.ui.chat.api;

public interface ChatUrl {
    //礼物 相关
    String CHAT_GIFT_LIST = "/app/chat/gift/getChatGiftList.do";
    String USER_CHAT_TOPIC = "/app/chat/topic/getUserChatTopic.do";
    //关注 相关
    String USER_FOLLOW_DATA = "/app/chat/follow/getUserFollowData.do";

    //关注畅言列表
    String FOLLOW_CHAT_TOPIC_LIST = "/app/chat/topic/getFollowChatTopicList.do";
    //获取畅言点赞页面数据
    String CHAT_ITEM_FEEL_PAGE = "/app/chat/follow/getChatItemFeelPage.do";
    //回复畅言评论列表
    String COMMENT_REPLY_PAGE = "/app/chat/comment/getCommentReplyPage.do";
    //回复评论
    String REPLY_COMMENT = "/app/chat/comment/replyComment.do";
    //删除评论
    String DELETE_TOPIC_COMMENT = "/app/chat/comment/deleteTopicComment.do";
    //获取评论详情
    String COMMENT_DETAIL = "/app/chat/comment/getCommentDetail.do";
    //点赞畅言
    String UPVOTE_USER_CHAT_TOPIC = "/app/chat/topic/upvoteUserChatTopic.do";
    String HOT_CHAT_TOPIC_LIST = "/app/chat/topic/getHotChatTopicList.do";
    String SEARCH_CONTENT_LIST = "/app/chat/topic/getSearchContentList.do";
    String COMMON_CHAT_TOPIC_LIST = "/app/chat/topic/getCommonChatTopicList.do";
    String ADD_USER_CHAT_TOPIC = "/app/chat/topic/addUserChatTopic.do";
    String UPDATE_USER_CHAT_TOPIC = "/app/chat/topic/updateUserChatTopic.do";
    String UPDATE_REPRINT_CHAT_TOPIC = "/app/chat/topic/updateReprintChatTopic.do";
    String HOT_LIST = "/app/chat/topic/getHotList.do";
    /**
     * Sits under /app/expose rather than the /app/chat tree that holds the topic, comment, follow
     * and gift paths.
     */
    String ADD_INFO_EXPOSE = "/app/expose/addInfoExpose.do";
    String CHAT_USER_FOLLOW_PAGE = "/app/chat/follow/getChatUserFollowPage.do";
    String CHAT_FOLLOW_USER_PAGE = "/app/chat/follow/getChatFollowUserPage.do";
    String REPRINT_USER_CHAT_TOPIC = "/app/chat/topic/reprintUserChatTopic.do";
    /**
     * Served from the user module under /app/user, not the chat tree, even though its name ties it
     * to chat.
     */
    String CHAT_USER_INFO = "/app/user/userInfo/getChatUserInfo.do";
    String USER_CHAT_TOPIC_LIST = "/app/chat/topic/getUserChatTopicList.do";
    /**
     * The path segment reads cancleFollowUser, so search for that literal text rather than the
     * constant name when matching it to a request.
     */
    String CANCEL_FOLLOW_USER = "/app/chat/follow/cancleFollowUser.do";
    String FOLLOW_USER = "/app/chat/follow/followUser.do";
    /**
     * Lives under /app/service, outside the chat tree.
     */
    String CHAT_USER_SERVICE_PAGE = "/app/service/getChatUserServicePage.do";
    String CHAT_TOPIC_DETAIL = "/app/chat/topic/getChatTopicDetail.do";
    String CHAT_COMMENT_PAGE = "/app/chat/comment/getChatCommentPage.do";
    String REWARD_CHAT_GIFT = "/app/chat/gift/rewardChatGift.do";
    String DELETE_USER_CHAT_TOPIC = "/app/chat/topic/deleteUserChatTopic.do";
    String USER_CHAT_GIFT_INFO = "/app/chat/gift/getUserChatGiftInfo.do";
    String USER_CHAT_GIFT_RECORD = "/app/chat/gift/getUserChatGiftRecord.do";
    String WITHDRAW_CHAT_GIFT = "/app/chat/gift/withdrawChatGift.do";
    //畅言评论
    String ADD_TOPIC_COMMENT = "/app/chat/comment/addTopicComment.do";
    String UPVOTE_USER_COMMENT = "/app/chat/comment/upvoteUserComment.do";
}
