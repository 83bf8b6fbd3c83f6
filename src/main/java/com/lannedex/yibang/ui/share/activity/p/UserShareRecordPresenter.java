/*
 * Loads pages of the user's ShareTask records and deletes one record. Each request is built with
 * RequestData, sent through the API service and checked by NetwokAppErrorFunction. A
 * NetworkErrorDevourObserver then updates the view. A failed page load is reported to the view as
 * well as to the default handling, while a failed delete gets the default handling only.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.ShareTask;

import java.util.List;
import java.util.Map;

public class UserShareRecordPresenter extends UserShareRecordContract.Presenter{

    @Override
    public void loadShareRecords(Integer pageNum){
        Map<String, Object> params = RequestData.create()
                .buildPagedMap(pageNum);

        addDisposable(NetWorkManager.getInstance().getApiService().getShareRecordList(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // Unchecked generic cast: the nested PageData and ShareTask types are not
                        // verified at runtime.
                        ResponseData<PageData<ShareTask>> response = (ResponseData<PageData<ShareTask>>) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData<PageData<ShareTask>> response){
                        if(UserShareRecordPresenter.this.view != null){
                            PageData<ShareTask> pageData = response.getData();

                            // These stay null when pageData is missing, and the view still
                            // receives the call with nulls.
                            List<ShareTask> pageRows = null;
                            Integer pageNum = null;
                            Integer pageSize = null;
                            if(pageData != null){
                                pageRows = pageData.getPageRows();
                                pageNum = pageData.getPageNum();
                                pageSize = pageData.getPageSize();
                            }

                            UserShareRecordPresenter.this.view.showShareRecords(pageRows, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(UserShareRecordPresenter.this.view != null){
                            UserShareRecordPresenter.this.view.showLoadError();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void deleteShareRecord(Integer shareRecordId, Integer position){
        showLoading();
        Map<String, Object> params = RequestData.create()
                .put("shareTaskId", shareRecordId)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().deleteTaskShare(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        ResponseData response = (ResponseData) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData response){
                        // Success is taken from onNext alone; the reply body is not read.
                        if(UserShareRecordPresenter.this.view != null){
                            UserShareRecordPresenter.this.view.showRecordDeleted(position);
                        }
                    }
                }));
    }
}
