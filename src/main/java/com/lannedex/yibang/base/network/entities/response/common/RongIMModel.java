/*
 * Response wrapper whose payload holds a token string and two user ids, each read and set
 * independently.
 */
package com.lannedex.yibang.base.network.entities.response.common;

import com.lannedex.yibang.base.network.entities.ResponseData;

public class RongIMModel extends ResponseData<RongIMModel.RongIMData> {
	public class RongIMData{
		private String rongToken;
		/**
		 * Both ids are boxed Integers, so a missing value reads as null rather than 0.
		 */
		private Integer appUserId;
		private Integer rongUserId;


		public String getRongToken() {
			return rongToken;
		}

		public void setRongToken(String rongToken) {
			this.rongToken = rongToken;
		}

		public Integer getAppUserId() {
			return appUserId;
		}

		public void setAppUserId(Integer appUserId) {
			this.appUserId = appUserId;
		}

		public Integer getRongUserId() {
			return rongUserId;
		}

		public void setRongUserId(Integer rongUserId) {
			this.rongUserId = rongUserId;
		}
	}
}
