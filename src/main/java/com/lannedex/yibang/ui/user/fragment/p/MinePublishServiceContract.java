/*
 * Declares what the published-services screen and its presenter exchange: paged loads of active or
 * invalid services, and suspend, recover or delete of one service, each reported back to the view.
 */
package com.lannedex.yibang.ui.user.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 说明: 我发布的服务契约
 *
 */
public interface MinePublishServiceContract {

    interface View extends BaseView{

        /**
         * Besides the services and page number, the view also receives a user list taken from the
         * same page response, which may be null.
         */
        void showServices(List<ServiceDo> services, List<UserInfo> users, Integer pageNum);

        void onServiceSuspended(Integer serviceId, int position);

        void onServiceRecovered(Integer serviceId,int position);

        void onServiceDeleted(Integer serviceId,int position);

        void onLoadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void suspendService(Integer serviceId, int position);

        public abstract void loadServices(Integer pageNum);

        public abstract void loadInvalidServices(int pageNum);

        public abstract void recoverService(Integer serviceId, int position);

        public abstract void deleteService(Integer serviceId,int position);

    }

}
