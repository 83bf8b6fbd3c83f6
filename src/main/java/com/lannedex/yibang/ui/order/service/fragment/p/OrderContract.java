/*
 * Defines the order-list screen contract in two parts: a view and a generic presenter. The view
 * shows a page of orders, reflects a changed order at a list position and reports a failed page
 * load. The presenter holds every order action. Each action shows a processing message and sends a
 * map with the single key appOrderId to its trade endpoint. On success it hides loading and calls
 * onOrderStatusChanged with the orderPosition it was given. Subscriptions go through
 * addDisposable, and failures are left to NetworkErrorDevourObserver, which receives the context
 * and the view.
 */
package com.lannedex.yibang.ui.order.service.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;

import java.util.List;

public interface OrderContract {
    /**
     * The callbacks the presenter drives. An implementing screen must handle single-row status
     * changes by list position as well as whole pages.
     */
    interface View extends BaseView {
        /**
         * orderStatus is 7 after refuseService, 2 after startService and null after every other
         * action. orderPosition is echoed back from the action call so the view can locate the
         * affected row.
         */
        public void onOrderStatusChanged(Integer orderStatus, Integer orderPosition);

        /**
         * Takes the orders of one page together with a user list and the number of the page they
         * belong to.
         */
        public void showOrders(List<OrderDo> orders,List<UserInfo> userHeadList,Integer pageNum);

        /**
         * Receives the number of the page whose load failed.
         */
        void showLoadError(int page);
    }

    /**
     * Bound to any view extending OrderContract.View, so the buyer and seller presenters share
     * these actions while each contract adds its own list loading.
     */
    abstract class Presenter<T extends OrderContract.View> extends BasePresenter<T> {

        /**
         * Both arguments pass through untouched: the id goes into the request and the position
         * into the success callback.
         */
        public void refuseService(Integer serviceAppOrderId, Integer orderPosition) {

            // showMessage runs before the request is sent. The success handler is the only place
            // in this method that calls hideLoading.
            showMessage("处理中");
            // Like every other action in this class, this chain has a throwOnAppError step, so
            // onNext receives only responses without a business error.
            addDisposable(TradeApiFactory.sellerRefuseOrder2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        // On success, reports status 7 for the row at orderPosition.
                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(7, orderPosition);
                        }
                    }));

        }

        /**
         * Same flow as refuseService, sent to the begin-service endpoint.
         */
        public void startService(Integer serviceAppOrderId, Integer orderPosition) {

            showMessage("处理中");
            addDisposable(TradeApiFactory.sellerBeginServiceOrder2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        // A successful start reports status 2 for the row at orderPosition.
                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(2, orderPosition);
                        }
                    }));

        }

        /**
         * Sends the refund refusal. Success passes null as the status, so the view receives only
         * the position.
         */
        public void refuseRefund(Integer serviceAppOrderId, Integer orderPosition) {

            showMessage("处理中");
            addDisposable(TradeApiFactory.sellerRefuseRefund2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        public void handleResponse(ResponseData responseData) {

                            view.hideLoading();
                            view.onOrderStatusChanged(null, orderPosition);
                        }
                    }));

        }

        /**
         * Sends the refund approval for one order id. Success passes a null status and the
         * original position.
         */
        public void agreeRefund(Integer serviceAppOrderId, Integer orderPosition) {
            showMessage("处理中");
            addDisposable(TradeApiFactory.sellerAgreeRefund2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(null, orderPosition);
                        }
                    }));

        }

        /**
         * Marks the service finished. As with the refund actions, the view is told about the row
         * with a null status.
         */
        public void finishService(Integer serviceAppOrderId, Integer orderPosition) {

            showMessage("处理中");
            addDisposable(TradeApiFactory.sellerFinishService2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(null, orderPosition);
                        }
                    }));

        }

        /**
         * Deletes the order through the seller endpoint. Success reports the row position with a
         * null status.
         */
        public void deleteSellerOrder(Integer serviceAppOrderId, Integer orderPosition) {

            showMessage("处理中");
            addDisposable(TradeApiFactory.sellerDeleteOrder2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(null, orderPosition);
                        }
                    }));
        }



        /**
         * Uses the buyer cancel endpoint with the same appOrderId map and null-status success
         * callback as the seller actions.
         */
        public void cancelOrder(Integer serviceAppOrderId, Integer orderPosition) {
            showMessage("处理中");
            addDisposable(TradeApiFactory.buyerCancelOrder2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(null, orderPosition);
                        }
                    }));

        }



        /**
         * Sends a buyer refund request. The flow is the same as the others, and only the endpoint
         * differs.
         */
        public void applyRefund(Integer serviceAppOrderId, Integer orderPosition) {

            showMessage("处理中");
            addDisposable(TradeApiFactory.buyerApplyRefund2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(null, orderPosition);
                        }
                    }));


        }

        /**
         * The buyer counterpart of deleteSellerOrder, sending the same single-key map to the buyer
         * delete endpoint.
         */
        public void deleteBuyerOrder(Integer serviceAppOrderId, Integer orderPosition) {

            showMessage("处理中");
            addDisposable(TradeApiFactory.buyerDeleteOrder2(RequestData.create()
                    .put("appOrderId", serviceAppOrderId).buildMap())
                    .flatMap(NetwokAppErrorFunction.throwOnAppError()) //处理业务错误
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
                        @Override
                        public void onNext(ResponseData response) {
                            handleResponse(response);
                        }

                        public void handleResponse(ResponseData responseData) {
                            view.hideLoading();
                            view.onOrderStatusChanged(null, orderPosition);
                        }
                    }));


        }

        /**
         * Left to subclasses. The buyer and seller presenters here implement both callbacks with
         * empty bodies.
         */
        public abstract void onResult(int what, String data);

        public abstract void onFailure(int flag, String message);
    }
}
