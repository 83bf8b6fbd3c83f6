/*
 * Mutable data holder for one demand order message: an id, title, head photo string, a BigDecimal
 * order reward and a customType tag, all null until set.
 */
package com.lannedex.yibang.domain.alibaba;

import java.math.BigDecimal;

public class DemandOrderMessage {

    /**
     * No default value here, so getCustomType returns null until setCustomType is called.
     */
    private Integer customType;
    private String demandHeadPhoto;
    private String demandTitle;
    /**
     * BigDecimal keeps the reward exact; it is stored and returned by the same reference, with no
     * copy.
     */
    private BigDecimal orderReward;
    private Integer id;

    public Integer getCustomType() {
        return customType;
    }

    public void setCustomType(Integer customType) {
        this.customType = customType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDemandTitle() {
        return demandTitle;
    }

    public void setDemandTitle(String demandTitle) {
        this.demandTitle = demandTitle;
    }

    public String getDemandHeadPhoto() {
        return demandHeadPhoto;
    }

    public void setDemandHeadPhoto(String demandHeadPhoto) {
        this.demandHeadPhoto = demandHeadPhoto;
    }

    public BigDecimal getOrderReward() {
        return orderReward;
    }

    public void setOrderReward(BigDecimal orderReward) {
        this.orderReward = orderReward;
    }
}
