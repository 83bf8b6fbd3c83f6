/*
 * Data holder for one apply record. It carries the apply id, the item and its owner, the user who
 * applied, a status, a trade type and create and update times. Every field has a plain getter and
 * setter, and there is no logic.
 */
package com.lannedex.yibang.po.trade;

/**
 * 申请记录 (/app/trade/apply/*)
 */
public class ApplyPo {

    private Integer applyTradeId;
    private Integer itemId;
    private String itemTitle;
    /**
     * The item owner and the applicant are kept as two ids. This class does not stop them from
     * being equal.
     */
    private Integer itemUserId;
    private Integer applyUserId;
    /**
     * The raw status code, with no meaning defined here. Compare it with equals because it is
     * boxed.
     */
    private Integer applyStatus;
    /**
     * Note the field name is appTradeType, which Gson maps by that exact name unless renamed
     * elsewhere.
     */
    private Integer appTradeType;
    /**
     * createTime and updateTime are boxed Longs that stay null when absent. This class does not
     * check their order or unit.
     */
    private Long createTime;
    private Long updateTime;

    public Integer getApplyTradeId() {
        return applyTradeId;
    }

    public void setApplyTradeId(Integer applyTradeId) {
        this.applyTradeId = applyTradeId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public Integer getItemUserId() {
        return itemUserId;
    }

    public void setItemUserId(Integer itemUserId) {
        this.itemUserId = itemUserId;
    }

    public Integer getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Integer applyUserId) {
        this.applyUserId = applyUserId;
    }

    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Integer getAppTradeType() {
        return appTradeType;
    }

    public void setAppTradeType(Integer appTradeType) {
        this.appTradeType = appTradeType;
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
