/*
 * Implements the demand details contract with one request per method. Each method builds a
 * parameter map with RequestData, calls a DemandApiFactory, TradeApiFactory or BaseApiFactory
 * method, and subscribes a NetworkErrorDevourObserver bound to the context and view. Each
 * subscription is registered with addDisposable. onNext hands the response to a named handler,
 * which converts Po objects into Do objects through DemandConfig or TradeConfig and then calls one
 * View method. The methods share no fields. Only the detail and similar-list loads override
 * onError to show an error state; the other requests leave errors to the base observer.
 */
package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.po.trade.FrequentTopicPo;
import com.lannedex.yibang.po.trade.TradeInfoPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.api.BaseApiFactory;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.ui.trade.demand.api.response.DemandDetailResponse;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandDetailsPresenter extends DemandDetailsContract.Presenter {

    @Override
    public void loadDemandDetail(Integer demandId) {
        // The demand id is the only request field, and the stream from getDemandDetail2 goes
        // straight to the observer with no extra mapping.
        this.addDisposable(DemandApiFactory.getDemandDetail2(RequestData.create().put("demandId", demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<DemandDetailResponse>>(this.getContext(), this.getView()) {
                    @Override
                    public void onNext(ResponseData<DemandDetailResponse> response) {
                        this.handleDetail(response);
                    }

                    public void handleDetail(ResponseData<DemandDetailResponse> response) {
                        // Skips UI work when view is null. The same guard appears in every handler
                        // in this class except handleOnlineStatus.
                        if (DemandDetailsPresenter.this.view != null) {
                            ShareOption shareOption = null;
                            UserInfo userInfo = null;
                            TradeInfoDo tradeInfo = null;
                            DemandDo demandDo = null;
                            DemandDetailResponse data = response.getData();
                            // Each missing part stays null. With no data, all four arguments are
                            // null, and a null Po skips its conversion, yet the view still gets
                            // one call.
                            if (data != null) {
                                shareOption = data.getShareOption();
                                userInfo = data.getUserHead();
                                TradeInfoPo tradeInfoPo = data.getAppUserTradeInfoRep();
                                if (tradeInfoPo != null) {
                                    tradeInfo = TradeConfig.toTradeInfoDo(tradeInfoPo);
                                }
                                DemandPo po = data.getDemandDetail();
                                if (po != null) {
                                    // DemandConfig.toDemandDo converts the response's DemandPo
                                    // into the DemandDo that the view takes.
                                    demandDo = DemandConfig.toDemandDo(po);
                                }
                            }

                            DemandDetailsPresenter.this.view.showDemandDetail(demandDo, userInfo, tradeInfo, shareOption);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (DemandDetailsPresenter.this.view != null) {
                            // The view's error state is shown before the base observer's handling.
                            // When view is null, neither runs.
                            DemandDetailsPresenter.this.view.showDetailError();
                            super.onError(t);
                        }
                    }
                }));
    }

    @Override
    public void loadDemandsByCategory(int demandCategory, String demandCity) {
        // Filters by category and city and builds a paged map with the fixed arguments (1, 4), so
        // only that slice of similar demands is loaded.
        addDisposable(DemandApiFactory.getSimilarDemand2(RequestData.create().put("demandCategory", demandCategory).put("demandCity", demandCity).buildPagedMap(1, 4))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<DemandPo>>>(this.getContext(), this.getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<DemandPo>> response) {
                        this.handleDemandList(response);
                    }

                    public void handleDemandList(ResponseData<PageData<DemandPo>> response) {
                        if (DemandDetailsPresenter.this.view != null) {
                            PageData<DemandPo> pageData = response.getData();
                            List<UserInfo> userHeads = null;
                            // rows starts empty, so showDemandList always gets a non-null list,
                            // which is empty when there are no page rows. userHeads stays null
                            // when pageData is null.
                            List<DemandDo> rows = new ArrayList<>();
                            if (pageData != null) {
                                userHeads = pageData.getUserHeadList();
                                List<DemandPo> demandPoList = pageData.getPageRows();
                                if (CollectionUtils.allNotEmpty(demandPoList)) {
                                    for (DemandPo po : demandPoList) {
                                        // Each DemandPo is converted in page order. The user head
                                        // list is passed on as received and is not matched to rows
                                        // here.
                                        rows.add(DemandConfig.toDemandDo(po));
                                    }
                                }
                            }
                            DemandDetailsPresenter.this.view.showDemandList(rows, userHeads);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (DemandDetailsPresenter.this.view != null) {
                            DemandDetailsPresenter.this.view.showListError();
                            super.onError(t);
                        }
                    }
                }));
    }

    @Override
    public void checkOnlineStatus(Integer userId) {
        // The request goes through BaseApiFactory.getUserState2, with the user id as its only
        // field.
        this.addDisposable(BaseApiFactory.getUserState2(RequestData.create().put("userId", userId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData response) {
                        this.handleOnlineStatus(response);
                    }

                    public void handleOnlineStatus(ResponseData response) {
                        Object userState = response.getData();
                        try {
                            // The data has no fixed type, so it is serialized with ToolGson and
                            // reparsed as a JSONObject to read isOnline. For example,
                            // {"isOnline":1} shows online, while 0 or any other number shows
                            // offline.
                            JSONObject jsonObject = new JSONObject(ToolGson.getInstance().toJson(userState));
                            int isOnline = jsonObject.getInt("isOnline");
                            DemandDetailsPresenter.this.view.showOnlineStatus(isOnline == 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void followDemand(Integer demandId) {
        // Sends only the demand id. Success is reported without reading the response, and errors
        // are left to the base observer.
        addDisposable(DemandApiFactory.followDemand2(RequestData.create().put("demandId", demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData response) {
                        this.handleFollow(response);
                    }

                    public void handleFollow(ResponseData response) {
                        if (DemandDetailsPresenter.this.view != null) {
                            DemandDetailsPresenter.this.view.showFollowSuccess();
                        }
                    }
                }));
    }

    @Override
    public void unfollowDemand(Integer demandId) {
        // Mirrors followDemand, using unFollowDemand2 and showUnfollowSuccess.
        addDisposable(DemandApiFactory.unFollowDemand2(RequestData.create().put("demandId", demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData response) {
                        this.handleUnfollow(response);
                    }

                    public void handleUnfollow(ResponseData response) {
                        if (DemandDetailsPresenter.this.view != null) {
                            DemandDetailsPresenter.this.view.showUnfollowSuccess();
                        }
                    }
                }));
    }

    @Override
    public void sellerApply(Integer demandId, String tradeType) {
        // The demand id is sent under the key itemId together with appTradeType, unlike the
        // demandId key used by the other requests.
        addDisposable(DemandApiFactory.sellerApply2(RequestData.create().put("itemId", demandId).put("appTradeType", tradeType).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData response) {
                        this.handleApply(response);
                    }

                    // The response body is not read; success only triggers showApplySuccess.
                    public void handleApply(ResponseData response) {
                        if (DemandDetailsPresenter.this.view != null) {
                            DemandDetailsPresenter.this.view.showApplySuccess();
                        }
                    }
                }));
    }

    @Override
    public void loadFrequentTopics(int itemCategory, String userRole, String frequentCategory, String frequentType) {
        // A single fixed page (1, 5) of topics is requested.
        addDisposable(TradeApiFactory.getFrequentTopicList2(RequestData.create().put("userRole", userRole).put("itemCategory", itemCategory).put("frequentCategory", frequentCategory).put("frequentType", frequentType).buildPagedMap(1, 5))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<FrequentTopicPo>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<FrequentTopicPo>> response) {
                        this.handleTopics(response);
                    }

                    public void handleTopics(ResponseData<PageData<FrequentTopicPo>> response) {
                        if (DemandDetailsPresenter.this.view != null) {
                            PageData<FrequentTopicPo> pageData = response.getData();
                            // Unlike the similar-demand list, the topic list stays null rather
                            // than empty when there are no rows, so showFrequentTopics must accept
                            // null.
                            List<FrequentTopicDo> frequentTopicDoList = null;
                            if (pageData != null) {
                                List<FrequentTopicPo> poList = pageData.getPageRows();
                                if (CollectionUtils.allNotEmpty(poList)) {
                                    frequentTopicDoList = new ArrayList<>();
                                    for (FrequentTopicPo po : poList) {
                                        // Each FrequentTopicPo is converted with
                                        // TradeConfig.toFrequentTopicDo, in page order.
                                        frequentTopicDoList.add(TradeConfig.toFrequentTopicDo(po));
                                    }
                                }
                            }
                            DemandDetailsPresenter.this.view.showFrequentTopics(frequentTopicDoList);
                        }
                    }
                }));
    }

    @Override
    public void suspendDemand(Integer demandId) {
        // Follows the follow pattern: the id is the only field, and a successful response just
        // triggers the matching success call.
        addDisposable(DemandApiFactory.suspendUserDemand2(RequestData.create().put("demandId", demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData response) {
                        this.handleSuspend(response);
                    }

                    public void handleSuspend(ResponseData response) {
                        if (DemandDetailsPresenter.this.view != null) {
                            DemandDetailsPresenter.this.view.showSuspendSuccess();
                        }
                    }
                }));
    }

    @Override
    public void recoverDemand(Integer demandId) {
        // Same as suspendDemand, but through recoveryUserDemand2 and showRecoverSuccess.
        addDisposable(DemandApiFactory.recoveryUserDemand2(RequestData.create().put("demandId", demandId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData response) {
                        this.handleRecover(response);
                    }

                    public void handleRecover(ResponseData response) {
                        if (DemandDetailsPresenter.this.view != null) {
                            DemandDetailsPresenter.this.view.showRecoverSuccess();
                        }
                    }
                }));
    }
}
