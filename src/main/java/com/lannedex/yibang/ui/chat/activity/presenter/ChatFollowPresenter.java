/*
 * Loads one page of followed entries and passes the raw ChatFollowPo rows to the view, with no
 * conversion and no follow-flag join.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.po.chat.ChatFollowPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatFollowContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;

import java.util.List;

public class ChatFollowPresenter extends ChatFollowContract.Presenter {

    @Override
    public void loadFollows(int page) {
        // page is echoed to both callbacks, so each result or failure matches its request.
        addDisposable(ChatApiFactory.getChatUserFollowPage2(RequestData.create()
                .buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ChatFollowPo>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<ChatFollowPo>> data) {
                        if (view != null) {
                            PageData<ChatFollowPo> pageData = data.getData();
                            // pageSize comes from the response, not the request, and falls back to
                            // 0 when data is null; for example, a null body produces
                            // onFollowsLoaded(null, page, 0).
                            int pageSize = pageData != null ? pageData.getPageSize() : 0;
                            List<ChatFollowPo> chatFollowPos = null;
                            if (pageData != null) {
                                chatFollowPos = pageData.getPageRows();
                            }
                            view.onFollowsLoaded(chatFollowPos, page, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The failure callback runs first and the default error handling after
                            // it, both only while a view is attached.
                            view.onFollowsLoadFailed(page);
                            super.onError(e);
                        }
                    }
                }));
    }

}
