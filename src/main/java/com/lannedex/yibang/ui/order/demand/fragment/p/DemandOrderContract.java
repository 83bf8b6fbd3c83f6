/*
 * Declares the view and presenter shared by the demander and helper order lists, together with the
 * presenter's per-order actions. Each action method shows a progress message and builds a map
 * holding only demandOrderId. It sends that map to its own ApiService endpoint, passes the reply
 * through NetwokAppErrorFunction.throwOnAppError(), and subscribes a NetworkErrorDevourObserver
 * built from the presenter's context and view. When a reply reaches onNext, the matching View
 * callback receives the same list position the caller passed in, so the screen can update that
 * row. Every subscription is handed to addDisposable on BasePresenter.
 */
package com.lannedex.yibang.ui.order.demand.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public interface DemandOrderContract {

    /**
     * Extended by DemanderOrderContract.View and HelperOrderContract.View, so both list screens
     * receive the same load and action callbacks.
     */
    interface View extends BaseView{


        /**
         * Receives one page of orders. In the shown presenters all three arguments are null when
         * the response has no data object; otherwise they are the response's page rows, user head
         * list and page number, passed as-is.
         */
        void showOrders(List<DemandOrder> demandOrders, List<UserInfo> userHeads, Integer pageNum);

        /**
         * Called by the shown list presenters when a page load fails, before the observer's own
         * error handling runs.
         */
        void showLoadError();


        /**
         * This and each …Done callback below receive, unchanged, the position passed to the
         * matching presenter action once that action's reply reaches onNext; none of them receives
         * any response content.
         */
        void onRefuseHelpDone(Integer position);

        void onApplyRefundDone(Integer position);

        void onDelayHelpDone(Integer position);

        void onDemanderDeleteDone(Integer position);

        void onHelperCancelDone(Integer position);

        void onStartHelpDone(Integer position);

        void onFinishHelpDone(Integer position);

        void onRefuseRefundDone(Integer position);

        void onAgreeRefundDone(Integer position);

        void onHelperDeleteDone(Integer position);


    }

    /**
     * Generic over the view type so that the demander and helper presenters each bind their own
     * View while sharing these action methods; list loading is left to the abstract loadOrders
     * declared in the subclasses.
     */
    abstract class Presenter<T extends DemandOrderContract.View> extends BasePresenter<T> {


        /**
         * The demander refuses help on an order through demanderRefuseHelp. position is declared
         * final because the anonymous observer captures it, and it is never sent to the server.
         */
        public void onDemanderRefuseHelp(Integer demandOrderId, final Integer position) {
            // Shown before the request is built; nothing in this method clears it, so dismissing
            // it is left to the view or the observer.
            showMessage("处理中");

            // The request body carries only the order id, keyed as demandOrderId, and every action
            // in this class sends the same shape.
            Map<String,Object> request= RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            // flatMap with throwOnAppError sits between the call and the observer, so the observer
            // sees a reply only after that function has processed it. Errors go to
            // NetworkErrorDevourObserver's onError, which this subclass does not override.
            addDisposable(NetWorkManager.getInstance().getApiService()
                    .demanderRefuseHelp(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(),getView()){

                        @Override
                        public void onNext(Object responseData) {

                            // The stream is untyped at this point, so the reply is cast to
                            // ResponseData; its content is never read.
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData) {
                            // view is read when the reply arrives, not when the request was made,
                            // and position identifies the row that started the action.
                            view.onRefuseHelpDone(position);



                        }
                    })
            );

        }

        /**
         * The demander asks for a refund through demanderApplyRefund, following the same steps as
         * onDemanderRefuseHelp, and the result is reported through onApplyRefundDone.
         */
        public void demanderApplyRefund(Integer demandOrderId, final Integer position) {

            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .demanderApplyRefund(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onApplyRefundDone(position);

                        }
                    })
            );

        }

        /**
         * The demander delays the help through demanderDelayHelp, and the result is reported
         * through onDelayHelpDone with the caller's position.
         */
        public void onDelayHelp(Integer demandOrderId, final Integer position) {

            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .demanderDelayHelp(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onDelayHelpDone(position);

                        }
                    })
            );
        }

        /**
         * Demander-side delete. Helpers delete through helperDeleteOrder, which has its own
         * endpoint and callback.
         */
        public void onDemanderDeleteOrder(Integer demandOrderId, final Integer position) {

            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .demanderDeleteOrder(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onDemanderDeleteDone(position);

                        }
                    })
            );
        }

        /**
         * Helper-side cancel through helperCancelOrder, reported through onHelperCancelDone.
         */
        public void onHelperCancel(Integer demandOrderId, final Integer position) {

            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .helperCancelOrder(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onHelperCancelDone(position);

                        }
                    })
            );
        }

        /**
         * The helper starts the help through helperStartHelp, and the result is reported through
         * onStartHelpDone.
         */
        public void onStartHelp(Integer demandOrderId, final Integer position) {
            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .helperStartHelp(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onStartHelpDone(position);

                        }
                    })
            );
        }

        /**
         * The helper finishes the help through helperFinishHelp, and the result is reported
         * through onFinishHelpDone.
         */
        public void onFinishHelp(Integer demandOrderId, final Integer position) {
            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .helperFinishHelp(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onFinishHelpDone(position);

                        }
                    })
            );
        }

        /**
         * The helper refuses a refund through helperRefuseRefund, and the result is reported
         * through onRefuseRefundDone.
         */
        public void onRefuseRefund(Integer demandOrderId, final Integer position) {

            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .helperRefuseRefund(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onRefuseRefundDone(position);

                        }
                    })
            );
        }

        /**
         * The helper agrees to a refund through helperAgreeRefund, and the result is reported
         * through onAgreeRefundDone.
         */
        public void onAgreeRefund(Integer demandOrderId, final Integer position) {

            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .helperAgreeRefund(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onAgreeRefundDone(position);

                        }
                    })
            );
        }


        /**
         * Sends the order id to the helperDeleteOrder endpoint and reports the caller's position
         * through onHelperDeleteDone.
         */
        public void helperDeleteOrder(Integer demandOrderId, final Integer position) {

            showMessage("处理中");

            Map<String,Object> request = RequestData.create()
                    .put("demandOrderId",demandOrderId)
                    .buildMap();

            addDisposable(NetWorkManager.getInstance().getApiService()
                    .helperDeleteOrder(request)
                    .flatMap(NetwokAppErrorFunction.throwOnAppError())
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                        @Override
                        public void onNext(Object responseData) {
                            handleResponse((ResponseData)responseData);
                        }

                        public void handleResponse(ResponseData responseData){
                            view.onHelperDeleteDone(position);

                        }
                    })
            );
        }


    }
}
