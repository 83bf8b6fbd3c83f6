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
        public abstract void loadServiceDetail(int emergentId);
        public abstract void submitServiceApply(int emergentId, String name, String phone, String address);
        public abstract void favoriteService(Integer emergentId);
        // 取消收藏
        public abstract void cancelServiceFavorite(Integer favoriteId);
        // 刷新服务
        public abstract void refreshService(Integer emergentId);

    }

    interface View extends BaseView {
        /**
         * serviceDoS is a single EmergentDo, not a list.
         */
        void showServiceDetail(EmergentDo serviceDoS, UserInfo user, TradeInfoDo orderOfApplyDo);
        void showServiceOffShelf();
        void showServiceDetailError();
        void showFavoriteState(boolean operateSuccess);
        void showTopics(List<FrequentTopicDo> topics);
        void showServiceClosed();
    }
}
