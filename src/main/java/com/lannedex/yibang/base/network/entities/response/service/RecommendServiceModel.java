/*
 * Response model whose payload holds three separate lists: ServiceDistance entries, Service
 * entries and UserInfo entries. Nothing in this code links the lists to one another or checks that
 * they match in length or order.
 */
package com.lannedex.yibang.base.network.entities.response.service;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceDistance;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public class RecommendServiceModel extends ResponseData<RecommendServiceModel.ServiceData> {

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * RecommendServiceModel.
     */
    public class ServiceData {
        private List<ServiceDistance> serviceDistance;
        private List<Service> serviceList;
        private List<UserInfo> userHeadList;

        public List<UserInfo> getUserHeadList() {
            return userHeadList;
        }

        public void setUserHeadList(List<UserInfo> userHeadList) {
            this.userHeadList = userHeadList;
        }

        /**
         * Returns the stored list reference, which is null until it is set.
         */
        public List<ServiceDistance> getServiceDistance() {
            return serviceDistance;
        }

        public void setServiceDistance(List<ServiceDistance> serviceDistance) {
            this.serviceDistance = serviceDistance;
        }

        public List<Service> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<Service> serviceList) {
            this.serviceList = serviceList;
        }
    }
}
