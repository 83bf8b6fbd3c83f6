/*
 * A write-only bean: it has setters but no getters, so other code can fill the fields but not read
 * them back.
 */
package com.lannedex.yibang.base.network.entities.request.auth;

/**
 * Real-name authentication: name, ID card number and the three uploaded photos.
 */
public class RealAuthRequest {
    private String userRealName;
    private String cardNo;
    /**
     * The three photo fields hold strings, not image bytes, and nothing here checks that any of
     * them is set.
     */
    private String cardFace;
    private String cardBack;
    private String cardHold;

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardFace(String cardFace) {
        this.cardFace = cardFace;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public void setCardHold(String cardHold) {
        this.cardHold = cardHold;
    }
}
