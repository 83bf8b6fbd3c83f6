/*
 * Data holder for one service category. It carries an id, a level, a parent id, sort keys, a
 * service mode and several icon strings. Every field has a plain getter and setter, and there is
 * no logic, so any tree built from parentId or ordering by sort happens outside this class.
 */
package com.lannedex.yibang.po.service;

public class ServiceCategoryPo {
    /**
     * Boxed Integers stay null when absent. Sorting on sort or hotSort must handle null, or
     * compareTo throws.
     */
    private Integer serviceCategoryId;
    private Integer level;
    private String categoryName;
    private String categoryDesc;
    private Integer serviceMode;
    /**
     * Only stores the parent id. Nothing here checks that the parent exists or that the level
     * matches its depth.
     */
    private Integer parentId;
    private Integer sort;
    private Integer hotSort;
    /**
     * icon, iconS, iconM, iconL and iconCover are separate strings. None falls back to another, so
     * a caller that wants a default must pick one itself.
     */
    private String icon;
    private String iconS;
    private String iconM;
    private String iconL;
    private String iconCover;

    public Integer getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(Integer serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getHotSort() {
        return hotSort;
    }

    public void setHotSort(Integer hotSort) {
        this.hotSort = hotSort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconS() {
        return iconS;
    }

    public void setIconS(String iconS) {
        this.iconS = iconS;
    }

    public String getIconM() {
        return iconM;
    }

    public void setIconM(String iconM) {
        this.iconM = iconM;
    }

    public String getIconL() {
        return iconL;
    }

    public void setIconL(String iconL) {
        this.iconL = iconL;
    }

    public String getIconCover() {
        return iconCover;
    }

    public void setIconCover(String iconCover) {
        this.iconCover = iconCover;
    }
}
