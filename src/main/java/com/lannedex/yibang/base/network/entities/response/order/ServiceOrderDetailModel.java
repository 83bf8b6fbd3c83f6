/*
 * Response model whose payload holds one ServiceOrder and a list of UserInfo entries. The
 * accessors store and return references as given, with no checks or copies.
 */
package com.lannedex.yibang.base.network.entities.response.order;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.service.ServiceOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public class ServiceOrderDetailModel extends ResponseData<ServiceOrderDetailModel.ServiceOrderDetailData> {


    /**
     * Declared static, unlike the payload classes of the other models here, so an instance can be
     * created without an enclosing ServiceOrderDetailModel instance.
     */
    public static class ServiceOrderDetailData {
        private ServiceOrder serviceOrderDetail;
        private List<UserInfo> userHeadList;

        public ServiceOrder getServiceOrderDetail() {
            return serviceOrderDetail;
        }

        public void setServiceOrderDetail(ServiceOrder serviceOrderDetail) {
            this.serviceOrderDetail = serviceOrderDetail;
        }

        public List<UserInfo> getUserHeadList() {
            return userHeadList;
        }

        public void setUserHeadList(List<UserInfo> userHeadList) {
            this.userHeadList = userHeadList;
        }
    }
}
