/*
 * Backs the detail screen of an emergent demand. It loads the demand with its owner's profile and
 * trade record, the owner's online state and a short list of frequent topics, and it lets the user
 * reply to the demand or pause and resume it. Each call builds a request map with RequestData,
 * sends it through TradeApiFactory, DemandApiFactory or BaseApiFactory, and tracks the
 * subscription with addDisposable. Handler methods convert server objects into domain objects and
 * push one result to the view. Only the detail load reports its own failure to the view; the other
 * requests leave errors to the base observer.
 */
package com.lannedex.yibang.ui.trade.activity.presenter;

import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.po.trade.FrequentTopicPo;
import com.lannedex.yibang.po.trade.TradeInfoPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.api.BaseApiFactory;
import com.lannedex.yibang.ui.trade.activity.contract.EmergentDemandDetailContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.api.response.EmergentDetailResponse;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergentDemandDetailPresenter extends EmergentDemandDetailContract.Presenter {

    /**
     * The demand id is sent under the key itemId together with appTradeType. Success reaches the
     * view through handleSubmitResult, which ignores the reply body.
     */
    @Override
    public void replyDemand(Integer emergentId, String appTradeType) {
        this.addDisposable(DemandApiFactory.sellerApply2(RequestData.create()
                .put("itemId", emergentId)
                .put("appTradeType", (Object) appTradeType)
                .buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleSubmitResult((ResponseData) o);
            }
        }));
    }

    public void handleSubmitResult(ResponseData response) {
        if (null == view) {
            return;
        }

        view.showReplySuccess();
    }

    @Override
    public void loadDemandDetail(final Integer demandId) {

        this.addDisposable(TradeApiFactory.getEmergentDemandDetail2(RequestData.create().put("emergentId", demandId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleDemandDetailResult((ResponseData<EmergentDetailResponse>) o);
            }

            @Override
            public void onError(Throwable e) {
                // This is the only request here that tells the view about a failure, so the screen
                // can show an error state instead of an empty detail.
                if (null != view) {
                    view.showDemandDetailError();
                    super.onError(e);
                }
            }
        }));
    }

    /**
     * Each of the three parts is optional. A missing body or part leaves that argument null, and
     * showDemandDetail is still called once with whatever was present.
     */
    public void handleDemandDetailResult(ResponseData<EmergentDetailResponse> response) {
        if (null == view) {
            return;
        }

        EmergentDetailResponse data = response.getData();
        UserInfo userInfo = null;
        TradeInfoDo tradeInfoDo = null;
        EmergentDo emergentDo = null;

        if (data != null) {
            userInfo = data.getUserHead();

            TradeInfoPo tradeInfoPo = data.getUserTradeInfo();
            if (tradeInfoPo != null) {
                tradeInfoDo = TradeConfig.toTradeInfoDo(tradeInfoPo);

            }
            EmergentPo emergentPo = data.getEmergentDemandDetail();
            if (emergentPo != null) {
                emergentDo = TradeConfig.toEmergentDo(emergentPo);

            }
        }

        view.showDemandDetail(emergentDo, userInfo, tradeInfoDo);
    }

    @Override
    public void loadUserOnlineState(final int userId) {
        this.addDisposable(BaseApiFactory.getUserState2(RequestData.create().put("userId", userId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleOnlineStatusResult((ResponseData) o);
            }

        }));
    }

    /**
     * Reads the flag by serializing the untyped body back to JSON with Gson and parsing it with
     * org.json. isOnline 1 means online and any other number means offline. A missing or
     * non-numeric isOnline throws JSONException, which is printed, and the view is then not
     * updated.
     */
    public void handleOnlineStatusResult(ResponseData response) {
        Object object = response.getData();
        try {
            JSONObject jo = new JSONObject(ToolGson.getInstance().toJson(object));
            int isOnline = jo.getInt("isOnline");
            view.showOnlineState(isOnline == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses fixed paging arguments (1, 5) instead of a caller-supplied page index, so every call
     * asks for the same page of topics filtered by role, item category, frequent category and
     * type.
     */
    @Override
    public void loadFrequentTopics(int itemCategory, String userRole, final String frequentCategory, final String frequentType) {
        this.addDisposable(TradeApiFactory.getFrequentTopicList2(RequestData.create()
                .put("userRole", (Object) userRole).put("itemCategory", itemCategory)
                .put("frequentCategory", (Object) frequentCategory)
                .put("frequentType", (Object) frequentType).buildPagedMap(1, 5))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleFrequentTopicResult((ResponseData<PageData<FrequentTopicPo>>) o);
                    }
                }));
    }

    /**
     * Unlike the application and draft lists, empty rows give the view null rather than an empty
     * list, so showTopics has to handle null.
     */
    public void handleFrequentTopicResult(ResponseData<PageData<FrequentTopicPo>> response) {
        if (null == view) {
            return;
        }

        PageData<FrequentTopicPo> data = response.getData();
        List<FrequentTopicDo> list = null;

        if (null != data) {
            List<FrequentTopicPo> frequentTopicPoList = data.getPageRows();
            if (CollectionUtils.allNotEmpty(frequentTopicPoList)) {
                list = new ArrayList<>();
                for (FrequentTopicPo frequentTopicPo : frequentTopicPoList) {
                    FrequentTopicDo frequentTopicDo = TradeConfig.toFrequentTopicDo(frequentTopicPo);
                    list.add(frequentTopicDo);
                }
            }
        }

        view.showTopics(list);
    }

    /**
     * Recovery and suspension both use the emergentId key like the detail load. Each only notifies
     * the view on success, ignoring the reply body, and leaves failures to the base observer.
     */
    @Override
    public void recoverDemand(Integer emergentId) {
        showMessage("正在恢复求助");
        this.addDisposable(TradeApiFactory.recoveryUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleDemandRecoverResult((ResponseData) o);
            }
        }));
    }

    public void handleDemandRecoverResult(ResponseData response) {
        if (null == view) {
            return;
        }

        view.showDemandRecovered();
    }

    @Override
    public void suspendDemand(Integer emergentId) {
        showMessage("正在暂停求助");
        this.addDisposable(TradeApiFactory.suspendUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleSuspendResult((ResponseData) o);
            }
        }));
    }

    public void handleSuspendResult(ResponseData response) {
        if (null == view) {
            return;
        }

        view.showDemandSuspended();
    }

}
