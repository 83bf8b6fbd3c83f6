/*
 * A generic mutable bean: the caller picks the payload type T, and no field is checked, so data
 * may be null whatever code holds.
 */
package com.lannedex.yibang.base.network.entities;

/**
 * The server's envelope: {"code":0,"msg":"","data":…}; code 0 is success.
 */
public class ResponseData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
