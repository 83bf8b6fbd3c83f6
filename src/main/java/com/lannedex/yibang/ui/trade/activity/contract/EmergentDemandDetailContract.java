/*
 * Declares the MVP contract for a demand post's detail screen. The presenter loads the post, its
 * owner's online state and frequent topics, and replies to, suspends or recovers the post by
 * emergentId. The view shows the detail with owner and trade info, each state change, and a load
 * error.
 */
package com.lannedex.yibang.ui.trade.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * <pre>
 *     desc   : 帖子详情(求助)
 * </pre>
 */

public interface EmergentDemandDetailContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadUserOnlineState(int userId);
        public abstract void loadFrequentTopics(int itemCategory, String userRole, String frequentCategory, String frequentType);
        // 加载求助详情
        public abstract void loadDemandDetail(Integer emergentId);
        /**
         * emergentId is boxed here, as in the other post calls, while loadUserOnlineState takes a
         * plain int userId.
         */
        public abstract void replyDemand(Integer emergentId, String appTradeType);
        // 恢复求助
        public abstract void recoverDemand(Integer emergentId);
        // 暂停求助
        public abstract void suspendDemand(Integer emergentId);
    }

    interface View extends BaseView {
        void showDemandDetail(EmergentDo demand, UserInfo owner, TradeInfoDo tradeInfo);
        void showDemandSuspended();
        void showReplySuccess();
        /**
         * True when the owner's user state has isOnline == 1.
         */
        void showOnlineState(boolean online);
        void showTopics(List<FrequentTopicDo> topics);
        void showDemandDetailError();
        void showDemandRecovered();
    }
}
