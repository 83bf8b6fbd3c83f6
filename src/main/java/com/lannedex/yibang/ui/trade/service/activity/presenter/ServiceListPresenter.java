/*
 * Loads one page of service search results. loadServiceList copies the fields of a
 * ServiceListRequest into RequestData, adds location with putLocation and sends the paged map to
 * searchServicePage2. Each returned ServicePo becomes a ServiceDo, and district lists of more than
 * two codes are reduced to at most two area names. The view receives the list together with the
 * page that was requested.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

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
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceListContract;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceListRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceListPresenter extends ServiceListContract.Presenter{

    @Override
    public void loadServiceList(Integer page, ServiceListRequest request) {
        // createFromObject(request) supplies the filters. The page is applied only in
        // buildPagedMap(page), and no page size is passed here.
        RequestData requestData = RequestData
                .createFromObject(request)
                .putLocation();
        addDisposable(ServiceApiFactory
                .searchServicePage2(requestData.buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServicePo>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<ServicePo>> value) {
                        onServiceListLoaded(value);
                    }

                    public void onServiceListLoaded(ResponseData<PageData<ServicePo>> responseData){
                        if(view != null){
                            // serviceDos stays null rather than empty when data is null or
                            // allNotEmpty rejects the rows, so the view must accept null.
                            // userInfos is read whenever data is present.
                            List<ServiceDo> serviceDos = null;
                            List<UserInfo> userInfos = null;
                            PageData<ServicePo> pages = responseData.getData();
                            if(pages != null){
                                userInfos = pages.getUserHeadList();
                                List<ServicePo> servicePos = pages.getPageRows();
                                if(CollectionUtils.allNotEmpty(servicePos)){
                                    serviceDos = new ArrayList<>();
                                    for (ServicePo po : servicePos) {
                                        ServiceDo serviceDo = ServiceConfig.toServiceDo(po);
                                        String scopeDistrict = serviceDo.getScopeDistrict();
                                        if(StringUtils.hasText(scopeDistrict)){
                                            // scopeDistrict is split on commas into area codes.
                                            // Lists of two or fewer codes leave scopeDistrictName
                                            // untouched here.
                                            String[] depArr = scopeDistrict.split(",");
                                            // Long district lists are shortened to the names of the first two
                                            if(depArr.length > 2){
                                                StringBuffer sb = new StringBuffer();
                                                // Only the first two codes are resolved through
                                                // AreaConfig, and unknown codes are skipped. For
                                                // c1,c2,c3,c4 where c1 and c2 resolve to N1 and N2,
                                                // the buffer is "N1,N2," and c3 and c4 are dropped.
                                                for(int i=0;i<2;i++) {
                                                    Area area = AreaConfig.getAreaByCode(depArr[i]);
                                                    if (area != null) {
                                                        sb.append(area.getAreaName());
                                                        sb.append(",");
                                                    }
                                                }
                                                // Trims the trailing comma. If neither code
                                                // resolved, scopeDistrictName becomes an empty
                                                // string.
                                                int length = sb.length();
                                                if(length > 0){
                                                    sb.setLength(length - 1);
                                                }
                                                serviceDo.setScopeDistrictName(sb.toString());
                                            }
                                        }
                                        serviceDos.add(serviceDo);
                                    }
                                }
                            }

                            // page is the method argument echoed back, not a value read from the
                            // response.
                            view.showServiceList(serviceDos, userInfos, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the requested page goes to showServiceListFailed. If view is
                        // null, the error is swallowed.
                        if(view != null){
                            view.showServiceListFailed(page);
                            super.onError(e);
                        }
                    }
                }));
    }
}
