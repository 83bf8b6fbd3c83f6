/*
 * Data holder for one news category: its number, its name and a sort key, each with a plain getter
 * and setter.
 */
package com.lannedex.yibang.po.vendor;

/**
 * 资讯分类 (接口对象)
 */
public class NewsCategoryPo {

    /**
     * The field is named newCategory, while NewsPo uses newsCategory. JSON keys follow each
     * field's own name.
     */
    private Integer newCategory;
    private String categoryName;
    /**
     * A boxed Integer; sorting on it must allow for null.
     */
    private Integer sort;

    public Integer getNewCategory() {
        return newCategory;
    }

    public void setNewCategory(Integer newCategory) {
        this.newCategory = newCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
