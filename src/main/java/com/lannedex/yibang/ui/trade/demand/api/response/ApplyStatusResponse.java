/*
 * Holds a single Integer status value, which is read and written through one getter and setter
 * pair.
 */
package com.lannedex.yibang.ui.trade.demand.api.response;

/**
 * 申请接取响应
 */

public class ApplyStatusResponse {

    private Integer applyStatus;//申请状态

    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }
}
