/*
 * Holds the filters and sort order for a demand list or search call as plain fields. They are
 * filled only through setters and are not read back inside this class. Each setter stores its
 * argument exactly as given, with no checks.
 */
package com.lannedex.yibang.ui.trade.demand.api.request;

import java.math.BigDecimal;

/**
 * Demand list / search filters. A null field leaves that filter out of the request.
 */
public class DemandSearchRequest {
    private String keyword; //查询关键词
    private String demandCity; //需求所在地市
    private Integer demandCategory; //需求分类
    /**
     * The two reward bounds are stored independently. A minimum above the maximum is not rejected
     * here, so any such check has to happen before the request is built.
     */
    private BigDecimal demandRewardMin; //酬金下限
    private BigDecimal demandRewardMax; //酬金上限
    private String orderField;//排序字段
    private String orderType;//排序类型，升/降序

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDemandCity(String demandCity) {
        this.demandCity = demandCity;
    }

    public void setDemandCategory(Integer demandCategory) {
        this.demandCategory = demandCategory;
    }

    public void setDemandRewardMin(BigDecimal demandRewardMin) {
        this.demandRewardMin = demandRewardMin;
    }

    public void setDemandRewardMax(BigDecimal demandRewardMax) {
        this.demandRewardMax = demandRewardMax;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
