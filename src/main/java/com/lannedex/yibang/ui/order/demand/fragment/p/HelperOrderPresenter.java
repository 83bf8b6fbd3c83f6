/*
 * Loads one page of the helper's orders and hands it to the bound view. loadOrders sends a paged
 * request to getHelperOrderList and filters the reply through throwOnAppError. It then splits the
 * DemandOrderListModel's data into orders, user heads and page number for showOrders. Failures
 * call showLoadError before the observer's own onError runs; the order actions come from
 * DemandOrderContract.Presenter, and the response handling matches the demander presenter apart
 * from the endpoint.
 */
package com.lannedex.yibang.ui.order.demand.fragment.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.order.DemandOrderListModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public class HelperOrderPresenter extends HelperOrderContract.Presenter {


    @Override
    public void loadOrders(Integer page) {

        // The request holds only paging fields built from the caller's page.
        Map<String,Object> request = RequestData.create()
                .buildPagedMap(page);

        addDisposable(NetWorkManager.getInstance().getApiService()
                .getHelperOrderList(request)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object responseData) {
                        handleResponse((DemandOrderListModel) responseData);
                    }

                    public void handleResponse(DemandOrderListModel responseData){

                        // Replies arriving after the view is gone are ignored.
                        if (view!=null){
                            // When the response's data object is null these stay null, and
                            // showOrders receives three nulls rather than being skipped.
                            Integer pageNum = null;
                            List<DemandOrder> demandOrders = null;
                            List<UserInfo> userHeads = null;
                            DemandOrderListModel.DemandOrderListData listData = responseData.getData();
                            if (listData!=null){
                                pageNum = listData.getPageNum();
                                demandOrders = listData.getPageRows();
                                userHeads = listData.getUserHeadList();


                            }
                            // The page is passed as received; keeping or appending earlier pages
                            // is up to the view.
                            view.showOrders(demandOrders, userHeads, pageNum);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                        // showLoadError and super.onError both depend on an attached view, so with
                        // none attached the error is not passed to the base observer at all.
                        if (view!=null) {

                            view.showLoadError();
                            super.onError(t);
                        }
                    }
                }));
    }


}
