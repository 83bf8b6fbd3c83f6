/*
 * Holds one news category as a nullable id, name and sort value; this class itself applies no
 * ordering by sort.
 */
package com.lannedex.yibang.domain.vendor;

/**
 * 资讯分类
 */
public class NewsCategoryDo {

    private Integer id;
    private String name;
    private Integer sort;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
