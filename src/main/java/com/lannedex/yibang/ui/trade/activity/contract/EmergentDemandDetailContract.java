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
        public abstract void loadDemandDetail(int emergentId);
        public abstract void submitDemandApply(int emergentId, String name, String phone, String address);
        // 收藏需求
        public abstract void favoriteDemand(Integer emergentId);
        public abstract void replyDemand(Integer emergentId, String address);
        // 取消收藏需求
        public abstract void cancelDemandFavorite(Integer favoriteId);
        // 刷新需求
        public abstract void refreshDemand(Integer emergentId);
    }

    interface View extends BaseView {
        void showDemandDetail(EmergentDo demand, UserInfo applyUser, TradeInfoDo orderOfApplyDo);
        void showDemandSuspended();
        void showReplySuccess();
        /**
         * The flag is named for operation success. The view has to know whether it asked to
         * favorite or to cancel.
         */
        void showFavoriteState(boolean operateSuccess);
        void showTopics(List<FrequentTopicDo> topics);
        void showApplySuccess();
        void showDemandClosed();
    }
}
