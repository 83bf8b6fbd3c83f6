/*
 * Response model whose payload pairs one DemandOrder with a list of UserInfo entries. Both fields
 * are public, so they can be changed directly without going through the setters.
 */
package com.lannedex.yibang.base.network.entities.response.order;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public class DemandOrderDetailModel extends ResponseData<DemandOrderDetailModel.DemandOrderDetailData> {
	public class DemandOrderDetailData {
		public DemandOrder demandOrderDetail;
		public List<UserInfo> userHeadList;

		public DemandOrder getDemandOrderDetail() {
			return demandOrderDetail;
		}

		public void setDemandOrderDetail(DemandOrder demandOrderDetail) {
			this.demandOrderDetail = demandOrderDetail;
		}

		/**
		 * Returns the stored list itself, so changes a caller makes to it show up in this object.
		 */
		public List<UserInfo> getUserHeadList() {
			return userHeadList;
		}

		public void setUserHeadList(List<UserInfo> userHeadList) {
			this.userHeadList = userHeadList;
		}
	}
}
