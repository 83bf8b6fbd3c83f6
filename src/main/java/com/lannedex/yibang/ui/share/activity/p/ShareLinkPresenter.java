/*
 * Loads one share task's detail and reports to the server that the task was shared. Each method
 * builds a parameter map, calls the API service and checks the reply through
 * NetwokAppErrorFunction. A NetworkErrorDevourObserver then forwards the result to the view.
 * Neither method overrides onError, so failures get only that observer's default handling.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.ShareTaskDetail;

import java.util.Map;

public class ShareLinkPresenter extends ShareLinkContract.Presenter{

    @Override
    public void shareLink(Integer shareTaskId, Integer channel){

        Map<String, Object> params = RequestData.create()
                .put("shareTaskId", shareTaskId)
                .put("sharePlace", channel)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().UserShare(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // The reply body is never read; reaching onNext is what counts as a
                        // successful share.
                        ResponseData response = (ResponseData) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData response){
                        // A null view means the success is not reported anywhere.
                        if(ShareLinkPresenter.this.view != null){
                            ShareLinkPresenter.this.view.showShareSuccess();
                        }
                    }
                }));
    }

    @Override
    public void loadShareTaskDetail(Integer shareTaskId){
        showMessage("加载中");

        Map<String, Object> params = RequestData.create()
                .put("shareTaskId", shareTaskId)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getShareTaskDetail(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // Unchecked generic cast: only ResponseData is verified at runtime, not
                        // the ShareTaskDetail type argument.
                        ResponseData<ShareTaskDetail> response = (ResponseData<ShareTaskDetail>) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData<ShareTaskDetail> response){
                        if(ShareLinkPresenter.this.view != null){
                            // The detail may be null and is handed to showShareTaskDetail
                            // unchanged.
                            ShareTaskDetail data = response.getData();
                            ShareLinkPresenter.this.view.showShareTaskDetail(data);
                        }
                    }
                }));
    }
}
