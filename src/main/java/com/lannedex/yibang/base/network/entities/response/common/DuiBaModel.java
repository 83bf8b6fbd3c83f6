/*
 * Single-field URL holder, not wrapped in ResponseData.
 */
package com.lannedex.yibang.base.network.entities.response.common;

public class DuiBaModel {
	private String hdUrl;

	public String getHdUrl() {
		return hdUrl;
	}

	public void setHdUrl(String hdUrl) {
		this.hdUrl = hdUrl;
	}
}
