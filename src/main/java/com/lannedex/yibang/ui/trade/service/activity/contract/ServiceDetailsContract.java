/*
 * Defines the MVP contract for a fuller service detail screen. Besides the detail itself, it
 * covers the owner's online state, frequent topics, similar services found by city and category,
 * evaluations, favorites, and suspend and recover. The detail arrives together with trade info and
 * a share option in a single callback. Unlike ServiceDetailContract, the suspend and recover
 * callbacks return the service id, and all failures share one showError.
 */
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

public interface ServiceDetailsContract {
    interface View extends BaseView {
        /**
         * serviceInfo, userInfo, tradeInfoDo and share are handed over together, so the view fills
         * the detail page in one pass.
         */
        void showServiceDetail(ServiceDo serviceInfo, UserInfo userInfo, TradeInfoDo tradeInfoDo, ShareOption share);

        void showSuspended(Integer serviceId);

        void showFrequentTopics(List<FrequentTopicDo> freqTopics);

        void showEvaluates(List<Evaluate> rows, List<UserInfo> userHeadList);

        void showRecovered(Integer serviceId);

        /**
         * The similar-services result comes back as service rows paired with a list of user heads.
         */
        void showServiceList(List<ServiceDo> rows, List<UserInfo> userHeadList);

        void showOnlineState(boolean online);

        void showFavorited();

        void showFavoriteCanceled();

        void showError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadUserOnlineState(int userId);
        /**
         * Topics are filtered by an int item category plus three string filters: userRole,
         * frequentCategory and frequentType.
         */
        public abstract void loadFrequentTopics(int itemCategory, String userRole, String frequentCategory, String frequentType);

        public abstract void loadServiceDetail(Integer serviceId);
        public abstract void loadSimilarServices(String serviceScopeCity, int serviceCategory);
        public abstract void loadEvaluates(Integer serviceId);
        public abstract void favoriteService(Integer serviceId);

        public abstract void cancelFavoriteService(Integer serviceId);
        public abstract void suspendService(Integer serviceId);

        public abstract void recoverService(Integer serviceId);
    }
}
