/*
 * Holds an Integer id and a String content as two get/set properties with no logic. Both stay null
 * until their setters are called.
 */
package com.lannedex.yibang.po.trade;

public class FrequentTopicPo {

    private Integer frequentId;
    /**
     * Free text with no length or emptiness check.
     */
    private String frequentContent;

    public Integer getFrequentId() {
        return frequentId;
    }

    public void setFrequentId(Integer frequentId) {
        this.frequentId = frequentId;
    }

    public String getFrequentContent() {
        return frequentContent;
    }

    public void setFrequentContent(String frequentContent) {
        this.frequentContent = frequentContent;
    }
}
