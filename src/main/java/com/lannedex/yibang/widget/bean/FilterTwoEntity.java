/*
 * One parent row of a two-level filter, with its own name, value and selected flag plus the child
 * options shown for it.
 */
package com.lannedex.yibang.widget.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 二级筛选项: 左侧的父项(name/value) 及其右侧子项列表
 */
public class FilterTwoEntity implements Serializable {

    private String name;
    private String value;
    /**
     * Stays null until setList runs, so code that reads the children needs a null check.
     */
    private List<FilterEntity> list;
    /**
     * Marks the parent row itself and is independent of the selected flags on its children.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<FilterEntity> getList() {
        return list;
    }

    public void setList(List<FilterEntity> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
