package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * Contract for the demand details screen. It also covers similar demands, frequent topics, the
 * publisher's online status, follow and unfollow, and the owner actions recover and suspend.
 */
public interface DemandDetailsContract {

    /**
     * Each argument of showDemandDetail may be null when the response lacks that part.
     * showFrequentTopics gets null, not an empty list, when there are no topics.
     */
    interface View extends BaseView {
        /**
         * 显示需求详情
         * @param demandObj
         * @param userInfo
         * @param tradeInfo
         * @param shareOption
         */
        void showDemandDetail(DemandDo demandObj, UserInfo userInfo, TradeInfoDo tradeInfo,
                              ShareOption shareOption);

        /**
         * 显示常用话题
         * @param topicDoList
         */
        void showFrequentTopics(List<FrequentTopicDo> topicDoList);

        /**
         * 显示需求列表
         * @param demandObjList
         * @param userHeadList
         */
        void showDemandList(List<DemandDo> demandObjList, List<UserInfo> userHeadList);

        /**
         * 显示用户是否在线
         * @param isOnline
         */
        void showOnlineStatus(boolean isOnline);

        /**
         * Called when the similar-demand list request fails.
         */
        void showListError();

        /**
         * Called when the detail request fails, before the base error handling runs.
         */
        void showDetailError();

        /**
         * 显示收藏成功
         */
        void showFollowSuccess();

        /**
         * 显示取消收藏成功
         */
        void showUnfollowSuccess();

        /**
         * Carries no data, because the sell-apply response body is not passed on.
         */
        void showApplySuccess();

        void showSuspendSuccess();

        void showRecoverSuccess();

    }


    abstract class Presenter extends BasePresenter<View> {

        /**
         *  获取需求详情
         * @param demandId
         */
        public abstract void loadDemandDetail(Integer demandId);

        /**
         * 获取同类别需求
         * @param demandCategory
         * @param demandCity
         */
        public abstract void loadDemandsByCategory(int demandCategory, String demandCity);

        /**
         * 检查用户上线状态
         * @param userId
         */
        public abstract void checkOnlineStatus(Integer userId);

        /**
         * 收藏需求
         * @param demandId
         */
        public abstract void followDemand(Integer demandId);

        /**
         * 取消收藏需求
         * @param demandId
         */
        public abstract void unfollowDemand(Integer demandId);

        /**
         * 我要卖
         * @param demandId
         * @param tradeType
         */
        public abstract void sellerApply(Integer demandId, String tradeType);

        public abstract void loadFrequentTopics(int itemCategory, String userRole, String frequentCategory, String frequentType);

        public abstract void suspendDemand(Integer demandId);

        public abstract void recoverDemand(Integer demandId);
    }
}
