/*
 * A gift type with a name and an exact BigDecimal unit price.
 */
package com.lannedex.yibang.domain.chat;

import java.math.BigDecimal;

/**
 * 畅言礼物 (ChatTopicConfig.toGiftDo)
 */
public class ChatGiftDo {

    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;  // 礼物类型
    private String name;
    private BigDecimal price;  // 单价

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

}
