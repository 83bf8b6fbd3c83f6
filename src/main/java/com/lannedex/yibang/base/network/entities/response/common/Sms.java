package com.lannedex.yibang.base.network.entities.response.common;

/**
 * The id of a sent SMS code.
 */
public class Sms {
    private Integer smsId;

    public Integer getSmsId() {
        return smsId;
    }

    public void setSmsId(Integer smsId) {
        this.smsId = smsId;
    }
}
