/*
 * Exception that carries a server ResponseData; its code and message fall back to -1 and a fixed
 * failure text when that data is null.
 */
package com.lannedex.yibang.common.network;

import com.lannedex.yibang.library.network.entities.ResponseData;

public class YiBangErrorException extends Exception {

    private ResponseData responseData;

    public YiBangErrorException(ResponseData responseData) {
        this.responseData = responseData;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public int getResponseCode(){
        return responseData == null ? -1 : responseData.getResult();
    }

    public String getResponseMsg(){
        return responseData == null ? "获取数据失败" : responseData.getRetmsg();
    }
}
