/*
 * Loads one page of the demander's orders and hands it to the bound view. loadOrders builds a
 * paged request, calls getDemanderOrderList and runs the reply through throwOnAppError. It then
 * unpacks the DemandOrderListModel into orders, user heads and page number for showOrders. On
 * failure it calls showLoadError before the observer's default error handling; the per-order
 * actions are inherited from DemandOrderContract.Presenter.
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

public class DemanderOrderPresenter extends DemanderOrderContract.Presenter {

    @Override
    public void loadOrders(Integer page) {
        // Only paging fields are sent, and the caller's page number goes into buildPagedMap as
        // given.
        Map<String,Object> request = RequestData.create()
                .buildPagedMap(page);

        addDisposable(NetWorkManager.getInstance().getApiService()
                .getDemanderOrderList(request)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){

                    @Override
                    public void onNext(Object responseData) {
                        handleResponse((DemandOrderListModel) responseData);
                    }

                    public void handleResponse(DemandOrderListModel responseData){

                        // If no view is attached when the reply arrives, the page is dropped and
                        // nothing else happens.
                        if (view!=null){
                            // These defaults stay null when the response has no data object, so
                            // showOrders is still called, with all three arguments null.
                            Integer pageNum = null;
                            List<DemandOrder> demandOrders = null;
                            List<UserInfo> userHeads = null;
                            DemandOrderListModel.DemandOrderListData listData = responseData.getData();
                            if (listData!=null){
                                pageNum = listData.getPageNum();
                                demandOrders = listData.getPageRows();
                                userHeads = listData.getUserHeadList();


                            }
                            // Called once per reply, with the lists exactly as the response holds
                            // them; nothing here merges a page with earlier ones.
                            view.showOrders(demandOrders, userHeads, pageNum);
                        }

                    }


                    @Override
                    public void onError(Throwable t) {
                        // Both steps sit inside the null check, so with no view attached
                        // super.onError is also skipped and the error goes no further.
                        if (view!=null) {
                            view.showLoadError();
                            super.onError(t);

                        }
                    }
                }));
    }

}
