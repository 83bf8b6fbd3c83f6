/*
 * Holds the demand-list filter choices: areas as parent entries with child lists, and categories
 * as a flat list. Because it is Serializable it can be put in an Intent or Bundle, as long as the
 * list implementations are serializable too.
 */
package com.lannedex.yibang.widget.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 需求列表筛选数据: 区域(二级) 与 分类(一级)
 */
public class DemandFilterData implements Serializable {

    private List<FilterTwoEntity> address;
    private List<FilterEntity> category;

    public List<FilterTwoEntity> getAddress() {
        return address;
    }

    public void setAddress(List<FilterTwoEntity> address) {
        this.address = address;
    }

    public List<FilterEntity> getCategory() {
        return category;
    }

    public void setCategory(List<FilterEntity> category) {
        this.category = category;
    }
}
