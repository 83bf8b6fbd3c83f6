/*
 * Response model whose payload gathers data for one service: the Service itself, a list of
 * Evaluate entries with a total count and an average star value, a single UserInfo in
 * serviceUserHead, and a further list of UserInfo entries. The count and the average are stored as
 * received and are never computed from the evaluation list here.
 */
package com.lannedex.yibang.base.network.entities.response.service;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;

public class ServiceDetailModel extends ResponseData<ServiceDetailModel.ServiceDetailData> {

    public class ServiceDetailData {
        private Service serviceDetail;
        private List<Evaluate> serviceEvaluateList;
        /**
         * Integer wrapper rather than int, so it stays null when unset. Unboxing it to int in that
         * state throws NullPointerException.
         */
        private Integer serviceEvaluateTotal;
        /**
         * BigDecimal keeps the average in exact decimal form, which avoids binary floating-point
         * rounding. No scale or range is enforced here.
         */
        private BigDecimal serviceEvaluateStarAvg;
        /**
         * Held separately from userHeadList. Nothing here checks whether the same user also
         * appears in that list.
         */
        private UserInfo serviceUserHead;
        private List<UserInfo> userHeadList;

        public UserInfo getServiceUserHead() {
            return serviceUserHead;
        }

        public void setServiceUserHead(UserInfo serviceUserHead) {
            this.serviceUserHead = serviceUserHead;
        }

        public List<UserInfo> getUserHeadList() {
            return userHeadList;
        }

        public void setUserHeadList(List<UserInfo> userHeadList) {
            this.userHeadList = userHeadList;
        }

        public Service getServiceDetail() {
            return serviceDetail;
        }

        public void setServiceDetail(Service serviceDetail) {
            this.serviceDetail = serviceDetail;
        }

        public List<Evaluate> getServiceEvaluateList() {
            return serviceEvaluateList;
        }

        public void setServiceEvaluateList(List<Evaluate> serviceEvaluateList) {
            this.serviceEvaluateList = serviceEvaluateList;
        }

        public Integer getServiceEvaluateTotal() {
            return serviceEvaluateTotal;
        }

        public void setServiceEvaluateTotal(Integer serviceEvaluateTotal) {
            this.serviceEvaluateTotal = serviceEvaluateTotal;
        }

        public BigDecimal getServiceEvaluateStarAvg() {
            return serviceEvaluateStarAvg;
        }

        public void setServiceEvaluateStarAvg(BigDecimal serviceEvaluateStarAvg) {
            this.serviceEvaluateStarAvg = serviceEvaluateStarAvg;
        }
    }
}
