/*
 * Declares the MVP contract for a service post's detail screen, parallel to the demand contract
 * but without a reply call. The presenter loads the post, its owner's online state and frequent
 * topics, and suspends or recovers the post by emergentId. The view shows the detail, off-shelf
 * and recovered states, and a load error.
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
 *     desc   : 帖子详情(服务)
 * </pre>
 */

public interface EmergentServiceDetailContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadUserOnlineState(int userId);
        public abstract void loadFrequentTopics(int itemCategory, String userRole, String frequentCategory, String frequentType);
        public abstract void loadServiceDetail(Integer emergentId);
        // 恢复服务
        public abstract void recoverService(Integer emergentId);
        // 暂停服务
        public abstract void suspendService(Integer emergentId);

    }

    interface View extends BaseView {
        void showServiceDetail(EmergentDo service, UserInfo owner, TradeInfoDo tradeInfo);
        void showServiceOffShelf();
        void showServiceDetailError();
        void showOnlineState(boolean online);
        void showTopics(List<FrequentTopicDo> topics);
        void showServiceRecovered();
    }
}
