/*
 * Gathers the inputs for one gift envelope, from identity and amounts to payment and optional link
 * details, as plain getter and setter pairs with no checks. It implements the payment interface,
 * so code that handles only that interface can read or set the payment choice here. Every field is
 * an object reference and stays null until set.
 */
package com.lannedex.yibang.base.network.entities.request.envelope;

import com.lannedex.yibang.base.network.entities.request.base.IPayRequest;

/**
 * Through the interface this class is Serializable without a declared serialVersionUID, so the
 * runtime computes one from the class shape, and adding or removing fields changes that value.
 */
public class EnvelopeRequest implements IPayRequest {

    private Integer giftId;

    private Integer giftUserId;
    /**
     * 所在地区
     */
    private String giftDistrict;
    /**
     * 礼品分享份数
     */
    private String giftNum;
    /**
     * 礼品单价
     */
    private String giftAmount;
    /**
     * 支付方式
     */
    private String payment;
    /**
     * 留言
     */
    private String giftContent;
    /**
     * 红包照片
     */
    private String giftPhoto;
    /**
     * 支付密码
     */
    private String payPassword;

    private Integer bonusId;

    private String giftLinkTitle;

    private String giftLinkUrl;

    /**
     * The scope is a bare integer with no range check here.
     */
    private Integer giftScope;

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public Integer getGiftUserId() {
        return giftUserId;
    }

    public void setGiftUserId(Integer giftUserId) {
        this.giftUserId = giftUserId;
    }

    public String getGiftDistrict() {
        return giftDistrict;
    }

    public void setGiftDistrict(String giftDistrict) {
        this.giftDistrict = giftDistrict;
    }

    public String getGiftNum() {
        return giftNum;
    }

    /**
     * The count and the price are kept as text, and this class does not parse or validate them, so
     * a non-numeric value is stored as is.
     */
    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    /**
     * Together with setPayment, this method fulfils the payment interface, and removing either one
     * breaks the implements clause.
     */
    @Override
    public String getPayment() {
        return payment;
    }

    @Override
    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public String getGiftPhoto() {
        return giftPhoto;
    }

    public void setGiftPhoto(String giftPhoto) {
        this.giftPhoto = giftPhoto;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public Integer getBonusId() {
        return bonusId;
    }

    public void setBonusId(Integer bonusId) {
        this.bonusId = bonusId;
    }

    public String getGiftLinkTitle() {
        return giftLinkTitle;
    }

    public void setGiftLinkTitle(String giftLinkTitle) {
        this.giftLinkTitle = giftLinkTitle;
    }

    public String getGiftLinkUrl() {
        return giftLinkUrl;
    }

    public void setGiftLinkUrl(String giftLinkUrl) {
        this.giftLinkUrl = giftLinkUrl;
    }

    public Integer getGiftScope() {
        return giftScope;
    }

    public void setGiftScope(Integer giftScope) {
        this.giftScope = giftScope;
    }
}
