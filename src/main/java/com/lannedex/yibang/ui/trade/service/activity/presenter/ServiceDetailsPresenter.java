/*
 * Drives the service details screen: the service with its owner, trade summary and share option, a
 * first page of three evaluations, a page of four similar services, frequent topics and the
 * owner's online state, plus favoriting, unfavoriting, suspending and recovering. Each public
 * method builds a parameter map with RequestData, calls an API factory and registers the
 * subscription through addDisposable. A NetworkErrorDevourObserver subclass forwards onNext to a
 * named handler that converts Po rows into Do objects where needed and calls one view method. The
 * methods keep no fields of their own, so they can be called in any order.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.FrequentTopicPo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.po.trade.TradeInfoPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.api.BaseApiFactory;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceDetailsContract;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.ui.trade.service.api.response.ServiceDetailResponse;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDetailsPresenter extends ServiceDetailsContract.Presenter{

    @Override
    public void loadServiceDetail(Integer serviceId) {
        // Sends only serviceId. The response carries the service, the owner's UserInfo, the
        // owner's trade info and a share option, and any of these may be absent.
        addDisposable(ServiceApiFactory
                .fetchServiceDetail(RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ServiceDetailResponse>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<ServiceDetailResponse> value) {
                        onServiceDetailLoaded(value);
                    }

                    // Builds each view argument on its own, so a missing part becomes null without
                    // hiding the others. For example, data with a service but no userTradeInfo
                    // yields showServiceDetail(serviceDo, userInfo, null, option). If data itself
                    // is null, all four arguments are null but the view is still called.
                    public void onServiceDetailLoaded(ResponseData<ServiceDetailResponse> responseData){
                        if(view != null){
                            ServiceDetailResponse detail = null;
                            ShareOption option = null;
                            ServiceDo serviceDo = null;
                            UserInfo userInfo = null;
                            TradeInfoDo tradeInfoDo = null;

                            detail = responseData.getData();

                            if(detail != null){
                                option = detail.getShareOption();
                                // The owner is read before the service is converted because
                                // toServiceDo takes it as its second argument. A null owner is
                                // passed on as it is.
                                userInfo = detail.getUserHead();

                                TradeInfoPo userTradeInfo = detail.getUserTradeInfo();
                                if(userTradeInfo != null){
                                    tradeInfoDo = TradeConfig.toTradeInfoDo(userTradeInfo);
                                }

                                ServicePo servicePo = detail.getServiceDetail();
                                if(servicePo != null){
                                    serviceDo = ServiceConfig.toServiceDo(servicePo, userInfo);
                                }
                            }

                            view.showServiceDetail(serviceDo, userInfo, tradeInfoDo, option);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's error state is shown before the base observer handles the
                        // throwable. When view is null, super.onError is skipped as well, so the
                        // base observer never sees the failure.
                        if(view != null){
                            view.showError();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadEvaluates(Integer serviceId) {
        // Asks for page AppConfig.defaultIndex with NumberConfig.THREE rows. There is no onError
        // override, so a failure gets only the base observer's handling and the view gets no call.
        addDisposable(ServiceApiFactory
                .fetchServiceEvaluate(RequestData.create().put("serviceId", serviceId)
                        .buildPagedMap(AppConfig.defaultIndex, NumberConfig.THREE))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<Evaluate>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<Evaluate>> value) {
                        onServiceEvaluatesLoaded(value);
                    }

                    // Rows and their UserInfo heads come from the same page. Both are null when
                    // data is null, and the view receives them as they are, including an empty
                    // rows list.
                    public void onServiceEvaluatesLoaded(ResponseData<PageData<Evaluate>> responseData){
                        if(view != null){
                            List<Evaluate> evaluates = null;
                            List<UserInfo> userInfos = null;

                            PageData<Evaluate> pages = responseData.getData();
                            if(pages != null){
                                evaluates = pages.getPageRows();
                                userInfos = pages.getUserHeadList();
                            }

                            view.showEvaluates(evaluates, userInfos);
                        }
                    }
                }));
    }

    @Override
    public void loadSimilarServices(String serviceScopeCity, int serviceCategory) {
        // Filters by the given city and category and asks for page AppConfig.defaultIndex with
        // NumberConfig.FOUR rows.
        addDisposable(ServiceApiFactory
                .fetchSimilarService(RequestData
                        .create()
                        .put("serviceScopeCity", serviceScopeCity)
                        .put("serviceCategory", serviceCategory)
                        .buildPagedMap(AppConfig.defaultIndex, NumberConfig.FOUR))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServicePo>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<ServicePo>> value) {
                        onSimilarServicesLoaded(value);
                    }

                    // Unlike the other list handlers, serviceDos starts as an empty list. The view
                    // therefore gets an empty list rather than null when data is null or
                    // allNotEmpty rejects the rows, while userInfos can still be null.
                    public void onSimilarServicesLoaded(ResponseData<PageData<ServicePo>> responseData){
                        if(view != null){
                            List<ServiceDo> serviceDos = new ArrayList<>();
                            List<UserInfo> userInfos = null;

                            PageData<ServicePo> pages = responseData.getData();
                            if(pages != null){
                                userInfos = pages.getUserHeadList();

                                List<ServicePo> servicePos = pages.getPageRows();
                                if(CollectionUtils.allNotEmpty(servicePos)){
                                    for (ServicePo po : servicePos) {
                                        ServiceDo serviceDo = ServiceConfig.toServiceDo(po);
                                        // scopeDistrict holds comma-separated codes that
                                        // AreaConfig resolves. Lists of two or fewer codes leave
                                        // scopeDistrictName untouched here.
                                        String scopeDistrict = serviceDo.getScopeDistrict();
                                        if(StringUtils.hasText(scopeDistrict)){
                                            String[] depArr = scopeDistrict.split(",");
                                            // Long district lists are shortened to the names of the first two
                                            if(depArr.length > 2){
                                                StringBuffer sb = new StringBuffer();
                                                // Only indexes 0 and 1 are looked up, and a code
                                                // with no Area is skipped. For codes c1,c2,c3 where
                                                // only c2 resolves to name N, the buffer becomes
                                                // "N," with no leading comma.
                                                for(int i=0;i<2;i++) {
                                                    Area area = AreaConfig.getAreaByCode(depArr[i]);
                                                    if (area != null) {
                                                        sb.append(area.getAreaName());
                                                        sb.append(",");
                                                    }
                                                }
                                                // Drops the trailing comma, so "N1,N2," becomes
                                                // "N1,N2". When neither code resolves, the buffer is
                                                // empty, the trim is skipped and scopeDistrictName
                                                // is set to an empty string.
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

                            view.showServiceList(serviceDos, userInfos);
                        }
                    }
                }));
    }

    /**
     * Sends addFavoriteService2 for the service and calls showFavorited on success.
     */
    @Override
    public void favoriteService(Integer serviceId) {
        addDisposable(ServiceApiFactory
                .addFavoriteService2(RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData value) {
                        onFavoriteAdded(value);
                    }

                    // The response body is not read, so any onNext counts as success. There is no
                    // onError override, so a failure produces no view call beyond the base
                    // observer's handling.
                    public void onFavoriteAdded(ResponseData responseData){
                        if(view != null){
                            view.showFavorited();
                        }
                    }
                }));
    }

    /**
     * Sends deleteFavoriteService2 for the service and calls showFavoriteCanceled on success.
     */
    @Override
    public void cancelFavoriteService(Integer serviceId) {
        addDisposable(ServiceApiFactory
                .deleteFavoriteService2(RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData value) {
                        onFavoriteDeleted(value);
                    }

                    // As with adding, the body is ignored and only success reaches the view.
                    public void onFavoriteDeleted(ResponseData responseData){
                        if(view != null){
                            view.showFavoriteCanceled();
                        }
                    }
                }));
    }

    @Override
    public void loadFrequentTopics(int itemCategory, String userRole, String frequentCategory, String frequentType) {
        // Page 1 and five rows are passed as literals rather than through AppConfig.defaultIndex,
        // and all four filters are sent as given.
        addDisposable(TradeApiFactory
                .getFrequentTopicList2(RequestData.create()
                        .put("userRole", userRole)
                        .put("itemCategory", itemCategory)
                        .put("frequentCategory", frequentCategory)
                        .put("frequentType", frequentType)
                        .buildPagedMap(1, 5))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<FrequentTopicPo>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<FrequentTopicPo>> value) {
                        onFrequentTopicsLoaded(value);
                    }

                    public void onFrequentTopicsLoaded(ResponseData<PageData<FrequentTopicPo>> responseData){
                        if(view != null){
                            // frequentTopicDos stays null, not empty, when data is null or
                            // allNotEmpty rejects the rows. Otherwise each row is converted by
                            // TradeConfig.toFrequentTopicDo in server order.
                            List<FrequentTopicDo> frequentTopicDos = null;

                            PageData<FrequentTopicPo> pages = responseData.getData();
                            if(pages != null){
                                List<FrequentTopicPo> topicPos = pages.getPageRows();
                                if(CollectionUtils.allNotEmpty(topicPos)){
                                    frequentTopicDos = new ArrayList<>();

                                    for (FrequentTopicPo po : topicPos) {
                                        frequentTopicDos.add(TradeConfig.toFrequentTopicDo(po));
                                    }
                                }
                            }

                            view.showFrequentTopics(frequentTopicDos);
                        }
                    }
                }));
    }

    @Override
    public void loadUserOnlineState(int userId) {
        addDisposable(BaseApiFactory
                .getUserState2(RequestData.create().put("userId", userId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData value) {
                        onOnlineStateLoaded(value);
                    }

                    // Re-serializes the untyped data with ToolGson and reads isOnline from the
                    // resulting JSON object. Only the value 1 maps to online, so 0 or any other
                    // integer shows offline.
                    public void onOnlineStateLoaded(ResponseData responseData) {
                        Object data = responseData.getData();

                        // A payload that is not a JSON object, or that lacks an integer isOnline,
                        // raises JSONException. It is caught and printed, and the view is not
                        // called. The null check on view comes after parsing, so parsing runs even
                        // with no view attached.
                        try {
                            int isOnline = new JSONObject(ToolGson.getInstance().toJson(data))
                                    .getInt("isOnline");

                            if(view != null){
                                view.showOnlineState(isOnline == 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Shows a progress message, then sends suspendUserService2. Success calls showSuspended.
     */
    @Override
    public void suspendService(Integer serviceId) {
        // serviceId is captured by the anonymous observer, which compiles because the parameter is
        // never reassigned, and is echoed back to showSuspended.
        showMessage("变更状态中");
        addDisposable(ServiceApiFactory
                .suspendUserService2(RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData value) {
                        onServiceSuspended(value);
                    }

                    // There is no onError override, so a failed status change gets only the base
                    // observer's handling.
                    public void onServiceSuspended(ResponseData responseData){
                        if(view != null){
                            view.showSuspended(serviceId);
                        }
                    }
                }));
    }

    /**
     * Shows a progress message, then sends recoveryUserService2. Success calls showRecovered
     * with the same serviceId.
     */
    @Override
    public void recoverService(Integer serviceId) {
        showMessage("变更状态中");
        addDisposable(ServiceApiFactory
                .recoveryUserService2(RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData value) {
                        onServiceRecovered(value);
                    }

                    // As with suspension, a failure has no view call of its own.
                    public void onServiceRecovered(ResponseData responseData){
                        if(view != null){
                            view.showRecovered(serviceId);
                        }
                    }
                }));
    }
}
