/*
 * Fetches one page of the seller's service orders. loadOrderList builds paged parameters and calls
 * the seller list endpoint, and throwOnAppError maps business errors to stream errors. The result
 * goes to an error-absorbing observer registered through addDisposable. The service and refund
 * actions come from the shared order presenter it extends.
 */
package com.lannedex.yibang.ui.order.service.fragment.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.service.ServiceOrder;

import java.util.List;
import java.util.Map;

public class SellerOrderPresenter extends SellerOrderContract.Presenter {

    @Override
    public void onResult(int what, String data) {

    }

    @Override
    public void onFailure(int flag, String message) {

    }

    @Override
    public void loadOrderList(Integer page) {
        // buildPagedMap turns the page number into the request parameter map.
        Map<String, Object> params = RequestData.create()
                .buildPagedMap(page);

        addDisposable(NetWorkManager.getInstance().getApiService()
                .getSellerOrderList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServiceOrder>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<ServiceOrder>> pageDataResponseData) {
                        onOrdersLoaded(pageDataResponseData);
                    }


                    // Exits early when the view has been released or the response has no page
                    // data.
                    public void onOrdersLoaded(ResponseData<PageData<ServiceOrder>> responseData) {
                        if (view != null) {
                            PageData<ServiceOrder> pageData = responseData.getData();
                            if (pageData != null) {
                                int pageNum = pageData.getPageNum();
                                List<ServiceOrder> pageRows = pageData.getPageRows();
                                pageData.getUserHeadList();
                            }
                        }
                    }

                    // Passes the error to the base observer only while a view is attached, so
                    // later errors are dropped silently.
                    @Override
                    public void onError(Throwable t) {
                        if (view != null) {
                            super.onError(t);
                        }
                    }
                }));
    }
}
