/*
 * Response wrapper whose payload pairs one Demand with a UserInfo; either may be null if not
 * filled.
 */
package com.lannedex.yibang.base.network.entities.response.demand;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;

/**
 * 需求内容
 */
public class DemandDetailModel extends ResponseData<DemandDetailModel.DemandDetailData> {
	public  class DemandDetailData{
		private Demand demandDetail;
		/**
		 * A single UserInfo, set independently of the demand above.
		 */
		private UserInfo userHead;

		public Demand getDemandDetail() {
			return demandDetail;
		}

		public void setDemandDetail(Demand demandDetail) {
			this.demandDetail = demandDetail;
		}

		public UserInfo getUserHead() {
			return userHead;
		}

		public void setUserHead(UserInfo userHead) {
			this.userHead = userHead;
		}
	}
}
