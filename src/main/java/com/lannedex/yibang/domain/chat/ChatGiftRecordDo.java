/*
 * One gift transaction line: an id, a count, a direction, a trade type and a time string.
 */
package com.lannedex.yibang.domain.chat;

/**
 * 礼物记录 (ChatTopicConfig.toGiftRecordDo)
 */
public class ChatGiftRecordDo {

    private int id;
    /**
     * id and num are primitives that default to 0, while direction and tradeType are nullable
     * Integers.
     */
    private int num;
    private Integer direction;  // 1 收入
    private Integer tradeType;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
