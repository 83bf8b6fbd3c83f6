/*
 * Mutable data holder for one demand message: an id, a title, a head photo string and a BigDecimal
 * reward, plus a customType tag that every new instance starts with.
 */
package com.lannedex.yibang.domain.alibaba;

import java.math.BigDecimal;

public class DemandMessage {

    /**
     * Defaults to 200 on construction, so getCustomType is non-null unless setCustomType(null) is
     * called; DemandOrderMessage's customType has no such default.
     */
    private Integer customType = 200;
    private Integer id;
    private String demandTitle;
    private String demandHeadPhoto;
    /**
     * BigDecimal keeps the reward exact, so decimal amounts are not rounded as they would be in a
     * double.
     */
    private BigDecimal demandReward;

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

    public BigDecimal getDemandReward() {
        return demandReward;
    }

    public void setDemandReward(BigDecimal demandReward) {
        this.demandReward = demandReward;
    }
}
