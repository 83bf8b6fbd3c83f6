/*
 * Mutable holder for a wish's category, name and amount, all kept as strings with no parsing or
 * checks.
 */
package com.lannedex.yibang.base.network.entities.request.share;

/**
 * 许愿request
 */
public class WishRequest {
    private String wishCategory;
    private String wishName;
    /**
     * The amount stays text here; turning it into a number and rejecting bad input is left to
     * whatever reads it.
     */
    private String wishAmount;

    public String getWishCategory() {
        return wishCategory;
    }

    public void setWishCategory(String wishCategory) {
        this.wishCategory = wishCategory;
    }

    public String getWishName() {
        return wishName;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public String getWishAmount() {
        return wishAmount;
    }

    public void setWishAmount(String wishAmount) {
        this.wishAmount = wishAmount;
    }
}
