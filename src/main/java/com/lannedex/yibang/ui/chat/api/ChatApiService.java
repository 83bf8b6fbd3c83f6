/*
 * Declares the chat HTTP endpoints for Retrofit, which builds an implementation of this interface
 * at runtime. Every method is a form-encoded POST: the entries of the caller's map become form
 * fields, and the body is parsed into the declared ResponseData type. Each method returns a
 * Retrofit Observable, which ChatApiFactory wraps with its error and scheduler pipeline.
 */
package com.lannedex.yibang.ui.chat.api;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatFollowPo;
import com.lannedex.yibang.po.chat.ChatGiftPo;
import com.lannedex.yibang.po.chat.ChatGiftRecordPo;
import com.lannedex.yibang.po.chat.ChatHotSearchPo;
import com.lannedex.yibang.po.chat.ChatMinePagePo;
import com.lannedex.yibang.po.chat.ChatTopicCommentPo;
import com.lannedex.yibang.po.chat.ChatTopicPo;
import com.lannedex.yibang.po.chat.ChatTopicReplyPo;
import com.lannedex.yibang.po.chat.ChatUserGiftPo;
import com.lannedex.yibang.ui.chat.api.response.ChatDetailResponse;
import com.lannedex.yibang.ui.chat.api.response.ChatPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatTopicPageData;
import com.lannedex.yibang.ui.chat.api.response.CommentDetailResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Keep stops code shrinking from removing or renaming the interface, whose methods and annotations
 * Retrofit reads by reflection.
 */
@Keep
public interface ChatApiService {

    /**
     * Retrofit's converter turns FieldMap values into strings, so the ints MyChatPresenter puts in
     * arrive as text, and a null map or a null value makes Retrofit fail when it builds the
     * request. The leading slash resolves the path against the host root of the base URL, dropping
     * any path the base URL has.
     */
    @FormUrlEncoded
	@POST("/app/chat/topic/getHotChatTopicList.do")
    Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getHotChatTopicList(@FieldMap Map<String, Object> parm);

    /**
     * Topic search posts to the same path as the user search that follows.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getSearchContentList.do")
    Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getSearchContentList(@FieldMap Map<String, Object> parm);

    /**
     * Same path and fields as getSearchContentList, but the body is parsed as UserInfo rows, so
     * the map must lead the server to return users.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getSearchContentList.do")
    Observable<ResponseData<ChatTopicPageData<UserInfo>>> getSearchUserList(@FieldMap Map<String, Object> parm);
    /**
     * The common and hot topic lists share the ChatTopicPageData<ChatTopicPo> response shape.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getCommonChatTopicList.do")
    Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getCommonChatTopicList(@FieldMap Map<String, Object> parm);

    /**
     * Write endpoints declare raw ResponseData, so their data field is not typed.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/addUserChatTopic.do")
    Observable<ResponseData> addUserChatTopic(@FieldMap Map<String, Object> parm);

    /**
     * Updates post form fields just as adds do; which fields the server needs is not declared
     * here.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/updateUserChatTopic.do")
    Observable<ResponseData> updateUserChatTopic(@FieldMap Map<String, Object> parm);
    /**
     * A separate endpoint from updateUserChatTopic, with the same raw response type.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/updateReprintChatTopic.do")
    Observable<ResponseData> updateReprintChatTopic(@FieldMap Map<String, Object> parm);
    /**
     * Returns generic PageData of ChatHotSearchPo rather than the chat topic page type.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getHotList.do")
    Observable<ResponseData<PageData<ChatHotSearchPo>>> getHotList(@FieldMap Map<String, Object> parm);
    /**
     * This path lies under the expose module, not chat, but shares the base URL.
     */
    @FormUrlEncoded
    @POST("/app/expose/addInfoExpose.do")
    Observable<ResponseData> addInfoExpose(@FieldMap Map<String, Object> parm);
    /**
     * The two follow pages differ in path word order and in response type: PageData of
     * ChatFollowPo here, ChatTopicPageData of UserInfo in the next.
     */
    @FormUrlEncoded
    @POST("/app/chat/follow/getChatUserFollowPage.do")
    Observable<ResponseData<PageData<ChatFollowPo>>> getChatUserFollowPage(@FieldMap Map<String, Object> parm);
    @FormUrlEncoded
    @POST("/app/chat/follow/getChatFollowUserPage.do")
    Observable<ResponseData<ChatTopicPageData<UserInfo>>> getChatFollowUserPage(@FieldMap Map<String, Object> parm);
    /**
     * Reprint and upvote return raw ResponseData.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/reprintUserChatTopic.do")
    Observable<ResponseData> reprintUserChatTopic(@FieldMap Map<String, Object> parm);
    @FormUrlEncoded
    @POST("/app/chat/topic/upvoteUserChatTopic.do")
    Observable<ResponseData> upvoteUserChatTopic(@FieldMap Map<String, Object> parm);
    /**
     * Returns a single ChatDetailResponse, not a page.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getChatTopicDetail.do")
    Observable<ResponseData<ChatDetailResponse>> getChatTopicDetail(@FieldMap Map<String, Object> parm);
    /**
     * The method is named getChatTopicCommentPage, but the path ends in getChatCommentPage.do;
     * callers go by the method name.
     */
    @FormUrlEncoded
    @POST("/app/chat/comment/getChatCommentPage.do")
    Observable<ResponseData<ChatPageData<ChatTopicCommentPo>>> getChatTopicCommentPage(@FieldMap Map<String, Object> parm);

