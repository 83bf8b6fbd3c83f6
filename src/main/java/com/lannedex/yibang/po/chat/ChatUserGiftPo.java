/*
 * Data holder for a user's gift balance and received-gift count. Both are boxed Integers with
 * plain getters and setters.
 */
package com.lannedex.yibang.po.chat;

/**
 * getUserChatGiftInfo 的用户硬币信息
 */
public class ChatUserGiftPo {

    /**
     * Null when absent; unboxing without a check throws NullPointerException.
     */
    private Integer giftBalance;
    private Integer giftReceiveNum;

    public Integer getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(Integer giftBalance) {
        this.giftBalance = giftBalance;
    }

    public Integer getGiftReceiveNum() {
        return giftReceiveNum;
    }

    public void setGiftReceiveNum(Integer giftReceiveNum) {
        this.giftReceiveNum = giftReceiveNum;
    }

}
