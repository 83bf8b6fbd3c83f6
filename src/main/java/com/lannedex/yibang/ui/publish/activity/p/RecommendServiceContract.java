/*
 * Declares the MVP contract for the recommended-services screen. The presenter loads
 * recommendations by demand id. The view receives user heads, service distances and services as
 * three lists.
 */
package com.lannedex.yibang.ui.publish.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceDistance;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface RecommendServiceContract {

    interface View extends BaseView {

        void showRecommendServices(List<UserInfo> userHeadList, List<ServiceDistance> serviceDistance, List<Service> serviceList);
    }

    abstract class Presenter extends BasePresenter<RecommendServiceContract.View> {

        public abstract void loadRecommendService(Integer demandId);
    }
}
