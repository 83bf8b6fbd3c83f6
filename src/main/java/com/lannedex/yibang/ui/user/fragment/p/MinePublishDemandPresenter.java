/*
 * Fetches the user's published demands page by page and changes one demand's state through the
 * demand API. Both loaders convert each server DemandPo to a DemandDo and hand the list, with the
 * server's page number, to the view. On failure they report the requested page instead. The
 * state-change methods send only the demand id, show a status message first, and call the view
 * back with the id and position they were given.
 */
package com.lannedex.yibang.ui.user.fragment.p;

import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MinePublishDemandPresenter extends MinePublishDemandContract.Presenter{

    @Override
    public void loadDemands(Integer pageNum) {
        addDisposable(DemandApiFactory
                .getUserDemandPage2(RequestData.create().buildPagedMap(pageNum))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<DemandPo>>>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData<PageData<DemandPo>> pageDataResponseData) {
                handleResponse(pageDataResponseData);
            }

            // A null data field still leads to showDemands, with an empty list and a null page
            // number, so a successful call reaches the view even without a page body.
            public void handleResponse(ResponseData<PageData<DemandPo>> response) {
                if (view != null) {
                    PageData<DemandPo> data = response.getData();
                    List<DemandDo> demands = new ArrayList<>();
                    Integer serverPageNum = null;
                    if (data != null) {
                        serverPageNum = data.getPageNum();
                        List<DemandPo> demandsFromServer = data.getPageRows();
                        // Rows are converted, in server order, only when
                        // CollectionUtils.allNotEmpty accepts the list; otherwise the view gets an
                        // empty list.
                        if(CollectionUtils.allNotEmpty(demandsFromServer)) {
                            for (DemandPo po : demandsFromServer) {
                                demands.add(DemandConfig.toDemandDo(po));
                            }
                        }
                    }
                    view.showDemands(demands, serverPageNum);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    // pageNum is the page that was requested, not one from the server, so the view
                    // learns which requested page failed.
                    view.onLoadFailed(pageNum);
                    // The base error handling runs after the view is told, and neither runs once
                    // the view is null.
                    super.onError(t);
                }
            }
        }));

    }

    @Override
    public void loadInvalidDemands(int pageNum) {
        // Same conversion and error path as loadDemands, against the cancelled-demand list
        // endpoint; the int pageNum is boxed when passed to onLoadFailed(Integer).
        addDisposable(DemandApiFactory
                .getCancelUserDemandList2(RequestData.create().buildPagedMap(pageNum))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<DemandPo>>>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData<PageData<DemandPo>> pageDataResponseData) {
                handleResponse(pageDataResponseData);
            }

            public void handleResponse(ResponseData<PageData<DemandPo>> response) {
                if (view != null) {
                    PageData<DemandPo> data = response.getData();
                    List<DemandDo> demands = new ArrayList<>();
                    Integer serverPageNum = null;
                    if (data != null) {
                        serverPageNum = data.getPageNum();
                        List<DemandPo> demandsFromServer = data.getPageRows();
                        if(CollectionUtils.allNotEmpty(demandsFromServer)) {
                            for (DemandPo po : demandsFromServer) {
                                demands.add(DemandConfig.toDemandDo(po));
                            }
                        }
                    }
                    view.showDemands(demands, serverPageNum);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.onLoadFailed(pageNum);
                    super.onError(t);
                }
            }
        }));
    }

    @Override
    public void recoverDemand(Integer demandId,int position) {
        // The message is shown before the request is sent, so it appears whether or not the call
        // later succeeds.
        showMessage("状态变更中");
        // Only demandId is sent, and position is passed back to the view unchanged. onError is not
        // overridden, so onDemandRecovered runs only on a successful response.
        addDisposable(DemandApiFactory.recoveryUserDemand2(
                RequestData.create().put("demandId", demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), view) {
            @Override
            public void onNext(ResponseData responseData) {
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                if (view != null) {
                    // demandId and position are captured from the method arguments; the response
                    // body is not read.
                    view.onDemandRecovered(demandId,position);
                }
            }
        }));
    }

    @Override
    public void deleteDemand(Integer demandId,int position) {
        showMessage("正在删除求助");
        // Sends only demandId; onDemandDeleted runs only from onNext, and failures are left to the
        // base observer.
        addDisposable(DemandApiFactory.deleteUserDemand2(
                RequestData.create().put("demandId",demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),view) {
            @Override
            public void onNext(ResponseData responseData) {
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                if(view != null) {
                    view.onDemandDeleted(demandId,position);
                }
            }
        }));
    }

    @Override
    public void suspendDemand(Integer demandId, int position) {
        showMessage("状态变更中");
        // Calls the suspend endpoint. The position is not sent, only echoed back to the view.
        addDisposable(DemandApiFactory.suspendUserDemand2(
                RequestData.create().put("demandId", demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), view) {
            @Override
            public void onNext(ResponseData responseData) {
                handleResponse(responseData);
            }

            // A response that arrives while view is null is dropped without notice.
            public void handleResponse(ResponseData responseData) {
                if (view != null) {
                    view.onDemandSuspended(demandId, position);
                }
            }
        }));
    }
}
