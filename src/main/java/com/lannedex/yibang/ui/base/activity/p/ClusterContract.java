/*
 * Contract between a map screen and its presenter for clustered pins. The presenter takes the
 * visible box and a category, and reports back through three View callbacks: service pins, single
 * demand pins with user heads, or demand gathers.
 */
package com.lannedex.yibang.ui.base.activity.p;

import com.amap.api.maps.model.LatLng;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.demand.DemandGather;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 定义 MVP 模式中的 View 代表的接口
 */
public interface ClusterContract {

    interface View extends BaseView {
        void showServiceClusters(List<Service> list, List<UserInfo> userInfoList);

        /**
         * Receives grouped demands; levelType here is the gather level taken from the reply, not
         * the one that was requested.
         */
        void showDemandGathers(List<DemandGather> list, String levelType);

        void showDemandClusters(List<Demand> list, List<UserInfo> userInfoList, String levelType);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * southwest and northeast are the corners of the visible area.
         */
        public abstract void loadServiceClusters(LatLng southwest, LatLng northeast, Integer serviceCategory);

        public abstract void loadDemandClusters(LatLng southwest, LatLng northeast, Integer demandCategory, String levelType);

    }

}
