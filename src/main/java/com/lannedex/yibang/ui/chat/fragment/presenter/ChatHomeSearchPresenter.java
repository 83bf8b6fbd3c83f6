/*
 * Loads the first page of hot searches, turns each row into its search title, and passes that list
 * of strings to the view. The request's disposable is handed to addDisposable. A failed request
 * shows the empty state, then falls through to the base observer's error handling.
 */
package com.lannedex.yibang.ui.chat.fragment.presenter;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.po.chat.ChatHotSearchPo;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHomeSearchContract;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatHomeSearchPresenter extends ChatHomeSearchContract.Presenter {

    @Override
    public void loadHotSearches() {
        // Always asks for page 1; there is no paging for hot searches.
        this.addDisposable(ChatApiFactory.getHotList2(RequestData.create().buildPagedMap(1))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ChatHotSearchPo>>>(
                        getContext(), getView()) {
                    @Override
                    public void onNext(final ResponseData<PageData<ChatHotSearchPo>> data) {
                        // The view may have detached before the response arrives, so nothing is
                        // shown in that case.
                        if (view != null) {
                            // pageRows stays null, not an empty list, when the response has no
                            // data or no rows. showHotSearches must therefore accept null.
                            List<String> pageRows = null;
                            PageData<ChatHotSearchPo> pageData = data.getData();
                            if (pageData != null) {
                                List<ChatHotSearchPo> hotSearchPoList = pageData.getPageRows();
                                // Titles keep the server's row order.
                                if (CollectionUtils.allNotEmpty(hotSearchPoList)) {
                                    pageRows = new ArrayList<>();
                                    for (ChatHotSearchPo po : hotSearchPoList) {
                                        pageRows.add(po.getSearchTitle());
                                    }
                                }
                            }
                            view.showHotSearches(pageRows);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the view is gone, super.onError is skipped as well, so a late error
                        // is dropped silently.
                        if (view != null) {
                            view.showEmpty();
                            super.onError(e);
                        }
                    }
                }));
    }

}
