/*
 * Declares the view callbacks and a shared presenter for actions on a chat topic: upvote, gift,
 * follow, unfollow and delete, plus loading the coin balance and the gift info. Each presenter
 * method builds a parameter map with RequestData and subscribes a NetworkErrorDevourObserver,
 * keeping the subscription through addDisposable. Each observer's onNext forwards to onSuccess,
 * which calls the matching view callback with the same ids and list position the method received,
 * so the view can update that row without searching. Every method except upvoteChat first shows a
 * progress text through showMessage.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;
import com.lannedex.yibang.po.chat.ChatGiftPo;
import com.lannedex.yibang.po.chat.ChatUserGiftPo;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;

/**
 * 基类
 */

public interface BaseChatContract {

    /**
     * Each callback echoes back the list position it was given, together with the id or
     * ChatTopicDo from the request. No failure callbacks are declared here.
     */
    interface View extends BaseView {

        /**
         * 点赞成功
         */
        void onUpvoteSuccess(int chatId, int position);

        /**
         * 礼物信息获取成功
         */
        void onGiftInfoLoaded(ChatGiftDo giftDo, ChatTopicDo topicDo, int position);

        /**
         * 用户礼物金币信息获取成功
         */
        void onCoinCountLoaded(ChatUserGiftDo userGiftDo, ChatTopicDo topicDo, int position);

        /**
         * 赠送成功
         */
        void onGiftSuccess(int chatId, int position);

        /**
         * 关注成功
         */
        void onFollowSuccess(int targetUserId, int position);

        /**
         * 取消关注成功
         */
        void onUnfollowSuccess(int targetUserId, int position);

        /**
         * 删除成功
         */
        void onDeleteSuccess(int chatId, int position);
    }

    /**
     * Every method here has a body, so subcontract presenters only add their own screen's
     * requests. V is bound to View so these callbacks are typed against the subcontract's view.
     */
    abstract class Presenter<V extends View> extends BasePresenter<V> {

        /**
         * 发起点赞
         */
        public void upvoteChat(final int chatId, final int position) {
            // Upvotes show no progress message, unlike the other actions.
            addDisposable(ChatApiFactory.upvoteUserChatTopic2(
                    RequestData.create()
                            .put("chatId", chatId)
                            .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object o) {
                            // The raw response is cast and forwarded to onSuccess. The body is not
                            // read; only its arrival triggers the callback.
                            onSuccess((ResponseData) o);
                        }

                        public void onSuccess(ResponseData data) {
                            // The view may already be detached when the response arrives, so the
                            // callback is skipped when it is null.
                            if (Presenter.this.view != null) {
                                Presenter.this.view.onUpvoteSuccess(chatId, position);
                            }
                        }
                    }));
        }

        /**
         * 赠送礼物
         */
        public void sendGift(final int receiveUserId, final int chatTopicId, final int position) {
            // giftType and rewardNum are fixed at 1, so each call rewards a single gift.
            showMessage("正在打赏");
            addDisposable(ChatApiFactory.rewardChatGift2(
                    RequestData.create()
                            .put("receiveUserId", receiveUserId)
                            .put("chatTopicId", chatTopicId)
                            .put("giftType", 1)// 礼物类型
                            .put("rewardNum", 1)// 打赏数
                            .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseData) o);
                        }

                        public void onSuccess(ResponseData data) {
                            if (Presenter.this.view != null) {
                                // chatTopicId is reported to the view as the chatId argument.
                                Presenter.this.view.onGiftSuccess(chatTopicId, position);
                            }
                        }
                    }));
        }

        /**
         * 关注用户
         */
        public void followUser(final int targetUserId, final int position) {
            showMessage("正在关注");
            addDisposable(ChatApiFactory.followUser2(
                    RequestData.create()
                            .put("targetUserId", targetUserId)
                            .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseData) o);
                        }

                        public void onSuccess(ResponseData data) {
                            if (Presenter.this.view != null) {
                                Presenter.this.view.onFollowSuccess(targetUserId, position);
                            }
                        }
                    }));
        }

        /**
         * 取消关注
         */
        public void unfollowUser(final int targetUserId, final int position) {
            // Differs from followUser only in endpoint, message and callback. Both send
            // targetUserId alone.
            showMessage("取消关注");
            addDisposable(ChatApiFactory.cancelFollowUser(
                    RequestData.create()
                            .put("targetUserId", targetUserId)
                            .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseData) o);
                        }

                        public void onSuccess(ResponseData data) {
                            if (Presenter.this.view != null) {
                                Presenter.this.view.onUnfollowSuccess(targetUserId, position);
                            }
                        }
                    }));
        }

        /**
         * 删除帖子
         */
        public void deleteChat(final int chatId, final int position) {
            // Removing the row is left to onDeleteSuccess. Nothing here changes local data.
            showMessage("正在删除");
            addDisposable(ChatApiFactory.deleteUserChatTopic2(
                    RequestData.create()
                            .put("chatId", chatId)
                            .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseData) o);
                        }

                        public void onSuccess(ResponseData data) {
                            if (Presenter.this.view != null) {
                                Presenter.this.view.onDeleteSuccess(chatId, position);
                            }
                        }
                    }));
        }

        /**
         * 查询用户礼物金币信息
         */
        public void loadCoinCount(final ChatTopicDo topicDo, final int position) {
            showMessage("正在获取硬币数");
            // The request carries an empty parameter map. topicDo and position are passed through
            // unchanged to view.onCoinCountLoaded.
            addDisposable(ChatApiFactory.getUserChatGiftInfo2(
                    RequestData.create()
                            .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseData) o);
                        }

                        // When data.getData() is null, the view receives a null ChatUserGiftDo
                        // along with the original topic and position, so onCoinCountLoaded must
                        // accept null.
                        public void onSuccess(ResponseData<ChatUserGiftPo> data) {
                            if (Presenter.this.view != null) {
                                final ChatUserGiftPo chatUserGiftPo = data.getData();
                                ChatUserGiftDo chatUserGiftDo = null;
                                if (chatUserGiftPo != null) {
                                    // Converts the ChatUserGiftPo response into the ChatUserGiftDo
                                    // the view works with, through ChatTopicConfig.
                                    chatUserGiftDo = ChatTopicConfig.toUserGiftDo(chatUserGiftPo);
                                }
                                Presenter.this.view.onCoinCountLoaded(chatUserGiftDo, topicDo, position);
                            }
                        }
                    }));

        }

        /**
         * 查询礼物信息
         */
        public void loadGiftInfo(final ChatTopicDo topicDo, final int position) {
            showMessage("正在获取礼物信息");
            // The request carries an empty parameter map. The result goes to onGiftInfoLoaded with
            // topicDo and position unchanged.
            addDisposable(ChatApiFactory.getChatGiftList2(
                    RequestData.create()
                            .buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseData) o);
                        }

                        public void onSuccess(ResponseData<ChatGiftPo> data) {
                            if (Presenter.this.view != null) {
                                // Uses the same null handling as loadCoinCount: a missing
                                // ChatGiftPo reaches onGiftInfoLoaded as null.
                                final ChatGiftPo chatGiftPo = data.getData();
                                ChatGiftDo chatGiftDo = null;
                                if (chatGiftPo != null) {
                                    chatGiftDo = ChatTopicConfig.toGiftDo(chatGiftPo);
                                }
                                Presenter.this.view.onGiftInfoLoaded(chatGiftDo, topicDo, position);
                            }
                        }
                    }));
        }
    }
}
