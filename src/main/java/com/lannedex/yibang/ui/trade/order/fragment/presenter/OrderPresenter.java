/*
 * Loads paged seller or buyer orders for the order list view and passes the results to it. Each
 * load method builds a request map with the order type and the page, and passes the response
 * through NetwokAppErrorFunction.throwOnAppError before it reaches the observer. On success, each
 * OrderPo row is converted with TradeConfig.toOrderDo and handed to view.showOrders together with
 * the user head list and the page number. On failure, view.showLoadError gets the page that was
 * requested. Each subscription is registered with addDisposable.
 */
package com.lannedex.yibang.ui.trade.order.fragment.presenter;

import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.OrderPo;
import com.lannedex.yibang.ui.order.service.fragment.p.OrderContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets its results only from the Rx observers in the two load methods; the contract callbacks at
 * the bottom are left empty.
 */
public class OrderPresenter extends OrderContract.Presenter<OrderContract.View> {

    /**
     * page is final because the anonymous observer captures it, so onError can report the same
     * page that was requested.
     */
    public void loadSellerOrders(final int page, String orderType) {
        // The stream is wrapped in addDisposable, so the subscription is kept with the presenter's
        // other subscriptions instead of being dropped.
        addDisposable(TradeApiFactory.getSellerOrderPage2(RequestData.create()
                .put("orderType", (Object) orderType)
                .buildPagedMap(page))
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<OrderPo>>>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData<PageData<OrderPo>> response) {
                // The response arrives asynchronously, so the view is checked before use; with no
                // view the page is discarded without any callback.
                if (view != null) {
                    List<UserInfo> headList = null;
                    Integer pageNum = null;
                    List<OrderDo> dataList = null;
                    PageData<OrderPo> pageData = response.getData();
                    // Without page data, the list, head list and page number all stay null, so
                    // showOrders must accept nulls for every argument.
                    if (pageData != null) {
                        headList = pageData.getUserHeadList();
                        pageNum = pageData.getPageNum();
                        List<OrderPo> pageRows = pageData.getPageRows();
                        // Null or empty rows leave dataList null rather than an empty list, so the
                        // view has to treat null as "no rows".
                        if (CollectionUtils.allNotEmpty(pageRows)) {
                            dataList = new ArrayList<>();
                            for (OrderPo po : pageRows) {
                                dataList.add(TradeConfig.toOrderDo(po));
                            }
                        }
                    }
                    // pageNum is the page number reported by the server, not the page argument;
                    // the two can differ if the server adjusts it.
                    view.showOrders(dataList, headList, pageNum);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs only inside this check, so when the view is gone the base
                // observer's error handling is skipped as well.
                if (view != null) {
                    view.showLoadError(page);
                    super.onError(e);
                }
            }
        }));
    }

    public void loadBuyerOrders(final int page, String orderType) {
        // Same flow and null handling as loadSellerOrders, but against the buyer order page
        // endpoint.
        addDisposable(TradeApiFactory.getBuyerOrderPage2(RequestData.create()
                .put("orderType", (Object) orderType)
                .buildPagedMap(page))
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<OrderPo>>>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData<PageData<OrderPo>> response) {
                if (view != null) {
                    List<UserInfo> headList = null;
                    Integer pageNum = null;
                    List<OrderDo> dataList = null;
                    PageData<OrderPo> pageData = response.getData();
                    if (pageData != null) {
                        headList = pageData.getUserHeadList();
                        pageNum = pageData.getPageNum();
                        List<OrderPo> pageRows = pageData.getPageRows();
                        if (CollectionUtils.allNotEmpty(pageRows)) {
                            dataList = new ArrayList<>();
                            for (OrderPo po : pageRows) {
                                dataList.add(TradeConfig.toOrderDo(po));
                            }
                        }
                    }
                    view.showOrders(dataList, headList, pageNum);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showLoadError(page);
                    super.onError(e);
                }
            }
        }));
    }

    /**
     * Both callbacks are empty; order data reaches the view only through showOrders and
     * showLoadError.
     */
    @Override
    public void onResult(int what, String data) {
    }

    @Override
    public void onFailure(int flag, String message) {
    }
}
