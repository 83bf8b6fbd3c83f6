/*
 * Holds one gift record as a mutable bean, joining an opening's fields (giver, opener, amount,
 * time) with fields of the gift itself such as content, photo, status and the three counters.
 * Accessors only store and return values, with no checks. Unlike the gift class it is not
 * Serializable and has no Comparable ordering, so sorting a list of records needs an explicit
 * Comparator.
 */
package com.lannedex.yibang.domain.gift;

import java.math.BigDecimal;

/**
 * Boxed Integer, Long and BigDecimal fields read null until set, while the counters and payment
 * read 0.
 */
public class GiftRecord {
    private Integer giftRecordId;
    private Integer giftId;
    private Integer giftUserId;
    private Integer openUserId;
    private BigDecimal giftAmount;
    /**
     * createTime is a boxed Long, so any comparison on it must handle null before unboxing.
     */
    private Long createTime;
    private Integer userId;
    private String giftContent;
    private String giftPhoto;
    private Integer giftStatus;
    /**
     * Counters are overwritten by their setters, not incremented.
     */
    private int giftCommentCount;
    private int giftViewCount;
    private int giftShareCount;
    /**
     * giftPayment is a primitive int here but a boxed Integer in the gift class, so passing a null
     * payment from a gift into setGiftPayment throws NullPointerException during unboxing.
     */
    private int giftPayment;

    public int getGiftPayment() {
        return giftPayment;
    }

    public void setGiftPayment(int giftPayment) {
        this.giftPayment = giftPayment;
    }

    public Integer getGiftRecordId() {
        return giftRecordId;
    }

    public void setGiftRecordId(Integer giftRecordId) {
        this.giftRecordId = giftRecordId;
    }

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

    public Integer getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(Integer openUserId) {
        this.openUserId = openUserId;
    }

    public BigDecimal getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(BigDecimal giftAmount) {
        this.giftAmount = giftAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public Integer getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(Integer giftStatus) {
        this.giftStatus = giftStatus;
    }

    public int getGiftCommentCount() {
        return giftCommentCount;
    }

    public void setGiftCommentCount(int giftCommentCount) {
        this.giftCommentCount = giftCommentCount;
    }

    public int getGiftViewCount() {
        return giftViewCount;
    }

    public void setGiftViewCount(int giftViewCount) {
        this.giftViewCount = giftViewCount;
    }

    public int getGiftShareCount() {
        return giftShareCount;
    }

    public void setGiftShareCount(int giftShareCount) {
        this.giftShareCount = giftShareCount;
    }
}
