/*
 * Defines the contract between the service-hall home screen and its presenter. The presenter
 * starts three independent loads: banners, a paged service list and a group-order count. The view
 * gets each result through its own show method, and showLoadError is its failure path.
 */
package com.lannedex.yibang.ui.trade.service.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public interface ServiceHomeContract {

    /**
     * loadBanners and loadServices are package-private abstract methods here, and
     * ServiceHomePresenter widens both to public; loadServicePinCount is public from the start.
     */
    public abstract class Presenter extends BasePresenter<View> {

        /**
         * 加载首页轮播图
         */
        abstract void loadBanners();

        /**
         * 加载首页服务大厅的列表
         */
        abstract void loadServices(Integer pageNum, Integer serviceType, String districtCode, Map filterMap, String locationAddr);

        /**
         * 加载服务大厅拼单数
         */
        public abstract void loadServicePinCount();
    }

    /**
     * ServiceHomePresenter passes empty responses through unchanged, so these callbacks may
     * receive null lists or a null page number.
     */
    interface View extends BaseView {
        void showRequestResult(String requestName, int resultCode, ResponseData responseData);
        /**
         * 展示加载结果
         *
         * @param serviceList
         */
        void showServices(List<Service> serviceList, List<UserInfo> userList, Integer pageNum);

        /**
         * 展示banner
         *
         * @param serviceBanners
         * @param nearServiceBanners
         * @param hotServiceBanners
         */
        void showBanners(List<Banner> serviceBanners, List<Banner> nearServiceBanners, List<Banner> hotServiceBanners);

        /**
         * 拼单数量
         *
         * @param servicePinCount
         */
        void showServicePinCount(Integer servicePinCount);

        /**
         * 加载数据的出错
         */
        void showLoadError();
    }
}
