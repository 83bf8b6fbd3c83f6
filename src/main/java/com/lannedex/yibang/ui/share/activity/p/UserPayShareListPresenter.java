/*
 * Loads pages of the user's ShareUserPlan entries and deletes a plan by id. Both requests go
 * through the API service and are checked by NetwokAppErrorFunction. Each ends in a
 * NetworkErrorDevourObserver that updates the view. The list load also tells the view when loading
 * fails, while a failed delete gets only the default handling.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.ShareUserPlan;

import java.util.List;
import java.util.Map;

public class UserPayShareListPresenter extends UserPayShareListContract.Presenter{

    @Override
    public void loadPayShareList(Integer pageNum){
        Map<String, Object> params = RequestData.create()
                .buildPagedMap(pageNum);

        addDisposable(NetWorkManager.getInstance().getApiService().getShareUserPlanList(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // Unchecked generic cast: the nested PageData and ShareUserPlan types are
                        // not checked at runtime.
                        ResponseData<PageData<ShareUserPlan>> response = (ResponseData<PageData<ShareUserPlan>>) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData<PageData<ShareUserPlan>> response){
                        if(UserPayShareListPresenter.this.view != null){
                            PageData<ShareUserPlan> pageData = response.getData();

                            // These stay null when the reply has no page data, so the view is
                            // still called and receives nulls for the rows and paging values.
                            List<ShareUserPlan> pageRows = null;
                            Integer pageNum = null;
                            Integer pageSize = null;
                            if(pageData != null){
                                pageRows = pageData.getPageRows();
                                pageNum = pageData.getPageNum();
                                pageSize = pageData.getPageSize();
                            }

                            UserPayShareListPresenter.this.view.showPayShareList(pageRows, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(UserPayShareListPresenter.this.view != null){
                            UserPayShareListPresenter.this.view.showLoadError();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void deletePayShare(Integer planId, Integer position){
        showLoading();
        Map<String, Object> params = RequestData.create()
                .put("sharePlanId", planId)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().deletePlanShare(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        ResponseData response = (ResponseData) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData response){
                        // The reply body is ignored; reaching onNext alone signals a successful
                        // delete.
                        if(UserPayShareListPresenter.this.view != null){
                            UserPayShareListPresenter.this.view.showPlanDeleted(position);
                        }
                    }
                }));
    }
}
