/*
 * Defines the View callbacks and Presenter actions for the simple demand detail screen. Loading a
 * detail ends in the detail itself, a not-found state or a load failure. Cancelling a demand or
 * submitting an order each report their own success.
 */
package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;

public interface DemandDetailContract {

    interface View extends BaseView{
        /**
         * 显示取消成功
         */
        void showCancelSuccess();

        /**
         * 显示提交成功
         */
        void showOrderSuccess();

        void showDemandDetail(Demand demand, UserInfo userInfo);

        /**
         * 显示需求不存在
         */
        void showDemandNotFound();

        /**
         * Used by the presenter for load errors that are not YiBangErrorException. Errors carrying
         * a response code go elsewhere.
         */
        void showLoadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 加载需求详情
         * @param demandId
         */
        public abstract void loadDemandDetail(Integer demandId);

        /**
         * 取消需求
         * @param demandId
         */
        public abstract void cancelDemand(Integer demandId);

        /**
         * 提交需求订单
         * @param demandId
         */
        public abstract void submitOrder(Integer demandId);


    }
}
