package com.lannedex.yibang.library.network.entities;

/**
 * Envelope of the old API layer: result 1 means the server handled the request, retmsg is its message.
 */
public class ResponseData {

    private int result;
    private String retmsg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }
}
