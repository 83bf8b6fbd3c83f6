/*
 * Loads one page of a user's services and prepares them for display. loadServices sends a paged
 * request with the user id; on success handleServiceResponse converts each row with
 * ServiceConfig.toServiceDo, rewrites long district lists into area names and passes the list, one
 * UserInfo and the page to showServices. Failures reach showLoadError before the base observer.
 */
package com.lannedex.yibang.ui.chat.fragment.presenter;

import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.chat.api.response.ChatServicePageData;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHisServiceContract;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatHisServicePresenter extends ChatHisServiceContract.Presenter {

    @Override
    public void loadServices(int userId, int page) {
        // page is captured by the callbacks, so each reply or error is reported for the page that
        // was requested.
        addDisposable(ServiceApiFactory.fetchChatUserServicePage(RequestData.create().put("userId",userId)
                        .buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatServicePageData<ServicePo>>>(
                getContext(),getView()
        ){
            @Override
            public void onNext(ResponseData<ChatServicePageData<ServicePo>> servicePoResponseData) {
                handleServiceResponse(servicePoResponseData);
            }
            public void handleServiceResponse(ResponseData<ChatServicePageData<ServicePo>> response) {
                if (ChatHisServicePresenter.this.view != null) {
                    final UserInfo userInfo;
                    // Stays null when the rows fail the allNotEmpty check, so showServices then
                    // gets a null list.
                    List<ServiceDo> ctds = null;
                    ChatServicePageData<ServicePo> services = response.getData();
                    if(services!=null) {
                        // getUserHeadList yields a single UserInfo here, the type showServices
                        // expects.
                        userInfo = services.getUserHeadList();
                        List<ServicePo> datas = services.getPageRows();
                        if (CollectionUtils.allNotEmpty(datas)) {
                            ctds = new ArrayList<>();
                            for (ServicePo ctp : datas) {
                                ServiceDo ctd = ServiceConfig.toServiceDo(ctp);

                                //area transfer
                                String scopeDistrict = ctd.getScopeDistrict();
                                if(StringUtils.hasText(scopeDistrict)){
                                    // scopeDistrict holds comma-separated area codes that
                                    // AreaConfig resolves to names.
                                    String areaIds[] = scopeDistrict.split(",");
                                    // Only lists of three or more codes are rewritten; one or two
                                    // codes leave scopeDistrictName untouched here.
                                    if(areaIds.length>2){
                                        StringBuffer sb = new StringBuffer();
                                        // Only the first two codes are named: codes "a,b,c" give
                                        // "nameA,nameB" with c dropped, and a code AreaConfig
                                        // cannot resolve is skipped.
                                        for(int i=0;i<2; i++){
                                            Area ar = AreaConfig.getAreaByCode(areaIds[i]);
                                            if(ar!=null){
                                                sb.append(ar.getAreaName()).append(",");
                                            }
                                        }
                                        int len = sb.length();
                                        // Drops the trailing comma; the guard keeps setLength from
                                        // receiving -1, which throws IndexOutOfBoundsException,
                                        // when neither code resolved.
                                        if(len>0){
                                            sb.setLength(len-1);
                                        }
                                        // If neither code resolved, the name is set empty.
                                        ctd.setScopeDistrictName(sb.toString() );
                                    }
                                }
                                ctds.add(ctd);
                            }
                        }
                    }else{
                        // With no data, both the list and the user passed to showServices are
                        // null.
                        userInfo = null ;
                    }
                    ChatHisServicePresenter.this.view.showServices(ctds,userInfo,page);

                }
            }
            @Override
            public void onError(Throwable t) {
                if (ChatHisServicePresenter.this.view != null) {
                    // Runs only while a view is present; with a null view the error is not
                    // reported at all.
                    ChatHisServicePresenter.this.view.showLoadError(page);
                    super.onError(t);
                }
            }
        }));
    }
}