    /**
     * 获取聊天个人页信息
     */
    @FormUrlEncoded
    @POST("/app/user/userInfo/getChatUserInfo.do")
    Observable<ResponseData<ChatMinePagePo>> getChatUserInfo(@FieldMap Map<String, Object> parm);
    /**
     * MyChatPresenter reads this response's rows, user heads, share option and follow records
     * through ChatApiFactory.getUserChatTopicList2.
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getUserChatTopicList.do")
    Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getUserChatTopicList(@FieldMap Map<String, Object> parm);
    /**
     * 取关
     */
    @FormUrlEncoded
    @POST("/app/chat/follow/cancleFollowUser.do")
    Observable<ResponseData> cancleFollowUser(@FieldMap Map<String, Object> parm);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("/app/chat/follow/followUser.do")
    Observable<ResponseData> followUser(@FieldMap Map<String, Object> parm);

    /**
     * 打赏
     */
    @FormUrlEncoded
    @POST("/app/chat/gift/rewardChatGift.do")
    Observable<ResponseData> rewardChatGift(@FieldMap Map<String, Object> parm);
    /**
     * 删除聊天
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/deleteUserChatTopic.do")
    Observable<ResponseData> deleteUserChatTopic(@FieldMap Map<String, Object> parm);
    /**
     * 获取聊天个人打赏信息
     */
    @FormUrlEncoded
    @POST("/app/chat/gift/getUserChatGiftInfo.do")
    Observable<ResponseData<ChatUserGiftPo>> getUserChatGiftInfo(@FieldMap Map<String, Object> parm);
    /**
     * 获取聊天个人打赏分页记录
     */
    @FormUrlEncoded
    @POST("/app/chat/gift/getUserChatGiftRecord.do")
    Observable<ResponseData<PageData<ChatGiftRecordPo>>> getUserChatGiftRecord(@FieldMap Map<String, Object> parm);
    /**
     * 打赏提现
     */
    @FormUrlEncoded
    @POST("/app/chat/gift/withdrawChatGift.do")
    Observable<ResponseData> withdrawChatGift(@FieldMap Map<String, Object> parm);

    /**
     * 聊天评论
     */
    @FormUrlEncoded
    @POST("/app/chat/comment/addTopicComment.do")
    Observable<ResponseData> addTopicComment(@FieldMap Map<String, Object> parm);

    /**
     * 聊天评论回复点赞
     */
    @FormUrlEncoded
    @POST("/app/chat/comment/upvoteUserComment.do")
    Observable<ResponseData> upvoteUserComment(@FieldMap Map<String, Object> parm);

    /**
     * 查询聊天模块可用打赏
     */
    @FormUrlEncoded
    @POST("/app/chat/gift/getChatGiftList.do")
    Observable<ResponseData<ChatGiftPo>> getChatGiftList(@FieldMap Map<String, Object> parm);

    /**
     * 我的接单
     */
    @FormUrlEncoded
    @POST("/app/service/getChatUserServicePage.do")
    Observable<ResponseData> getChatUserServicePage(@FieldMap Map<String, Object> parm);

    /**
     * 获取聊天信息
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getUserChatTopic.do")
    Observable<ResponseData<ChatTopicPo>> getUserChatTopic(@FieldMap Map<String, Object> parm);
    /**
     * 获取聊天个人中心数据
     */
    @FormUrlEncoded
    @POST("/app/chat/follow/getUserFollowData.do")
    Observable<ResponseData<UserInfo>> getUserFollowData(@FieldMap Map<String, Object> parm);

    /**
     * 获取关注的聊天信息
     */
    @FormUrlEncoded
    @POST("/app/chat/topic/getFollowChatTopicList.do")
    Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getFollowChatTopicList(@FieldMap Map<String, Object> parm);

    /**
     * 获取聊天详情点赞分页列表
     */
    @FormUrlEncoded
    @POST("/app/chat/follow/getChatItemFeelPage.do")
    Observable<ResponseData<ChatTopicPageData<UserInfo>>> getChatItemFeelPage(@FieldMap Map<String, Object> parm);

    /**
     * 分页查询评论回复
     */
    @FormUrlEncoded
    @POST("/app/chat/comment/getCommentReplyPage.do")
    Observable<ResponseData<ChatPageData<ChatTopicReplyPo>>> getCommentReplyPage(@FieldMap Map<String, Object> parm);

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("/app/chat/comment/replyComment.do")
    Observable<ResponseData> replyComment(@FieldMap Map<String, Object> parm);
    /**
     * 删除聊天评论
     */
    @FormUrlEncoded
    @POST("/app/chat/comment/deleteTopicComment.do")
    Observable<ResponseData> deleteTopicComment(@FieldMap Map<String, Object> parm);
    /**
     * 获取评论详情
     */
    @FormUrlEncoded
    @POST("/app/chat/comment/getCommentDetail.do")
    Observable<ResponseData<CommentDetailResponse>> getCommentDetail(@FieldMap Map<String, Object> parm);

}
