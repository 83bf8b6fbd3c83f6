/*
 * Response wrapper whose payload carries one demand id.
 */
package com.lannedex.yibang.base.network.entities.response.demand;

import com.lannedex.yibang.base.network.entities.ResponseData;

/**
 * 获得demandId
 */
public class DemandIdModel extends ResponseData<DemandIdModel.DemandIdData> {
	public class DemandIdData{
		private Integer demandId;//存的时候勿用int，否则容易默认为0


		/**
		 * Returns null when no id was set, so unboxing it to int without a check throws a
		 * NullPointerException.
		 */
		public Integer getDemandId() {
			return demandId;
		}

		public void setDemandId(Integer demandId) {
			this.demandId = demandId;
		}
	}
}
