/*
 * A demand category (id, name, icon and sort value) that a picker can show directly, because
 * getPickerViewText supplies the category name as the row text.
 */
package com.lannedex.yibang.domain.base;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 需求分类
 */
public class DemandCategory implements IPickerViewData {

    private Integer demandCategoryId;
    private String categoryName;
    private String categoryIcon;
    /**
     * Held as given; nothing in this class orders by it or checks it.
     */
    private Integer sort;

    public DemandCategory() {
    }

    public DemandCategory(Integer demandCategoryId, String categoryName, String categoryIcon, Integer sort) {
        this.demandCategoryId = demandCategoryId;
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
        this.sort = sort;
    }

    public Integer getDemandCategoryId() {
        return demandCategoryId;
    }

    public void setDemandCategoryId(Integer demandCategoryId) {
        this.demandCategoryId = demandCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String getPickerViewText() {
        // The picker row shows categoryName as is, so a category with no name set gives null text.
        return categoryName;
    }
}
