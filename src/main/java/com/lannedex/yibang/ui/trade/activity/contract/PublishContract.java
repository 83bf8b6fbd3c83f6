/*
 * Defines the publish screen's contract, whose presenter carries concrete network calls: loading,
 * saving and updating drafts, and publishing and updating posts. Each call turns a request object,
 * or a draftId, into a parameter map with RequestData and calls a TradeApiFactory endpoint. It
 * subscribes a NetworkErrorDevourObserver built from the presenter's context and view and
 * registers the subscription through addDisposable. Results reach the view only while it is
 * non-null; failures the observers don't override go to NetworkErrorDevourObserver's own handling.
 */
package com.lannedex.yibang.ui.trade.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.po.trade.DraftPo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.service.api.request.DraftRequest;
import com.lannedex.yibang.ui.trade.service.api.request.EmergentRequest;
import com.lannedex.yibang.utils.NumberUtils;

/**
 * <pre>
 *     desc   : 帖子发布(交易 - 服务 - 发布)
 * </pre>
 */

public interface PublishContract {
    /**
     * Generic in the view type so a screen can pass a View subtype and still use these calls.
     */
    abstract class Presenter<T extends PublishContract.View>
            extends BasePresenter<T> {
        public void loadDraft(int draftId) {
            addDisposable(TradeApiFactory.getUserDraft2(RequestData.create().put("draftId", draftId).buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                        @Override
                        public void onNext(ResponseData responseData) {
                            handleResponse(responseData);
                        }

                        // onNext receives a raw ResponseData, so this typed overload treats its
                        // data as a DraftPo without a check. A response with no data calls
                        // showDraft(null), so the view must accept null.
                        private void handleResponse(ResponseData<DraftPo> responseData) {
                            if (view != null) {
                                DraftPo draftPo = responseData.getData();
                                DraftDo draftDo = null;
                                if (draftPo != null) {
                                    draftDo = TradeConfig.toDraftDo(draftPo);
                                }
                                view.showDraft(draftDo);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Reports the load failure first, then passes the throwable to the
                            // base observer; both steps happen only while a view is attached.
                            if (view != null) {
                                view.showDraftLoadError();
                                super.onError(t);
                            }
                        }
                    }));
        }

        // 转存草稿箱
        public void saveDraft(DraftRequest draftRequest) {
            addDisposable(TradeApiFactory.addUserDraft2(RequestData.createFromObject(draftRequest).buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                        @Override
                        public void onNext(ResponseData responseData) {
                            handleResponse(responseData);
                        }

                        // Any onNext counts as success; the response code isn't inspected here.
                        public void handleResponse(ResponseData responseData) {
                            if (view != null) {
                                view.showDraftSaveSuccess();
                            }
                        }
                    }));
        }

        public void updateDraft(DraftRequest draftRequest) {
            addDisposable(TradeApiFactory.updateUserDraft2(RequestData.createFromObject(draftRequest).buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                        @Override
                        public void onNext(ResponseData responseData) {
                            handleResponse(responseData);
                        }

                        // Updating reports through showDraftSaved while saveDraft reports through
                        // showDraftSaveSuccess, so the view can tell a new draft from an updated
                        // one.
                        public void handleResponse(ResponseData responseData) {
                            if (view != null) {
                                view.showDraftSaved();
                            }
                        }
                    }));
        }

        // 普通发布
        public void publishEmergent(EmergentRequest emergentRequest) {
            addDisposable(TradeApiFactory.addEmergent2(RequestData.createFromObject(emergentRequest).buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                        @Override
                        public void onNext(ResponseData responseData) {
                            handleResponse(responseData);
                        }

                        private void handleResponse(ResponseData<EmergentPo> responseData) {
                            if (view != null) {
                                // 重复提交的处理
                                 if (NumberUtils.isAnyOf(responseData.getCode(), new Integer[]{1601})) {
                                    // Code 1601 marks a repeated submission: the original request
                                    // is serialized with Gson and handed back instead of a result.
                                    // Example: code 1601 calls showDuplicateRequest with the JSON
                                    // of emergentRequest, while any other code with data whose
                                    // emergentId is 42 calls showPublishSuccess(42).
                                    String json = ToolGson.getInstance().toJson(emergentRequest);
                                    view.showDuplicateRequest(json);
                                } else {
                                    // Every code other than 1601 takes this path; a missing data
                                    // object yields showPublishSuccess(null).
                                    EmergentPo emergentPo = responseData.getData();
                                    Integer emergentId = null;
                                    if (emergentPo != null) {
                                        emergentId = emergentPo.getEmergentId();
                                    }
                                    view.showPublishSuccess(emergentId);
                                }
                            }
                        }
                    }));
        }

        public void updateEmergent(EmergentRequest emergentRequest) {
            // Shown before the request is sent; publishEmergent has no such step.
            showMessage("提交中");
            addDisposable(TradeApiFactory.updateEmergent2(RequestData.createFromObject(emergentRequest).buildMap())
                    .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                        @Override
                        public void onNext(ResponseData responseData) {
                            handleResponse(responseData);
                        }

                        public void handleResponse(ResponseData responseData) {
                            if (view != null) {
                                // 重复提交的处理
                                if (NumberUtils.isAnyOf(responseData.getCode(), new Integer[]{1601})) {
                                    // Same duplicate handling as publishEmergent: code 1601
                                    // returns the request JSON, and any other code is reported as
                                    // showUpdateSuccess without reading the data.
                                    String json = ToolGson.getInstance().toJson(emergentRequest);
                                    view.showDuplicateRequest(json);
                                } else {
                                    view.showUpdateSuccess();
                                }
                            }
                        }
                    }));
        }
    }

    interface View extends BaseView {
        /**
         * draft is null when the response carried no data.
         */
        void showDraft(DraftDo draft);
        void showDraftLoadError();
        void showSaveError();
        void showDraftSaved();
        void showDraftSaveSuccess();
        /**
         * emergentId is null when the publish response carried no data.
         */
        void showPublishSuccess(Integer emergentId);
        // body----json字符串
        void showDuplicateRequest(String body);
        void showUpdateSuccess();
    }
}
