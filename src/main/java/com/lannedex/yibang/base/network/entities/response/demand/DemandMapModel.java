/*
 * Response wrapper for map-style demand results. The payload holds a list of gathered groups, a
 * list of individual demands, a count, a gather level string and a list of user heads. Nothing
 * here ties these together or checks the count against either list's size.
 */
package com.lannedex.yibang.base.network.entities.response.demand;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.demand.DemandGather;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public class DemandMapModel extends ResponseData<DemandMapModel.DemandMapData>
{
	public class DemandMapData
	{

		/**
		 * DemandGather entries and plain Demand entries live in separate lists; either or both may
		 * be null.
		 */
		private List<DemandGather> demandGatherList;
		private List<Demand> demandList;
		/**
		 * Boxed Integer, so a missing count stays null rather than 0.
		 */
		private Integer demandCount;
		private String gatherLevel;
		/**
		 * A separate list; no link to the demands is kept in this class.
		 */
		private List<UserInfo> userHeadList;

		public List<DemandGather> getDemandGatherList() {
			return demandGatherList;
		}

		public void setDemandGatherList(List<DemandGather> demandGatherList) {
			this.demandGatherList = demandGatherList;
		}

		public List<Demand> getDemandList() {
			return demandList;
		}

		public void setDemandList(List<Demand> demandList) {
			this.demandList = demandList;
		}

		public Integer getDemandCount()
		{
			return demandCount;
		}

		public void setDemandCount(Integer demandCount)
		{
			this.demandCount = demandCount;
		}

		public String getGatherLevel() {
			return gatherLevel;
		}

		public void setGatherLevel(String gatherLevel) {
			this.gatherLevel = gatherLevel;
		}

		public List<UserInfo> getUserHeadList() {
			return userHeadList;
		}

		public void setUserHeadList(List<UserInfo> userHeadList) {
			this.userHeadList = userHeadList;
		}
		
	}
	
	
}
