/*
 * Checked exception that carries the rejected ResponseData, with accessors that fall back to code
 * -1 and an empty message when it is null.
 */
package com.lannedex.yibang.base.network;

import com.lannedex.yibang.base.network.entities.ResponseData;

public class YiBangErrorException extends Exception {
    private ResponseData responseData;

    public YiBangErrorException(ResponseData data) {
        this.responseData = data;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * -1 matches ApiErrorCode.exception.
     */
    public int getResponseCode() {
        return responseData == null ? -1 : responseData.getCode();
    }

    public String getResponseMsg() {
        return responseData == null ? "" : responseData.getMsg();
    }
}
