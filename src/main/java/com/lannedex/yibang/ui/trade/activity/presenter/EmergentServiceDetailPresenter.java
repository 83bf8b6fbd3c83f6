/*
 * Backs the detail screen of an emergent service. It loads the service with its owner's profile
 * and trade record, the owner's online state and a short list of frequent topics, and it lets the
 * owner resume or pause the service. Requests are built with RequestData and sent through
 * TradeApiFactory or BaseApiFactory, each subscription tracked by addDisposable. Handlers check
 * for an attached view, convert Po objects into Do objects and push one result to the view. Only
 * the detail load reports its own failure; the other calls rely on the base observer.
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
import com.lannedex.yibang.ui.trade.activity.contract.EmergentServiceDetailContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.api.response.EmergentDetailResponse;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergentServiceDetailPresenter extends EmergentServiceDetailContract.Presenter {


    @Override
    public void loadServiceDetail(Integer serviceId) {

        // Uses the same emergentId key as the demand screen but a separate service detail
        // endpoint.
        this.addDisposable(TradeApiFactory.getEmergentServiceDetail2(RequestData.create().put("emergentId", serviceId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleServiceDetailResult((ResponseData<EmergentDetailResponse>) o);
            }


            @Override
            public void onError(Throwable e) {
                // The view can show an error state only while attached; the base observer then
                // handles the error.
                if (null != view) {
                    view.showServiceDetailError();
                    super.onError(e);
                }
            }
        }));
    }

    /**
     * Any missing part stays null, and showServiceDetail is still called once. Only the service
     * field of the shared EmergentDetailResponse is read here.
     */
    public void handleServiceDetailResult(ResponseData<EmergentDetailResponse> response) {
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
            EmergentPo emergentPo = data.getEmergentServiceDetail();
            if (emergentPo != null) {
                emergentDo = TradeConfig.toEmergentDo(emergentPo);

            }
        }

        view.showServiceDetail(emergentDo, userInfo, tradeInfoDo);
    }

    @Override
    public void recoverService(Integer emergentId) {
        showMessage("正在恢复服务");

        // Resuming reuses the generic emergent recovery endpoint, keyed by emergentId, and the
        // view is told only on success.
        this.addDisposable(TradeApiFactory.recoveryUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleServiceRecoverResult((ResponseData) o);
            }
        }));
    }

    public void handleServiceRecoverResult(ResponseData response) {
        if (null == view) {
            return;
        }

        view.showServiceRecovered();
    }

    @Override
    public void loadUserOnlineState(int userId) {
        this.addDisposable(BaseApiFactory.getUserState2(RequestData.create().put("userId", userId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleServiceOnlineStatusResult((ResponseData) o);
            }


        }));
    }

    /**
     * Serializes the untyped body to JSON with Gson and reads isOnline with org.json; 1 is online
     * and anything else offline. If the key is missing or not a number, the JSONException is
     * printed and the view is left unchanged.
     */
    public void handleServiceOnlineStatusResult(ResponseData response) {
        Object object = response.getData();
        try {
            JSONObject jo = new JSONObject(ToolGson.getInstance().toJson(object));
            int isOnline = jo.getInt("isOnline");
            view.showOnlineState(isOnline == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFrequentTopics(int itemCategory, String userRole, final String frequentCategory, final String frequentType) {
        // Fixed paging arguments (1, 5) mean each call requests the same page rather than one
        // chosen by the caller.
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
     * No rows gives showTopics a null list rather than an empty one.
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

    @Override
    public void suspendService(Integer serviceId) {
        // Shows the same pause progress message as the demand screen, then calls the shared
        // emergent suspend endpoint with the service id as emergentId.
        showMessage("正在暂停求助");
        this.addDisposable(TradeApiFactory.suspendUserEmergent2(RequestData.create().put("emergentId", serviceId).buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleServicePauseResult((ResponseData) o);
            }
        }));
    }


    /**
     * A successful pause is shown to the view as the service going off shelf; the reply body is
     * not read.
     */
    public void handleServicePauseResult(ResponseData response) {
        if (null == view) {
            return;
        }

        view.showServiceOffShelf();
    }

}
