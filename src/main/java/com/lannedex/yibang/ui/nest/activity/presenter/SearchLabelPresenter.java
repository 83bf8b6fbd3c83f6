/*
 * Fetches one fixed page of hot attribute labels for a search screen and passes the rows straight
 * to the view, or tells the view the load failed, with the subscription handed to addDisposable.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.ui.nest.activity.contract.SearchLabelContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;

import java.util.List;

public class SearchLabelPresenter extends SearchLabelContract.Presenter {

    @Override
    public void searchLabels() {
        // The paging arguments are fixed at 1 and 40, so only that one page is ever requested and
        // further rows are never fetched; no other parameter is sent.
        addDisposable(NestApiFactory.getHotAttrPage2(RequestData
                .create()
                .buildPagedMap(1, 40))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<NestAttrDo>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<NestAttrDo>> rep) {
                        if (view != null) {
                            List<NestAttrDo> attrList = null;
                            PageData<NestAttrDo> data = rep.getData();
                            if (data != null) {
                                // Rows are passed on as they arrive, with no conversion, because
                                // the response is already typed as NestAttrDo; a missing payload
                                // makes showLabels receive null.
                                attrList = data.getPageRows();
                            }
                            view.showLabels(attrList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view is told of the failure before super.onError(e) runs.
                            view.showLoadFailed();
                            super.onError(e);
                        }
                    }
                }));
    }

}
