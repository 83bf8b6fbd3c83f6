/*
 * Pairs a wish category's Integer id with its name, as plain data with getters and setters.
 */
package com.lannedex.yibang.domain.share;

/**
 * 用户异帮许愿分类
 */

public class ShareUserWishCategory {

    /**
     * Boxed, so it stays null until set.
     */
    private Integer wishCategoryId; // 帮忙分类id

    private String categoryName; // 分类名称

    public Integer getWishCategoryId() {
        return wishCategoryId;
    }

    public void setWishCategoryId(Integer wishCategoryId) {
        this.wishCategoryId = wishCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
