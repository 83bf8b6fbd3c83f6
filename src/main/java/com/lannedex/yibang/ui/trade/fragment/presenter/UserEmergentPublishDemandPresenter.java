/*
 * Fetches the user's published demand emergents page by page, from either of two list requests,
 * and changes the status of one emergent at a time. Each call builds a request map with
 * RequestData, subscribes a NetworkErrorDevourObserver and registers the subscription through
 * addDisposable. Page responses are converted from EmergentPo to EmergentDo and passed, with the
 * page number and user head list, to showEmergents, while load errors call onLoadFailed with the
 * requested page. Every callback first checks the inherited view field, so a response that arrives
 * after the view is gone does nothing.
 */
package com.lannedex.yibang.ui.trade.fragment.presenter;

import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.fragment.contract.UserEmergentPublishDemandContract;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class UserEmergentPublishDemandPresenter extends UserEmergentPublishDemandContract.Presenter {

    @Override
    public void loadPage(int page) {
        // Only the page number goes into the request, through buildPagedMap.
        addDisposable(TradeApiFactory.getUserEmergentDemandPage2(RequestData.create().buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        // The cast is unchecked because generics are erased, so only ResponseData
                        // itself is checked here, and a row of another type would fail later in
                        // the conversion loop.
                        handlePageResponse((ResponseData<PageData<EmergentPo>>) response);
                    }

                    // All three showEmergents arguments start null. A body without data gives
                    // (null, null, null), and a page without rows still passes its user list and
                    // page number, with a null emergent list.
                    public void handlePageResponse(ResponseData<PageData<EmergentPo>> responseData) {
                        if(UserEmergentPublishDemandPresenter.this.view != null) {
                            Integer pageNum = null;
                            List<EmergentDo> emergentDoList = null;
                            List<UserInfo> userInfos = null;
                            PageData<EmergentPo> pageData = responseData.getData();
                            if(pageData != null) {
                                userInfos = pageData.getUserHeadList();
                                pageNum = pageData.getPageNum();
                                List<EmergentPo> emergentPoList = pageData.getPageRows();
                                // When allNotEmpty rejects the rows, emergentDoList stays null
                                // instead of becoming an empty list.
                                if(CollectionUtils.allNotEmpty(emergentPoList)) {
                                    emergentDoList = new ArrayList<>();
                                    for(EmergentPo emergentPo : emergentPoList) {
                                        // Rows are converted in server order, so row i of the page
                                        // becomes element i of the list.
                                        emergentDoList.add(TradeConfig.toEmergentDo(emergentPo));
                                    }
                                }
                            }
                            // This runs even when every argument is null, so an attached view is
                            // always told that the page request finished.
                            UserEmergentPublishDemandPresenter.this.view.showEmergents(emergentDoList, userInfos, pageNum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view, neither onLoadFailed nor the observer's own error handling
                        // runs, and the error goes no further.
                        if(UserEmergentPublishDemandPresenter.this.view != null) {
                            // page is the loadPage argument, not a value taken from any response.
                            UserEmergentPublishDemandPresenter.this.view.onLoadFailed(page);
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadHistoryPage(int page) {
        // Same flow as loadPage with a different list request. The handler below repeats
        // loadPage's conversion line for line, so a change to one needs the same change in the
        // other.
        addDisposable(TradeApiFactory.getSuspendUserEmergentDemandPage2(RequestData.create().buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handlePageResponse((ResponseData<PageData<EmergentPo>>) response);
                    }

                    public void handlePageResponse(ResponseData<PageData<EmergentPo>> responseData) {
                        if(UserEmergentPublishDemandPresenter.this.view != null) {
                            Integer pageNum = null;
                            List<EmergentDo> emergentDoList = null;
                            List<UserInfo> userInfos = null;
                            PageData<EmergentPo> pageData = responseData.getData();
                            if(pageData != null) {
                                userInfos = pageData.getUserHeadList();
                                // pageNum is read from the response, not copied from the page
                                // argument.
                                pageNum = pageData.getPageNum();
                                List<EmergentPo> emergentPoList = pageData.getPageRows();
                                if(CollectionUtils.allNotEmpty(emergentPoList)) {
                                    emergentDoList = new ArrayList<>();
                                    for(EmergentPo emergentPo : emergentPoList) {
                                        emergentDoList.add(TradeConfig.toEmergentDo(emergentPo));
                                    }
                                }
                            }
                            UserEmergentPublishDemandPresenter.this.view.showEmergents(emergentDoList, userInfos, pageNum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(UserEmergentPublishDemandPresenter.this.view != null) {
                            UserEmergentPublishDemandPresenter.this.view.onLoadFailed(page);
                            // This runs only after onLoadFailed, so the view hears of the failure
                            // before the observer's default handling.
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void suspendEmergent(Integer emergentId, final int position) {
        // Only emergentId is sent. The position is not part of the request and is handed back to the
        // view unchanged. Any onNext counts as success, because the response body is not
        // inspected.
        showMessage("变更状态中");
        addDisposable(TradeApiFactory.suspendUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handleStatusResult((ResponseData) response);
                    }

                    public void handleStatusResult(ResponseData responseData) {
                        // A response that arrives after the view is gone has no effect.
                        if (UserEmergentPublishDemandPresenter.this.view != null) {
                            UserEmergentPublishDemandPresenter.this.view.onSuspended(emergentId, position);
                        }
                    }
                }));
    }

    @Override
    public void recoverEmergent(Integer emergentId, final int position) {
        // Only emergentId is sent. The position is echoed to onRecovered unchanged, and any onNext
        // counts as success.
        showMessage("变更状态中");
        addDisposable(TradeApiFactory.recoveryUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handleStatusResult((ResponseData) response);
                    }

                    public void handleStatusResult(ResponseData responseData) {
                        if (UserEmergentPublishDemandPresenter.this.view != null) {
                            UserEmergentPublishDemandPresenter.this.view.onRecovered(emergentId, position);
                        }
                    }
                }));
    }

    @Override
    public void deleteEmergent(Integer emergentId, final int position) {
        // Only emergentId is sent. The position is echoed to onDeleted unchanged, and any onNext
        // counts as success.
        showMessage("正在删除火线");
        addDisposable(TradeApiFactory.recoveryUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handleStatusResult((ResponseData) response);
                    }

                    public void handleStatusResult(ResponseData responseData) {
                        if (UserEmergentPublishDemandPresenter.this.view != null) {
                            UserEmergentPublishDemandPresenter.this.view.onDeleted(emergentId, position);
                        }
                    }
                }));
    }

}
