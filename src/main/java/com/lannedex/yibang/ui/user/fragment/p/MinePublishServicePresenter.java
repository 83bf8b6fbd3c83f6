/*
 * Loads the user's published services, active or suspended, page by page, and changes one
 * service's state through the service API. Each loaded ServicePo becomes a ServiceDo. When its
 * scope holds three or more comma-separated area codes, the names of whichever of the first two
 * codes resolve are joined into a display name. The loaders pass the services, the page's user
 * list and the server page number to the view. The state-change methods show a message, send only
 * the service id, and echo the id and position back on success.
 */
package com.lannedex.yibang.ui.user.fragment.p;

import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MinePublishServicePresenter extends MinePublishServiceContract.Presenter {

    @Override
    public void loadServices(Integer pageNum) {
        addDisposable(ServiceApiFactory
                .fetchUserServicePage(RequestData.create().buildPagedMap(pageNum))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServicePo>>>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData<PageData<ServicePo>> pageDataResponseData) {
                handleResponse(pageDataResponseData);
            }

            // Runs on success only; when data is null the view still gets an empty list, a null
            // user list and a null page number.
            public void handleResponse(ResponseData<PageData<ServicePo>> response) {
                if (view != null) {
                    PageData<ServicePo> data = response.getData();
                    List<ServiceDo> services = new ArrayList<>();
                    // users stays null rather than empty when the page body is missing, unlike
                    // services.
                    List<UserInfo> users = null;
                    Integer serverPageNum = null;
                    if (data != null) {
                        serverPageNum = data.getPageNum();
                        // The user list is passed through as the server sent it.
                        users = data.getUserHeadList();
                        List<ServicePo> servicesFromServer = data.getPageRows();
                        if(CollectionUtils.allNotEmpty(servicesFromServer)) {
                            for (ServicePo po : servicesFromServer) {
                                // Each row is converted before the area step, which reads the
                                // scope from the converted ServiceDo.
                                ServiceDo serviceDo = ServiceConfig.toServiceDo(po);
                                String scopeDistrict = serviceDo.getScopeDistrict();
                                // Blank or null scopes skip the name step, and the service is
                                // still added.
                                if(StringUtils.isNotBlank(scopeDistrict)) {
                                    String[] areas = scopeDistrict.split(",");
                                    // Only three or more codes trigger a name; with one or two
                                    // codes scopeDistrictName is not set here. Example: "c1,c2,c3"
                                    // gives three parts, and only c1 and c2 are looked up.
                                    if(areas.length > 2) {
                                        StringBuffer sb = new StringBuffer();
                                        // 最多取前两个
                                        for (int i = 0; i < 2; i++) {
                                            // Parts are not trimmed, so "c1, c2" would look up "
                                            // c2" with its space; a code AreaConfig cannot resolve
                                            // is skipped without a separator.
                                            Area area = AreaConfig.getAreaByCode(areas[i]);
                                            if(area != null) {
                                                sb.append(area.getAreaName());
                                                sb.append(",");
                                            }
                                        }
                                        int length = sb.length();
                                        // The guard keeps setLength from getting -1, which would
                                        // throw, when neither code resolved; in that case an empty
                                        // name is stored. With both codes known, "NameA,NameB,"
                                        // loses its trailing comma.
                                        if (length > 0) {
                                            sb.setLength(sb.length() - 1);
                                        }
                                        serviceDo.setScopeDistrictName(sb.toString());
                                    }
                                }
                                services.add(serviceDo);
                            }
                        }
                    }
                    view.showServices(services, users, serverPageNum);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    // onLoadFailed takes no page number here; the base error handling runs after
                    // it, and neither runs when view is null.
                    view.onLoadFailed();
                    super.onError(t);
                }
            }
        }));

    }

    @Override
    public void suspendService(Integer serviceId, int position) {
        // The status message is shown before the request is made, so it appears even when the call
        // fails.
        showMessage("变更状态中");
        // Calls the suspend endpoint with only serviceId. The position is handed back to the view as
        // given.
        addDisposable(ServiceApiFactory.suspendUserService2(
                RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData responseData) {
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                view.onServiceSuspended(serviceId, position);
            }
        }));
    }

    @Override
    public void recoverService(Integer serviceId, int position) {
        showMessage("变更状态中");
        // Calls the recovery endpoint. The view is told only in onNext, so a failed request never
        // reaches onServiceRecovered.
        addDisposable(ServiceApiFactory.recoveryUserService2(
                RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData responseData) {
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                view.onServiceRecovered(serviceId,position);
            }
        }));
    }

    @Override
    public void deleteService(Integer serviceId, int position) {
        // Same pattern as suspend and recover: only serviceId is sent, and onServiceDeleted gets
        // the caller's id and position after a successful response.
        showMessage("正在删除");
        addDisposable(ServiceApiFactory.deleteUserService2(
                RequestData.create().put("serviceId",serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(),getView()) {
            @Override
            public void onNext(ResponseData responseData) {
                handleResponse(responseData);
            }

            public void handleResponse(ResponseData responseData) {
                view.onServiceDeleted(serviceId,position);
            }
        }));
    }

    @Override
    public void loadInvalidServices(int pageNum) {
        // Fetches the suspended-services page and runs the same conversion and area-name step as
        // loadServices. There is no onError override, so a failure goes only to the base observer
        // and the view gets no onLoadFailed.
        addDisposable(ServiceApiFactory.fetchSuspendUserServicePage(
                RequestData.create().buildPagedMap(pageNum))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServicePo>>>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData<PageData<ServicePo>> pageDataResponseData) {
                handleResponse(pageDataResponseData);
            }

            // The page number handed on is the server's value from the body, not the requested
            // pageNum.
            public void handleResponse(ResponseData<PageData<ServicePo>> response) {
                if (view != null) {
                    PageData<ServicePo> data = response.getData();
                    List<ServiceDo> services = new ArrayList<>();
                    List<UserInfo> users = null;
                    Integer serverPageNum = null;
                    if (data != null) {
                        serverPageNum = data.getPageNum();
                        users = data.getUserHeadList();
                        List<ServicePo> servicesFromServer = data.getPageRows();
                        if(CollectionUtils.allNotEmpty(servicesFromServer)) {
                            for (ServicePo po : servicesFromServer) {
                                ServiceDo serviceDo = ServiceConfig.toServiceDo(po);
                                String scopeDistrict = serviceDo.getScopeDistrict();
                                if (StringUtils.isNotBlank(scopeDistrict)) {
                                    String[] areas = scopeDistrict.split(",");
                                    // As in loadServices, one or two codes leave the display name
                                    // unset, and three or more use only the first two.
                                    if (areas.length > 2) {
                                        StringBuffer sb = new StringBuffer();
                                        // 最多取前两个
                                        for (int i = 0; i < 2; i++) {
                                            Area area = AreaConfig.getAreaByCode(areas[i]);
                                            if (area != null) {
                                                sb.append(area.getAreaName());
                                                sb.append(",");
                                            }
                                        }
                                        int length = sb.length();
                                        if (length > 0) {
                                            sb.setLength(sb.length() - 1);
                                        }
                                        serviceDo.setScopeDistrictName(sb.toString());
                                    }
                                }

                                // Every converted service is added, whether or not a display name
                                // was built.
                                services.add(serviceDo);
                            }
                        }
                    }
                    view.showServices(services, users, serverPageNum);
                }
            }
        }));
    }
}
