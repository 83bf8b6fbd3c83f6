/*
 * Loads pages of the user's favourite services and cancels favourites by service id. Paging
 * parameters come from RequestData.buildPagedMap. A page response's rows, user head list and page
 * number are passed straight to the view. The cancel call reports only success, leaving any list
 * refresh to the view.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.service.ServiceModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public class CollectServicePresenter extends CollectServiceContract.Presenter {

    @Override
    public void loadCollectServices(Integer page) {
        // The requested page is captured by the observer so it can be echoed back when the
        // response holds no data.
        Map<String, Object> maps = RequestData.create().buildPagedMap(page);
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getCollectService(maps)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ServiceModel>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ServiceModel service) {
                        ServiceModel.ServiceData serviceData = service.getData();
                        // With no data the view gets null lists and the requested page:
                        // loadCollectServices(3) with an empty body calls
                        // showCollectServices(null, null, 3).
                        if (serviceData == null) {
                            view.showCollectServices(null, null, page);
                        } else {
                            List<Service> rows = serviceData.getPageRows();
                            List<UserInfo> users = serviceData.getUserHeadList();
                            // Otherwise the page number comes from the server, not from the
                            // request.
                            Integer pageNum = serviceData.getPageNum();
                            view.showCollectServices(rows, users, pageNum);
                        }
                    }
                })
        );
    }

    @Override
    public void cancelCollect(Integer serviceId) {
        showMessage("正在取消收藏");
        // serviceId is the only parameter sent.
        Map<String, Object> maps = RequestData.create().put("serviceId", serviceId).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .deleteFavoriteService(maps)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData baseData) {
                        view.onCancelSuccess();
                    }
                })
        );
    }
}
