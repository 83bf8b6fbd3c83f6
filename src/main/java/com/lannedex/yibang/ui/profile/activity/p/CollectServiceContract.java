/*
 * Contract for the favourite-services list. The presenter loads one page at a time or cancels a
 * favourite by service id. The view gets each page's services, the matching user head list and the
 * page number, or a cancel confirmation.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface CollectServiceContract {

    interface View extends BaseView {

        void showCollectServices(List<Service> pageRows, List<UserInfo> userHeadList, Integer pageNum);

        void onCancelSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadCollectServices(Integer page);

        public abstract void cancelCollect(Integer serviceId);
    }
}
