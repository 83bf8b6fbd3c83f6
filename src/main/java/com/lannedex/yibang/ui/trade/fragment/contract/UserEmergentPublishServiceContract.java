/*
 * Pairs the service emergent list view with its abstract presenter. loadPage and loadHistoryPage
 * answer through showEmergents or onLoadFailed, and suspend, recover and delete each answer
 * through the view callback named after them.
 */
package com.lannedex.yibang.ui.trade.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface UserEmergentPublishServiceContract {

    interface View extends BaseView {
        void onLoadFailed(int page);
        void showEmergents(List<EmergentDo> emergentDoList, List<UserInfo> userInfos, Integer pageNum);
        /**
         * emergentId and position come back exactly as the caller passed them to the presenter,
         * and neither is read again from the response.
         */
        void onSuspended(Integer emergentId, int position);
        void onRecovered(Integer emergentId, int position);
        void onDeleted(Integer emergentId, int position);
    }

    abstract class Presenter extends BasePresenter<UserEmergentPublishServiceContract.View> {
        public abstract void loadPage(int page);
        public abstract void suspendEmergent(Integer emergentId, int position);
        public abstract void loadHistoryPage(int page);
        public abstract void recoverEmergent(Integer emergentId, int position);
        public abstract void deleteEmergent(Integer emergentId, int position);
    }

}
