/*
 * Loads one page of the user's chat gift records and gives them to the view as converted domain
 * objects. loadGiftRecords builds a paged request, subscribes a NetworkErrorDevourObserver to it
 * and registers the subscription through addDisposable. onNext converts each row with
 * ChatTopicConfig.toGiftRecordDo, and onError reports the failed page. Both callbacks pass the
 * requested page back so the view can tell which page a result belongs to.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatGiftRecordDo;
import com.lannedex.yibang.po.chat.ChatGiftRecordPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftRecordContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatGiftRecordPresenter extends ChatGiftRecordContract.Presenter {

    /**
     * page is final so the anonymous observer can capture it and pass it to both the success and
     * the failure callback.
     */
    @Override
    public void loadGiftRecords(final int page) {
        addDisposable(ChatApiFactory.getUserChatGiftRecord2(RequestData.create()
                .buildPagedMap(page))
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handleGiftRecordsResponse((ResponseData<PageData<ChatGiftRecordPo>>) responseData);
            }

            public void handleGiftRecordsResponse(ResponseData<PageData<ChatGiftRecordPo>> responseData) {
                if (view != null) {
                    PageData<ChatGiftRecordPo> response = responseData.getData();
                    // Stays null when the response has no data or no rows, so the view gets null
                    // rather than an empty list for an empty page.
                    List<ChatGiftRecordDo> chatGifts = null;
                    if (response != null) {
                        List<ChatGiftRecordPo> rows = response.getPageRows();
                        if (CollectionUtils.allNotEmpty(rows)) {
                            chatGifts = new ArrayList<>();
                            // Rows are converted in the order the server sent them, so the view's
                            // list keeps that order.
                            for (ChatGiftRecordPo row : rows) {
                                chatGifts.add(ChatTopicConfig.toGiftRecordDo(row));
                            }
                        }
                    }
                    view.onGiftRecordsLoaded(chatGifts, page);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the view still gets onGiftRecordsLoadFailed for the same page, then the
                // observer's default error handling runs. Both are skipped when the view is gone.
                if (view != null) {
                    view.onGiftRecordsLoadFailed(page);
                    super.onError(throwable);
                }
            }
        }));
    }
}
