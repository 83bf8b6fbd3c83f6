/*
 * Response model for a paged result. The payload holds one page of ShareRecord rows, the page
 * size, the page number and a separate list of UserInfo entries. Nothing here checks that pageRows
 * holds at most pageSize items.
 */
package com.lannedex.yibang.base.network.entities.response.share;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.share.ShareRecord;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public class ShareHistoryModel extends ResponseData<ShareHistoryModel.ShareHistoryData> {

	public class ShareHistoryData{
		private List<UserInfo> userHeadList;
		private List<ShareRecord> pageRows;
		/**
		 * Both page fields use Integer wrappers, so they are null when unset and throw
		 * NullPointerException if unboxed in that state.
		 */
		private Integer pageSize;
		private Integer pageNum;

		public List<UserInfo> getUserHeadList() {
			return userHeadList;
		}

		public void setUserHeadList(List<UserInfo> userHeadList) {
			this.userHeadList = userHeadList;
		}

		public List<ShareRecord> getPageRows() {
			return pageRows;
		}

		public void setPageRows(List<ShareRecord> pageRows) {
			this.pageRows = pageRows;
		}

		public Integer getPageSize() {
			return pageSize;
		}

		public void setPageSize(Integer pageSize) {
			this.pageSize = pageSize;
		}

		public Integer getPageNum() {
			return pageNum;
		}

		public void setPageNum(Integer pageNum) {
			this.pageNum = pageNum;
		}
	}
}
