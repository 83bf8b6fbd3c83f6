/*
 * Response wrapper for a page of evaluations: the payload holds the rows, the page size and
 * number, and a list of user heads. No link between rows and users is kept here.
 */
package com.lannedex.yibang.base.network.entities.response.evaluate;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public class EvaluateModel extends ResponseData<EvaluateModel.EvaluateData> {
	public class EvaluateData{
		/**
		 * Rows of the current page; may be null or hold fewer entries than pageSize.
		 */
		private List<Evaluate> pageRows;
		/**
		 * Boxed Integers, so a missing size or number reads as null instead of 0.
		 */
		private Integer pageSize;
		private Integer pageNum;


		/**
		 * Kept in its own list, not attached to each Evaluate row.
		 */
		private List<UserInfo> userHeadList;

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
