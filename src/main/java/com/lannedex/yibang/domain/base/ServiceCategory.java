/*
 * A service category node holding an id, a name, a service mode, a parent id and a level. It
 * implements Serializable so it can go through Java serialization. All fields are nullable
 * Integers or Strings stored as given.
 */
package com.lannedex.yibang.domain.base;

/**
 * 服务分类
 */
public class ServiceCategory implements java.io.Serializable {

    private Integer serviceCategoryId;
    private String categoryName;
    private Integer serviceMode;
    /**
     * parentId and level place the category in a hierarchy, but nothing here checks that they
     * agree with each other.
     */
    private Integer parentId;
    private Integer level;

    public ServiceCategory() {
    }

    /**
     * Assigns all five fields directly, with no validation.
     */
    public ServiceCategory(Integer serviceCategoryId, String categoryName, Integer serviceMode, Integer parentId, Integer level) {
        this.serviceCategoryId = serviceCategoryId;
        this.categoryName = categoryName;
        this.serviceMode = serviceMode;
        this.parentId = parentId;
        this.level = level;
    }

    public Integer getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(Integer serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
