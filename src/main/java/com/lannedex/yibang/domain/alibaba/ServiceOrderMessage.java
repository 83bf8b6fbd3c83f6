/*
 * A plain holder for a service-order chat message: a custom type, an order id, the service's photo
 * and title, and the trade amount. Each field has a getter and setter that store values as given,
 * with no checks.
 */
package com.lannedex.yibang.domain.alibaba;

import java.math.BigDecimal;

/**
 * 服务订单会话消息（customType 301 买家发出，302 卖家发出），以JSON发送给会话页
 */
public class ServiceOrderMessage {
    private Integer customType;
    private Integer id;
    private String serviceHeadPhoto;
    private String serviceTitle;
    /**
     * BigDecimal keeps the amount exact; the field stays null until it is set.
     */
    private BigDecimal orderTradeAmount;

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

    public String getServiceHeadPhoto() {
        return serviceHeadPhoto;
    }

    public void setServiceHeadPhoto(String serviceHeadPhoto) {
        this.serviceHeadPhoto = serviceHeadPhoto;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public BigDecimal getOrderTradeAmount() {
        return orderTradeAmount;
    }

    public void setOrderTradeAmount(BigDecimal orderTradeAmount) {
        this.orderTradeAmount = orderTradeAmount;
    }
}
