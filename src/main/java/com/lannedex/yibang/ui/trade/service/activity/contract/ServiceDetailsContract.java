package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * Detail contract built on ServiceDo and TradeInfoDo, kept apart from ServiceDetailContract, which
 * works on Service.
 */
public interface ServiceDetailsContract {
    interface View extends BaseView {
        void showServiceDetail(ServiceDo serviceInfo, UserInfo userInfo, TradeInfoDo tradeInfoDo, ShareOption share);

        void showTotal(Integer tatal);

        void showFrequentTopics(List<FrequentTopicDo> freqTopics);

        void showEvaluates(List<Evaluate> rows, List<UserInfo> userHeadList);

        void showFavoriteCount(Integer count);

        void showServiceList(List<ServiceDo> rows, List<UserInfo> userHeadList);

        void showFavoriteState(boolean isFavorited);

        void showSuspended();

        void showRecovered();

        void showError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadTradeInfo(int serviceType);
        /**
         * isHomeShow travels as a String, not a boolean, and is passed through unchanged.
         */
        public abstract void submitService(int targetTopic, String serviceArea, String currentPlace, String isHomeShow);

        public abstract void loadServiceDetail(Integer serviceId);
        public abstract void loadByKeyword(String keyword, int serviceType);
        /**
         * Favorite count and state are keyed by a user id, not by the service id.
         */
        public abstract void loadFavoriteCount(Integer userId);
        public abstract void loadFavoriteState(Integer userId);

        public abstract void suspendService(Integer serviceId);
        public abstract void recoverService(Integer serviceId);

        public abstract void loadEvaluates(Integer serviceId);
    }
}
