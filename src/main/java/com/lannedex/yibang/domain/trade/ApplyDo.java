/*
 * Records one application to a trade: the applicant, the trade's id, title, owner and type, the
 * application status, and creation and update times. Trade title, owner and type sit on the
 * application next to tradeId, and nothing here keeps them in step with the trade itself.
 */
package com.lannedex.yibang.domain.trade;

/**
 * 申请 (TradeConfig.toApplyDo)
 */
public class ApplyDo {

    private Integer id;
    private Integer tradeId;
    private String tradeTitle;
    private Integer tradeUserId;
    private Integer userId;
    /**
     * status and tradeType are plain Integer codes. Unboxing a missing one throws
     * NullPointerException, so compare them with equals.
     */
    private Integer status;
    private Integer tradeType;
    private Long createTime;
    /**
     * Independent of createTime; neither setter touches the other field.
     */
    private Long updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTradeId() {
        return tradeId;
    }

    public void setTradeId(Integer tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public Integer getTradeUserId() {
        return tradeUserId;
    }

    public void setTradeUserId(Integer tradeUserId) {
        this.tradeUserId = tradeUserId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
