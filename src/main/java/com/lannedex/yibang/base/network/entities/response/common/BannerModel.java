/*
 * Response wrapper whose ResponseData payload groups banners into four separate lists, each read
 * and set on its own.
 */
package com.lannedex.yibang.base.network.entities.response.common;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.show.Banner;

import java.util.List;

public class BannerModel extends ResponseData<BannerModel.BannerData>{
	/**
	 * Non-static inner class, so creating one in code needs an enclosing BannerModel instance.
	 */
	public class BannerData{
		/**
		 * The four lists do not depend on each other, and any of them may be null when that group
		 * was not filled.
		 */
		private List<Banner> service;
		private List<Banner> demand;
		private List<Banner> nearService;
		private List<Banner> hot;




		public List<Banner> getService() {
			return service;
		}

		public void setService(List<Banner> service) {
			this.service = service;
		}

		public List<Banner> getDemand() {
			return demand;
		}

		public void setDemand(List<Banner> demand) {
			this.demand = demand;
		}

		public List<Banner> getNearService() {
			return nearService;
		}

		public void setNearService(List<Banner> nearService) {
			this.nearService = nearService;
		}

		public List<Banner> getHot() {
			return hot;
		}

		public void setHot(List<Banner> hot) {
			this.hot = hot;
		}
	}
}
