/*
 * Defines the MVP contract for service search results. The presenter searches one page using a
 * ServiceListRequest, and the view receives the rows, their user heads and the page number, or a
 * bare failure.
 */
package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceListRequest;

import java.util.List;

public interface ServiceSearchResultContract {
    interface View extends BaseView {
        void showSearchResults(List<ServiceDo> rows, List<UserInfo> userHeadList, Integer pageNum);

        /**
         * Unlike ServiceListContract, the failure callback carries no page number.
         */
        void showSearchFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Search criteria use the same ServiceListRequest as the service list; pageNum picks the
         * page.
         */
        public abstract void searchServices(Integer pageNum, ServiceListRequest request);

    }
}
