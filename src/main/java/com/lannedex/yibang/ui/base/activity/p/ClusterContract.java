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
         * Called when the response names a gather level; levelType is that server value.
         */
        void showDemandGathers(List<DemandGather> list, String levelType);

        void showDemandClusters(List<Demand> list, List<UserInfo> userInfoList, String levelType);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * latlng1 is sent as the southwest corner of the visible area and latlng2 as the northeast
         * corner.
         */
        public abstract void loadServiceClusters(LatLng latlng1, LatLng latlng2, Integer serviceCategory);

        public abstract void loadDemandClusters(LatLng latlng1, LatLng latlng2, Integer demandCategory, String levelType);

    }

}
