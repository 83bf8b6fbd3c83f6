/*
 * Coin counts for a user, held as primitive ints that default to 0.
 */
package com.lannedex.yibang.domain.chat;

/**
 * 用户礼物金币 (ChatTopicConfig.toUserGiftDo)
 */
public class ChatUserGiftDo {

    private int num;  // 可用硬币数
    private int receiveNum;  // 收到的硬币数

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

}
