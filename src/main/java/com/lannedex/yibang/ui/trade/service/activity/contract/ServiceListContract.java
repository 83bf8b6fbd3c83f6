/*
 * Defines the MVP contract for a paged service list. The presenter loads one page at a time, and
 * the view receives the rows, their user heads and the page number, or a failure that carries the
 * page.
 */
package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceListRequest;

import java.util.List;

public interface ServiceListContract {
    interface View extends BaseView {
        /**
         * The failed page number is passed back, so the view can tell which request failed.
         */
        void showServiceListFailed(Integer page);
        void showServiceList(List<ServiceDo> rows, List<UserInfo> userHeadList, Integer pageNum);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Filter fields travel together in one ServiceListRequest, and page is passed
         * separately.
         */
        public abstract void loadServiceList(Integer page, ServiceListRequest request);

    }
}
