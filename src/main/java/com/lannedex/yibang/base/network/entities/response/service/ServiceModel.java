/*
 * Gives the ResponseData envelope a typed payload: a page of services, user head entries, paging
 * numbers and a second service list. Gson fills all of them from the response JSON.
 */
package com.lannedex.yibang.base.network.entities.response.service;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * A page of services with the head info of their users.
 */
public class ServiceModel extends ResponseData<ServiceModel.ServiceData> {

    public static class ServiceData {
        private List<Service> pageRows;
        /**
         * Nothing in this class links these entries to pageRows, so callers pair each service with
         * its head entry themselves.
         */
        private List<UserInfo> userHeadList;
        /**
         * Absent keys leave these null. An explicit JSON null becomes 0 only if
         * IntegerDefault0Adapter is registered for Integer.
         */
        private Integer pageNum;
        private Integer pageSize;
        /**
         * A list apart from pageRows. Which of the two an answer fills is not decided here, so
         * either may be null.
         */
        private List<Service> serviceList;

        public List<Service> getPageRows() {
            return pageRows;
        }

        public void setPageRows(List<Service> pageRows) {
            this.pageRows = pageRows;
        }

        public List<UserInfo> getUserHeadList() {
            return userHeadList;
        }

        public void setUserHeadList(List<UserInfo> userHeadList) {
            this.userHeadList = userHeadList;
        }

        public Integer getPageNum() {
            return pageNum;
        }

        public void setPageNum(Integer pageNum) {
            this.pageNum = pageNum;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public List<Service> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<Service> serviceList) {
            this.serviceList = serviceList;
        }
    }
}
