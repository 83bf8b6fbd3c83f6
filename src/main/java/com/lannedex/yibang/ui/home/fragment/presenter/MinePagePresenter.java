/*
 * Fetches two URLs and hands each to the view: the Duiba activity URL and the URL for a given
 * activity id. Both requests go through NetwokAppErrorFunction.throwOnAppError, and both pass null
 * to the view when the response has no data. Neither observer overrides onError, so failures go to
 * NetworkErrorDevourObserver's own handling.
 */
package com.lannedex.yibang.ui.home.fragment.presenter;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.base.AppletResponse;
import com.lannedex.yibang.base.network.entities.response.common.DuiBaModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.home.fragment.contract.MinePageContract;

import java.util.Map;

public class MinePagePresenter extends MinePageContract.Presenter {
    @Override
    public void loadDuibaActivityUrl() {
        // Only this request shows loading; loadActivityUrl does not.
        showLoading();
        // The Duiba request adds no parameters of its own to the base map.
        Map<String,Object> mapR = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance()
                .getApiService()
                .getDuibaActivityUrl(mapR)
                .flatMap(NetwokAppErrorFunction.<ResponseData<DuiBaModel>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<DuiBaModel>>(getContext(),getView()){
                    @Override
                    public void onNext(ResponseData<DuiBaModel> responseData) {
                        if (view != null) {
                            DuiBaModel duiBaModel = responseData.getData();
                            String hdUrl = null;
                            if(duiBaModel != null){
                                hdUrl = duiBaModel.getHdUrl();
                            }
                            // hdUrl is null when the response has no DuiBaModel.
                            view.showDuibaActivityUrl(hdUrl);
                        }
                    }
                })
             );
    }

    @Override
    public void loadActivityUrl(Integer activityId) {
        // The activity id is the only parameter put into the request.
        Map<String,Object> mapR = RequestData.create()
                .put("activityId",activityId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance()
                .getApiService()
                .getActivityUrl(mapR)
                .flatMap(NetwokAppErrorFunction.<ResponseData<AppletResponse>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<AppletResponse>>(getContext(),getView()){
                    @Override
                    public void onNext(ResponseData<AppletResponse> appletResponseResponseData) {
                        // When view is null the URL is dropped, so nothing is shown.
                        if (view != null) {
                            AppletResponse appletResponse = appletResponseResponseData.getData();
                            String url = null;
                            if(appletResponse != null){
                                url = appletResponse.getUrl();
                            }
                            // The response's url is passed on, or null when there is no data.
                            view.showActivityUrl(url);
                        }
                    }
                }));
    }
}
