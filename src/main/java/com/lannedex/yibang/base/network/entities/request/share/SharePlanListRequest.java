/*
 * Mutable filter and sort settings for asking for a list of share plans: a city, a keyword, three
 * sort flags and a price range. Every field starts as null and keeps whatever its setter last
 * received, with no checks.
 */
package com.lannedex.yibang.base.network.entities.request.share;

import java.math.BigDecimal;

public class SharePlanListRequest {
    private String shareCity;
    private String keyword;
    /**
     * The three sort fields are boxed Integers, so each can be left null when that sort is not
     * wanted; this class gives no meaning to their values.
     */
    private Integer shareNumberDesc;
    private Integer sharePriceDesc;
    private Integer createTimeDesc;
    /**
     * BigDecimal keeps decimal prices exact, unlike double. Min and max are stored separately and
     * nothing here compares them.
     */
    private BigDecimal sharePriceMin;
    private BigDecimal sharePriceMax;

    public String getShareCity() {
        return shareCity;
    }

    public void setShareCity(String shareCity) {
        this.shareCity = shareCity;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getShareNumberDesc() {
        return shareNumberDesc;
    }

    public void setShareNumberDesc(Integer shareNumberDesc) {
        this.shareNumberDesc = shareNumberDesc;
    }

    public Integer getSharePriceDesc() {
        return sharePriceDesc;
    }

    public void setSharePriceDesc(Integer sharePriceDesc) {
        this.sharePriceDesc = sharePriceDesc;
    }

    public Integer getCreateTimeDesc() {
        return createTimeDesc;
    }

    public void setCreateTimeDesc(Integer createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public BigDecimal getSharePriceMin() {
        return sharePriceMin;
    }

    public void setSharePriceMin(BigDecimal sharePriceMin) {
        this.sharePriceMin = sharePriceMin;
    }

    public BigDecimal getSharePriceMax() {
        return sharePriceMax;
    }

    public void setSharePriceMax(BigDecimal sharePriceMax) {
        this.sharePriceMax = sharePriceMax;
    }
}
