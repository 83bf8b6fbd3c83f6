/*
 * A plain emergent-category entry holding an id and a name, with constructors and accessors that
 * store values as given.
 */
package com.lannedex.yibang.domain.base;

/**
 * 紧急需求分类
 */
public class EmergentCategoryDo {

    private Integer id;
    private String name;

    public EmergentCategoryDo() {
    }

    public EmergentCategoryDo(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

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
}
