/*
 * Gives the shared ResponseData envelope a typed payload: a page of demand orders, a list of user
 * head entries and the paging numbers. Gson fills all of them from the response JSON.
 */
package com.lannedex.yibang.base.network.entities.response.order;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * A page of demand orders with the head info of their users.
 */
public class DemandOrderListModel extends ResponseData<DemandOrderListModel.DemandOrderListData> {

    public static class DemandOrderListData {
        private List<DemandOrder> pageRows;
        /**
         * Kept apart from pageRows. Nothing in this class ties an order to its head entry, so
         * callers must match the two lists themselves.
         */
        private List<UserInfo> userHeadList;
        /**
         * A key absent from the JSON leaves these null. An explicit JSON null becomes 0 only when
         * IntegerDefault0Adapter is registered for Integer.
         */
        private Integer pageNum;
        private Integer pageSize;

        public List<DemandOrder> getPageRows() {
            return pageRows;
        }

        public void setPageRows(List<DemandOrder> pageRows) {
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
    }
}
