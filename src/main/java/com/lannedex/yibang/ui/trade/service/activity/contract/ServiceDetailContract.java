/*
 * Defines the MVP contract for a service detail screen. The presenter loads a service's detail and
 * its evaluations, adds or removes it as a favorite, and suspends or recovers it; every call takes
 * the service id. The view has a success callback for each of these actions. It also has three
 * separate failure callbacks: an API error, a service that was not found, and a general load
 * error.
 */
package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;

public interface ServiceDetailContract {
    interface View extends BaseView {
        /**
         * total and avg may both be null, as may service and userInfo, when the reply carries no
         * detail data.
         */
        void showDetail(Service service, UserInfo userInfo, Integer total, BigDecimal avg);
        void showEvaluates(List<Evaluate> rows, List<UserInfo> userHeadList);
        void showSuspended();
        void showRecovered();
        void showFavoriteAdded();
        void showFavoriteRemoved();
        void showApiError();
        void showServiceNotFound();
        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadDetail(Integer serviceId);
        public abstract void addFavorite(Integer serviceId);
        public abstract void removeFavorite(Integer serviceId);
        public abstract void suspendService(Integer serviceId);
        public abstract void recoverService(Integer serviceId);
        public abstract void loadEvaluates(Integer serviceId);
    }
}
