/*
 * Handles forwarding a chat topic with a description. loadForwardTarget fetches the topic to show,
 * forwardTopic creates the forward and updateForward changes an existing one. The create and
 * update calls send the same two keys, chatId and chatReprintDesc, to different endpoints, so the
 * caller decides which one applies. None of the methods overrides onError, so failures get no view
 * callback here.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.po.chat.ChatTopicPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatForwardContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;

public class ChatForwardPresenter extends ChatForwardContract.Presenter {

    @Override
    public void forwardTopic(int chatId, String chatReprintDesc) {
        // The response content is not read; a successful reply alone triggers onForwardSuccess.
        addDisposable(ChatApiFactory.reprintUserChatTopic2(RequestData.create()
                .put("chatId", chatId)
                .put("chatReprintDesc", chatReprintDesc)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData data) {
                        if (view != null) {
                            view.onForwardSuccess();
                        }
                    }
                }));
    }

    @Override
    public void loadForwardTarget(int chatId) {
        // The Po is converted to a ChatTopicDo only when present, so a missing body reaches the
        // view as onForwardTargetLoaded(null).
        addDisposable(ChatApiFactory.getUserChatTopic2(RequestData.create()
                .put("chatId", chatId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatTopicPo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<ChatTopicPo> data) {
                        if (view != null) {
                            ChatTopicPo chatTopicPo = data.getData();
                            ChatTopicDo topicDo = null;
                            if (chatTopicPo != null) {
                                topicDo = ChatTopicConfig.toTopicDo(chatTopicPo);
                            }
                            view.onForwardTargetLoaded(topicDo);
                        }
                    }
                }));
    }

    @Override
    public void updateForward(int chatId, String chatReprintDesc) {
        // Sends the same request shape as forwardTopic but to updateReprintChatTopic2; the reply
        // body is ignored and only onForwardUpdated is signalled.
        addDisposable(ChatApiFactory.updateReprintChatTopic2(RequestData.create()
                .put("chatId", chatId)
                .put("chatReprintDesc", chatReprintDesc)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData data) {
                        if (view != null) {
                            view.onForwardUpdated();
                        }
                    }
                }));
    }

}
