/*
 * Declares what the published-demands screen and its presenter exchange: the presenter loads pages
 * of active or invalid demands and recovers, deletes or suspends one demand, and the view receives
 * each result.
 */
package com.lannedex.yibang.ui.user.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.DemandDo;

import java.util.List;

/**
 * 说明: 我发布的求助契约类
 */
public interface MinePublishDemandContract {

    interface View extends BaseView {

        void showDemands(List<DemandDo> demands, Integer pageNum);

        /**
         * The position argument is whatever the caller passed to the matching presenter method,
         * returned as is.
         */
        void onDemandRecovered(Integer demandId,int position);

        void onDemandDeleted(Integer demandId,int position);

        void onDemandSuspended(Integer demandId, int position);

        void onLoadFailed(Integer pageNum);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadDemands(Integer pageNum);

        public abstract void loadInvalidDemands(int pageNum);

        public abstract void recoverDemand(Integer demandId,int position);

        public abstract void deleteDemand(Integer demandId,int position);

        public abstract void suspendDemand(Integer demandId, int position);

    }

}
