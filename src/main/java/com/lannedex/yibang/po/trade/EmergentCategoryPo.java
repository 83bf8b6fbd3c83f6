package com.lannedex.yibang.po.trade;

/**
 * Data holder for a category with an id and a name, with plain accessors.
 */
public class EmergentCategoryPo {
    /**
     * The field name id is the JSON key Gson uses when reading and writing this object.
     */
    private Integer id;
    private String categoryName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
