/*
 * Loads chat-side details and runs apply actions over the network for the JChat view. Every public
 * method builds a RequestData map, calls one API factory method, subscribes a
 * NetworkErrorDevourObserver and hands the subscription to addDisposable. The observer's onNext
 * casts the emitted item to ResponseData and passes it to handleResponse. handleResponse turns Po
 * payloads into Do objects through the Config helpers and calls one view method. The only state
 * read is the inherited view field, checked for null before each callback, and a missing payload
 * reaches the view as null or 0 rather than being skipped.
 */
package com.lannedex.yibang.ui.message.activity.presenter;

import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.po.trade.FrequentTopicPo;
import com.lannedex.yibang.po.trade.OrderPo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.po.trade.TradeInfoPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.message.activity.contract.JChatContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.api.response.EmergentDetailResponse;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.ui.trade.demand.api.response.DemandDetailResponse;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.ui.trade.service.api.response.ServiceDetailResponse;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JChatPresenter extends JChatContract.Presenter {
    @Override
    public void loadApplyStatus(String applyType, int itemId, String itemType) {
        // The applyType argument is sent under the applyUserId key and itemType under
        // appTradeType. The reply is expected to carry applyStatus and, optionally, applyTradeId.
        RequestData rd = RequestData.create()
                .put("applyUserId", applyType)
                .put("itemId", itemId)
                .put("appTradeType", itemType);

        addDisposable(TradeApiFactory.getUserApplyStatus2(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    public void handleResponse(ResponseData data) {
                        // Nothing is shown if the view field is null when the reply arrives; every
                        // handler below keeps the same guard.
                        if (JChatPresenter.this.view != null) {
                            // Both values stay 0 unless parsed below, so a null payload, a blank
                            // JSON string or a parse error all end in showApplyStatus(0, 0).
                            int status = 0;
                            int applyTradeId = 0;
                            Object dataObj = data.getData();
                            if (dataObj != null) {
                                // The payload is typed only as Object, so it is written back to
                                // JSON with Gson and re-read with org.json to pick single fields
                                // by name.
                                String jsonData = ToolGson.getInstance().toJson(dataObj);
                                if (StringUtils.isNotBlank(jsonData)) {
                                    try {
                                        JSONObject json = new JSONObject(jsonData);
                                        // getInt throws JSONException when applyStatus is missing
                                        // or not numeric, and the catch then leaves both values at
                                        // 0, even if applyTradeId was present. getInt also accepts
                                        // 2.0 or "2" and yields 2.
                                        status = json.getInt("applyStatus");
                                        // isNull is true both for a missing key and for an
                                        // explicit null, so {"applyStatus":1,"applyTradeId":null}
                                        // gives showApplyStatus(1, 0).
                                        if (!json.isNull("applyTradeId")){
                                            applyTradeId = json.getInt("applyTradeId");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            JChatPresenter.this.view.showApplyStatus(status,applyTradeId);
                        }
                    }
                }));
    }

    @Override
    public void confirmTrade(int itemId, String itemType) {
        RequestData rd = RequestData.create()
                .put("itemId", itemId)
                .put("appTradeType", itemType);
        // Only itemId and appTradeType go to sellerApply2.
        addDisposable(DemandApiFactory.sellerApply2(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    // The reply body is not read, so any delivered response triggers onConfirmed.
                    public void handleResponse(ResponseData data) {
                        if (JChatPresenter.this.view != null) {
                            JChatPresenter.this.view.onConfirmed();
                        }
                    }
                }));

    }

    @Override
    public void rejectApply(int applyTradeId) {
        // The status message is issued before the request is subscribed, so it always precedes the
        // reply callback.
        showMessage("正在拒绝申请");
        RequestData rd = RequestData.create()
                .put("applyTradeId", applyTradeId);

        addDisposable(TradeApiFactory.buyerRefuseApply2(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    // The reply body is ignored, so any delivered response triggers onRejected.
                    public void handleResponse(ResponseData data) {
                        if (JChatPresenter.this.view != null) {
                            JChatPresenter.this.view.onRejected();
                        }
                    }
                }));
    }

    @Override
    public void acceptApply(int applyTradeId) {
        showMessage("正在接受申请");
        RequestData rd = RequestData.create()
                .put("applyTradeId", applyTradeId);

        addDisposable(TradeApiFactory.buyerAgreeApply2(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    // The reply is read as an OrderPo. When it is absent, showOrder still runs,
                    // with null.
                    public void handleResponse(ResponseData<OrderPo> data) {
                        if (JChatPresenter.this.view != null) {
                            OrderPo orderPo = data.getData();
                            OrderDo orderDo = null;
                            if (orderPo != null) {
                                orderDo = TradeConfig.toOrderDo(orderPo);
                            }
                            JChatPresenter.this.view.showOrder(orderDo);
                        }
                    }
                }));
    }

    @Override
    public void loadFrequentTopics(int category, int applyStatus, int itemCategory) {
        String itemType = null;
        String userRole = null;
        // Only the four values 110, 120, 130 and 140 set the two strings, and each branch sets
        // both together, so any other value leaves both null.
        if (NumberUtils.isEqual(itemCategory, 110)) {
            itemType = "commonFrequent";
            userRole = "service";
        } else if (NumberUtils.isEqual(itemCategory, 120)) {
            itemType = "commonFrequent";
            userRole = "demand";
        } else if (NumberUtils.isEqual(itemCategory, 130)) {
            itemType = "emergentFrequent";
            userRole = "service";
        } else if (NumberUtils.isEqual(itemCategory, 140)) {
            itemType = "emergentFrequent";
            userRole = "demand";
        }

        // With both strings null, for example itemCategory 125, the method returns before any
        // request and showFrequentTopics is never called, not even with an empty list.
        if (!StringUtils.allNotBlankObjects(itemType, userRole)) {
            return;
        }
        // The category argument is sent as itemCategory, and frequentType is fixed for every call.
        RequestData rd = RequestData.create()
                .put("userRole", userRole)
                .put("frequentCategory", itemType)
                .put("itemCategory", category)
                .put("frequentType", "frequentTypeCommon");

        // buildPagedMap is always given 1 and 10, and this method never asks for another page.
        addDisposable(TradeApiFactory.getFrequentTopicList2(rd.buildPagedMap(1, 10))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    public void handleResponse(ResponseData<PageData<FrequentTopicPo>> data) {
                        if (JChatPresenter.this.view != null) {
                            List<FrequentTopicDo> frequentTopicDoList = null;
                            PageData<FrequentTopicPo> pageData = data.getData();
                            if (pageData != null) {
                                List<FrequentTopicPo> frequentTopicPoList = pageData.getPageRows();
                                // When the row list fails allNotEmpty, the result stays null
                                // rather than an empty list. Otherwise each FrequentTopicPo is
                                // converted in its original order.
                                if (CollectionUtils.allNotEmpty(frequentTopicPoList)) {
                                    frequentTopicDoList = new ArrayList<>();
                                    for (FrequentTopicPo po : frequentTopicPoList) {
                                        frequentTopicDoList.add(TradeConfig.toFrequentTopicDo(po));
                                    }
                                }
                            }
                            // Called with null both when there is no payload and when there are no
                            // rows.
                            JChatPresenter.this.view.showFrequentTopics(frequentTopicDoList);
                        }
                    }
                }));
    }

    @Override
    public void loadServiceDetail(int serviceId) {
        RequestData rd = RequestData.create()
                .put("serviceId", serviceId);

        addDisposable(ServiceApiFactory.fetchServiceDetail(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    public void handleResponse(ResponseData<ServiceDetailResponse> data) {
                        if (JChatPresenter.this.view != null) {
                            ServiceDo serviceDo = null;
                            ServiceDetailResponse detailResponse = data.getData();
                            // The service sits one level down, in the service detail field, so a
                            // missing response and a missing detail both give
                            // showServiceDetail(null).
                            if (detailResponse != null) {
                                ServicePo po = detailResponse.getServiceDetail();
                                if (po != null) {
                                    serviceDo = ServiceConfig.toServiceDo(po);
                                }
                            }
                            JChatPresenter.this.view.showServiceDetail(serviceDo);
                        }
                    }
                }));
    }

    @Override
    public void loadEmergentDetail(int emergentId) {
        RequestData rd = RequestData.create()
                .put("emergentId", emergentId);

        addDisposable(TradeApiFactory.getEmergentServiceDetail2(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    public void handleResponse(ResponseData<EmergentDetailResponse> data) {
                        if (JChatPresenter.this.view != null) {
                            EmergentDo emergentDo = null;
                            EmergentDetailResponse detailResponse = data.getData();
                            if (detailResponse != null) {
                                // Reads the emergent-service field of EmergentDetailResponse.
                                // loadEmergentDemandDetail reads the same response type but uses
                                // its demand field, user head and trade info instead.
                                EmergentPo po = detailResponse.getEmergentServiceDetail();
                                if (po != null) {
                                    emergentDo = TradeConfig.toEmergentDo(po);
                                }
                            }
                            JChatPresenter.this.view.showEmergentDetail(emergentDo);
                        }
                    }
                }));
    }

    @Override
    public void loadDemandDetail(int demandId) {
        RequestData rd = RequestData.create()
                .put("demandId", demandId);

        addDisposable(DemandApiFactory.getDemandDetail2(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    public void handleResponse(ResponseData<DemandDetailResponse> data) {
                        if (JChatPresenter.this.view != null) {
                            DemandDo demandDo = null;
                            UserInfo userInfo = null;
                            TradeInfoDo tradeInfoDo = null;
                            DemandDetailResponse demandDetailResponse = data.getData();
                            // The three parts are read independently. The user head is passed on
                            // as received, and trade info and demand are converted only when
                            // present, so a reply holding only a user head yields
                            // showDemandDetail(null, userInfo, null).
                            if (demandDetailResponse != null) {
                                userInfo = demandDetailResponse.getUserHead();
                                TradeInfoPo tradeInfoPo = demandDetailResponse.getAppUserTradeInfoRep();
                                if (tradeInfoPo != null) {
                                    tradeInfoDo = TradeConfig.toTradeInfoDo(tradeInfoPo);
                                }
                                DemandPo po = demandDetailResponse.getDemandDetail();
                                if (po != null) {
                                    demandDo = DemandConfig.toDemandDo(po);
                                }
                            }
                            JChatPresenter.this.view.showDemandDetail(demandDo,userInfo,tradeInfoDo);
                        }
                    }
                }));
    }

    @Override
    public void loadEmergentDemandDetail(int emergentId) {
        RequestData rd = RequestData.create()
                .put("emergentId", emergentId);

        addDisposable(TradeApiFactory.getEmergentDemandDetail2(rd.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseData) o);
                    }

                    public void handleResponse(ResponseData<EmergentDetailResponse> data) {
                        if (JChatPresenter.this.view != null) {
                            EmergentDo emergentDo = null;
                            UserInfo userInfo = null;
                            TradeInfoDo tradeInfoDo = null;
                            EmergentDetailResponse detailResponse = data.getData();
                            // Mirrors loadDemandDetail, but the trade info comes from
                            // getUserTradeInfo and the item from getEmergentDemandDetail. Each
                            // absent part is passed to the view as null.
                            if (detailResponse != null) {
                                userInfo = detailResponse.getUserHead();
                                TradeInfoPo tradeInfoPo = detailResponse.getUserTradeInfo();
                                if (tradeInfoPo != null) {
                                    tradeInfoDo = TradeConfig.toTradeInfoDo(tradeInfoPo);
                                }
                                EmergentPo po = detailResponse.getEmergentDemandDetail();
                                if (po != null) {
                                    emergentDo = TradeConfig.toEmergentDo(po);
                                }
                            }
                            // The view receives the converted emergent item together with the raw
                            // user head and the converted trade info.
                            JChatPresenter.this.view.showEmergentDemandDetail(emergentDo,userInfo,tradeInfoDo);
                        }
                    }
                }));
    }
}
