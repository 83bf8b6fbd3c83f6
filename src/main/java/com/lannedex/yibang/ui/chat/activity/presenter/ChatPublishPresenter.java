/*
 * Creates, loads and edits a chat topic. publishTopic and updateTopic send the topic text and
 * photo under the same chatTopicContent and chatTopicPhoto keys. They differ only in the endpoint
 * and in updateTopic also sending chatId. loadTopic fetches an existing topic by chatId and
 * converts it to a ChatTopicDo. Each success goes to its own view callback, and failures are left
 * to the observer's default handling.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.po.chat.ChatTopicPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatPublishContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;

public class ChatPublishPresenter extends ChatPublishContract.Presenter {

    /**
     * Sends a new topic with the given content and photo. The view hears onTopicPublished only after
     * the request succeeds, not before it is sent.
     */
    @Override
    public void publishTopic(String inputTopicContent, String inputImageItem) {
        // Content and photo are sent as given, with no check in this presenter.
        addDisposable(ChatApiFactory.addUserChatTopic2(RequestData.create()
                .put("chatTopicContent", (Object) inputTopicContent)
                .put("chatTopicPhoto", (Object) inputImageItem)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handlePublishResponse((ResponseData) responseData);
            }

            // The response body is ignored; only the fact that the request succeeded is reported.
            public void handlePublishResponse(ResponseData responseData) {
                if (view != null) {
                    view.onTopicPublished();
                }
            }
        }));
    }

    /**
     * The view gets onTopicLoaded(null) when the response carries no data, so the caller has to
     * handle a missing topic.
     */
    @Override
    public void loadTopic(int chatId) {
        addDisposable(ChatApiFactory.getUserChatTopic2(RequestData.create()
                .put("chatId", chatId)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handleTopicLoadResponse((ResponseData<ChatTopicPo>) responseData);
            }

            public void handleTopicLoadResponse(ResponseData<ChatTopicPo> responseData) {
                if (view != null) {
                    ChatTopicPo response = responseData.getData();
                    ChatTopicDo topic = null;
                    if (response != null) {
                        // Conversion goes through ChatTopicConfig, the same helper class the other
                        // presenters here use for gift records, replies and comments.
                        topic = ChatTopicConfig.toTopicDo(response);
                    }
                    view.onTopicLoaded(topic);
                }
            }
        }));
    }

    /**
     * Sends an update for the existing chatId that replaces both content and photo. Success is
     * reported through onTopicUpdated.
     */
    @Override
    public void updateTopic(int chatId, String inputTopicContent, String inputImageItem) {
        // chatId picks the topic to overwrite. Both text fields are sent on every call, so an
        // unchanged field still has to be passed in.
        addDisposable(ChatApiFactory.updateUserChatTopic2(RequestData.create()
                .put("chatId", chatId)
                .put("chatTopicContent", (Object) inputTopicContent)
                .put("chatTopicPhoto", (Object) inputImageItem)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handleUpdateTopicResponse((ResponseData) responseData);
            }

            public void handleUpdateTopicResponse(ResponseData responseData) {
                if (view != null) {
                    view.onTopicUpdated();
                }
            }
        }));
    }
}
