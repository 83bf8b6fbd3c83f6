/*
 * Pairs a presenter with its view. Presenter lists the requests the chat side can start, and View
 * lists the callbacks that carry their results back. In JChatPresenter each detail load ends in
 * its matching show method, acceptApply in showOrder, rejectApply in onRejected, loadApplyStatus
 * in showApplyStatus and confirmTrade in onConfirmed.
 */
package com.lannedex.yibang.ui.message.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface JChatContract {
    abstract class Presenter extends BasePresenter<View> {
        /**
         * itemCategory selects the topic group and role, while category is the value the server
         * receives under the itemCategory key.
         */
        public abstract void loadFrequentTopics(int category, int applyStatus, int itemCategory);
        public abstract void loadServiceDetail(int serviceId);
        public abstract void loadDemandDetail(int demandId);
        public abstract void loadEmergentDetail(int emergentId);
        public abstract void loadEmergentDemandDetail(int emergentId);
        public abstract void acceptApply(int applyTradeId);
        public abstract void rejectApply(int applyTradeId);
        public abstract void loadApplyStatus(String applyType ,int itemId ,String itemType);
        public abstract void confirmTrade(int itemId ,String itemType);
    }

    interface View extends BaseView {
        void showFrequentTopics(List<FrequentTopicDo> frequentTopicList);
        void showServiceDetail(ServiceDo serviceDo);
        void showEmergentDetail(EmergentDo emergentDo);
        /**
         * Any of the three arguments may be null when that part of the reply is absent.
         */
        void showDemandDetail(DemandDo demandDo,UserInfo userInfo, TradeInfoDo tradeInfoDo);
        void showEmergentDemandDetail(EmergentDo emergentDo,UserInfo userInfo, TradeInfoDo tradeInfoDo);
        void showOrder(OrderDo orderDo);
        void onRejected();
        void showApplyStatus(int status ,int applyTradeId);
        void onConfirmed();
    }
}
