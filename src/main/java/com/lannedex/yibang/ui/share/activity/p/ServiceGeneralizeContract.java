/*
 * MVP contract for promoting a service through a share plan: the presenter loads a service's
 * detail by id and creates a share order, and the view receives the service with the user info,
 * the resulting plan, or one of the not-found, API-error or error-view states.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.PlanShareOrderRequest;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.share.ShareUserPlan;
import com.lannedex.yibang.domain.user.UserInfo;

public interface ServiceGeneralizeContract {

    interface View extends BaseView{

        void showServiceInfo(Service service, UserInfo userInfo);

        void showSharePlan(ShareUserPlan userPlan);

        void showServiceNotFound();

        void showApiError();

        void showErrorView();

        void resetSubmitButton();

    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadServiceDetail(Integer serviceId);

        /**
         * Success ends in showSharePlan; a failure ends in resetSubmitButton.
         */
        public abstract void createShareOrder(PlanShareOrderRequest request);

    }
}
