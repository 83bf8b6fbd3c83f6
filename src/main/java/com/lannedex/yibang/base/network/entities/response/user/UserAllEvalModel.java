/*
 * Gives the ResponseData envelope a typed page of evaluations with user head entries and paging
 * numbers, filled by Gson from the response JSON.
 */
package com.lannedex.yibang.base.network.entities.response.user;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * A page of the evaluations a user received.
 */
public class UserAllEvalModel extends ResponseData<UserAllEvalModel.UserAllEvalData> {

    public static class UserAllEvalData {
        private List<Evaluate> pageRows;
        /**
         * Kept apart from pageRows. Nothing here links an evaluation to its user's head entry, so
         * callers match them.
         */
        private List<UserInfo> userHeadList;
        /**
         * A missing key leaves these null; explicit nulls become 0 only under
         * IntegerDefault0Adapter.
         */
        private Integer pageNum;
        private Integer pageSize;

        public List<Evaluate> getPageRows() {
            return pageRows;
        }

        public void setPageRows(List<Evaluate> pageRows) {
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
