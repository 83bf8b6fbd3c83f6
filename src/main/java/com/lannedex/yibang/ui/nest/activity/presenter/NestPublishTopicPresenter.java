/*
 * Publishes a topic with text and a photo value to a group and reports success or failure to the
 * NestPublishTopicContract view. A progress message is shown first, then groupId, topicContent and
 * topicPhoto are sent together through NestApiFactory.addTopic2.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.nest.activity.contract.NestPublishTopicContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;

/**
 * 窝房间-发布帖子
 */
public class NestPublishTopicPresenter extends NestPublishTopicContract.Presenter {
    @Override
    public void publishTopic(int groupId, String topicContent, String topicPhoto) {
        showMessage("正在提交");
        // topicContent and topicPhoto are put exactly as given; this method does not check them.
        RequestData requestData = RequestData.create().put("groupId", groupId).put("topicContent", topicContent).put("topicPhoto", topicPhoto);
        addDisposable(NestApiFactory.addTopic2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData responseData) {
                if (view != null) {
                    // Success is reported for any delivered response; the payload is not read.
                    view.onPublishSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // onPublishFailure runs before super.onError, and both are skipped when view is
                // null.
                if (view != null){
                    view.onPublishFailure();
                    super.onError(e);
                }
            }
        }));
    }
}
