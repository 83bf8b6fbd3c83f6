/*
 * Wraps every ChatApiService request in the same RxJava pipeline, so callers get streams that are
 * ready to subscribe. Each static method fetches the service through getApiService and calls the
 * matching service method with the caller's parameter map. It then passes each response through
 * the function from NetwokAppErrorFunction.throwOnAppError() with flatMap, and applies the
 * transformer from NetWorkSchedulers.applySchedulers() with compose. Nothing here subscribes: a
 * caller such as MyChatPresenter subscribes and keeps the Disposable. The class holds no state, so
 * its methods can be called in any order.
 */
package com.lannedex.yibang.ui.chat.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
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

public class ChatApiFactory {

    /**
     * The service is looked up from NetWorkManager on every call rather than kept in a field, so
     * this class has no state of its own.
     */
    public static ChatApiService getApiService() {
        return NetWorkManager.getInstance().getService(ChatApiService.class);
    }

    /**
     * This pipeline is shared by every method. flatMap replaces each response with the Observable
     * the error function returns, so that function's output, not the raw response, reaches the
     * subscriber. The explicit type argument on applySchedulers pins the transformer to the
     * stream's element type, so it must change together with the return type.
     */
    public static Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getHotChatTopicList2(@NonNull Map<String, Object> parm) {
    	return getApiService().getHotChatTopicList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<ChatTopicPo>>>applySchedulers());
    }

    /**
     * Search results come back as ChatTopicPo rows, the same shape as the hot and common topic
     * lists.
     */
    public static Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getSearchContentList2(@NonNull Map<String, Object> parm) {
        return getApiService().getSearchContentList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<ChatTopicPo>>>applySchedulers());
    }

    /**
     * Calls getSearchUserList, which posts to the same path as getSearchContentList; only the
     * declared payload differs, so rows here are read as UserInfo whatever the map asks the server
     * for.
     */
    public static Observable<ResponseData<ChatTopicPageData<UserInfo>>> getSearchUserList2(@NonNull Map<String, Object> parm) {
        return getApiService().getSearchUserList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<UserInfo>>>applySchedulers());
    }
    /**
     * Returns ChatTopicPageData<ChatTopicPo>, the page type that MyChatPresenter unpacks for rows,
     * user heads, share option and follow records.
     */
    public static Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getCommonChatTopicList2(@NonNull Map<String, Object> parm) {
        return getApiService().getCommonChatTopicList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<ChatTopicPo>>>applySchedulers());
    }
    /**
     * Write calls like this one use raw ResponseData, so no payload type is declared and the
     * caller only sees an untyped data field.
     */
    public static Observable<ResponseData> addUserChatTopic2(@NonNull Map<String, Object> parm) {
        return getApiService().addUserChatTopic(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Also raw-typed; it differs from updateReprintChatTopic2 only in the service method it calls.
     */
    public static Observable<ResponseData> updateUserChatTopic2(@NonNull Map<String, Object> parm) {
        return getApiService().updateUserChatTopic(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    public static Observable<ResponseData> updateReprintChatTopic2(@NonNull Map<String, Object> parm) {
        return getApiService().updateReprintChatTopic(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Uses the generic PageData wrapper with ChatHotSearchPo rows instead of the chat topic page
     * type.
     */
    public static Observable<ResponseData<PageData<ChatHotSearchPo>>> getHotList2(@NonNull Map<String, Object> parm) {
        return getApiService().getHotList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<PageData<ChatHotSearchPo>>>applySchedulers());
    }

    /**
     * Wraps addInfoExpose, whose path sits outside the chat module, but goes through the same
     * pipeline.
     */
    public static Observable<ResponseData> addInfoExpose2(@NonNull Map<String, Object> parm) {
        return getApiService().addInfoExpose(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Not to be confused with getChatFollowUserPage2: this one returns PageData of ChatFollowPo,
     * the other ChatTopicPageData of UserInfo.
     */
    public static Observable<ResponseData<PageData<ChatFollowPo>>> getChatUserFollowPage2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatUserFollowPage(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<PageData<ChatFollowPo>>>applySchedulers());
    }

    public static Observable<ResponseData<ChatTopicPageData<UserInfo>>> getChatFollowUserPage2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatFollowUserPage(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<UserInfo>>>applySchedulers());
    }

    /**
     * Reprint and upvote return raw ResponseData as well, so any result the server sends back is
     * untyped.
     */
    public static Observable<ResponseData> reprintUserChatTopic2(@NonNull Map<String, Object> parm) {
        return getApiService().reprintUserChatTopic(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    public static Observable<ResponseData> upvoteUserChatTopic2(@NonNull Map<String, Object> parm) {
        return getApiService().upvoteUserChatTopic(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * The detail comes back as one ChatDetailResponse, not as a page.
     */
    public static Observable<ResponseData<ChatDetailResponse>> getChatTopicDetail2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatTopicDetail(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatDetailResponse>>applySchedulers());
    }

    /**
     * Wraps getChatTopicCommentPage, whose endpoint path is named getChatCommentPage; comments
     * arrive as ChatPageData rows.
     */
    public static Observable<ResponseData<ChatPageData<ChatTopicCommentPo>>> getChatTopicCommentPage2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatTopicCommentPage(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatPageData<ChatTopicCommentPo>>>applySchedulers());
    }

    /**
     * Posts to a user-info path rather than a chat path and returns a single ChatMinePagePo.
     */
    public static Observable<ResponseData<ChatMinePagePo>> getChatUserInfo2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatUserInfo(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatMinePagePo>>applySchedulers());
    }

    /**
     * Used by MyChatPresenter.loadMyChats, which casts the emitted item back to this exact type,
     * so changing the return type needs that cast changed too.
     */
    public static Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getUserChatTopicList2(@NonNull Map<String, Object> parm) {
        return getApiService().getUserChatTopicList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<ChatTopicPo>>>applySchedulers());
    }

    /**
     * Unlike its neighbours, this method has no 2 suffix, and it calls the service method spelled
     * cancleFollowUser.
     */
    public static Observable<ResponseData> cancelFollowUser(@NonNull Map<String, Object> parm) {
        return getApiService().cancleFollowUser(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Follow and cancelFollowUser both return raw ResponseData, so nothing in the response types
     * carries the new follow state.
     */
    public static Observable<ResponseData> followUser2(@NonNull Map<String, Object> parm) {
        return getApiService().followUser(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * The gift reward, withdrawal and deletion calls below are raw-typed writes that share the
     * same pipeline.
     */
    public static Observable<ResponseData> rewardChatGift2(@NonNull Map<String, Object> parm) {
        return getApiService().rewardChatGift(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    public static Observable<ResponseData> deleteUserChatTopic2(@NonNull Map<String, Object> parm) {
        return getApiService().deleteUserChatTopic(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Returns one ChatUserGiftPo; the record list comes separately from getUserChatGiftRecord2 as
     * PageData rows.
     */
    public static Observable<ResponseData<ChatUserGiftPo>> getUserChatGiftInfo2(@NonNull Map<String, Object> parm) {
        return getApiService().getUserChatGiftInfo(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatUserGiftPo>>applySchedulers());
    }

    public static Observable<ResponseData<PageData<ChatGiftRecordPo>>> getUserChatGiftRecord2(@NonNull Map<String, Object> parm) {
        return getApiService().getUserChatGiftRecord(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<PageData<ChatGiftRecordPo>>>applySchedulers());
    }

    public static Observable<ResponseData> withdrawChatGift2(@NonNull Map<String, Object> parm) {
        return getApiService().withdrawChatGift(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Comment and reply writes return raw ResponseData too.
     */
    public static Observable<ResponseData> addTopicComment2(@NonNull Map<String, Object> parm) {
        return getApiService().addTopicComment(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    public static Observable<ResponseData> upvoteUserComment2(@NonNull Map<String, Object> parm) {
        return getApiService().upvoteUserComment(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * The declared payload is one ChatGiftPo, not a list or a page.
     */
    public static Observable<ResponseData<ChatGiftPo>> getChatGiftList2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatGiftList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatGiftPo>>applySchedulers());
    }

    /**
     * Returns raw ResponseData, so the caller gets whatever this service-module path returns as an
     * untyped payload.
     */
    public static Observable<ResponseData> getChatUserServicePage2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatUserServicePage(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Returns a single ChatTopicPo, the same element type used in the topic lists.
     */
    public static Observable<ResponseData<ChatTopicPo>> getUserChatTopic2(@NonNull Map<String, Object> parm) {
        return getApiService().getUserChatTopic(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPo>>applySchedulers());
    }

    /**
     * The follow data arrives as a UserInfo rather than as a dedicated type.
     */
    public static Observable<ResponseData<UserInfo>> getUserFollowData2(@NonNull Map<String, Object> parm) {
        return getApiService().getUserFollowData(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<UserInfo>>applySchedulers());
    }

    /**
     * Same page type as getUserChatTopicList2, so it can be unpacked the way MyChatPresenter
     * unpacks its page.
     */
    public static Observable<ResponseData<ChatTopicPageData<ChatTopicPo>>> getFollowChatTopicList2(@NonNull Map<String, Object> parm) {
        return getApiService().getFollowChatTopicList(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<ChatTopicPo>>>applySchedulers());
    }

    /**
     * Rows are UserInfo, read from ChatTopicPageData like the user search and follow-user pages.
     */
    public static Observable<ResponseData<ChatTopicPageData<UserInfo>>> getChatItemFeelPage2(@NonNull Map<String, Object> parm) {
        return getApiService().getChatItemFeelPage(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatTopicPageData<UserInfo>>>applySchedulers());
    }

    /**
     * Replies use ChatPageData, the same wrapper as the comment page, with ChatTopicReplyPo rows.
     */
    public static Observable<ResponseData<ChatPageData<ChatTopicReplyPo>>> getCommentReplyPage2(@NonNull Map<String, Object> parm) {
        return getApiService().getCommentReplyPage(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<ChatPageData<ChatTopicReplyPo>>>applySchedulers());
    }

    public static Observable<ResponseData> replyComment2(@NonNull Map<String, Object> parm) {
        return getApiService().replyComment(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Deleting a comment returns raw ResponseData like the other writes.
     */
    public static Observable<ResponseData> deleteTopicComment2(@NonNull Map<String, Object> parm) {
        return getApiService().deleteTopicComment(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData>applySchedulers());
    }

    /**
     * Returns one CommentDetailResponse; the reply pages come separately from
     * getCommentReplyPage2.
     */
    public static Observable<ResponseData<CommentDetailResponse>> getCommentDetail2(@NonNull Map<String, Object> parm) {
        return getApiService().getCommentDetail(parm)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .compose(NetWorkSchedulers.<ResponseData<CommentDetailResponse>>applySchedulers());
    }

}
