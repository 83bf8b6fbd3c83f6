package com.lannedex.yibang.base.network.entities.request.user;

/**
 * Sesame credit certification: name and ID number for the certify URL, the returned params and sign for the result.
 */
public class SesameCreditRequest {
    private String realName;
    private String cardNo;
    private String backParams;
    private String backSign;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setBackParams(String backParams) {
        this.backParams = backParams;
    }

    public void setBackSign(String backSign) {
        this.backSign = backSign;
    }
}
