/*
 * Gives the ResponseData envelope a payload: one page of simple share plans plus the page number
 * and size, filled by Gson from the response JSON.
 */
package com.lannedex.yibang.base.network.entities.response.share;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.share.SharePlanSimple;

import java.util.List;

/**
 * A page of share plans to choose from.
 */
public class ShareListModel extends ResponseData<ShareListModel.ShareListData> {

    public static class ShareListData {
        private List<SharePlanSimple> pageRows;
        /**
         * Boxed: a missing key stays null, and an explicit null becomes 0 only under
         * IntegerDefault0Adapter.
         */
        private Integer pageNum;
        private Integer pageSize;

        public List<SharePlanSimple> getPageRows() {
            return pageRows;
        }

        public void setPageRows(List<SharePlanSimple> pageRows) {
            this.pageRows = pageRows;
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
