/*
 * A Serializable holder for the three option lists FilterView shows: service mode, sort and
 * filter. Each list is set on its own through its setter, and any list never set stays null.
 */
package com.lannedex.yibang.widget.HomepageCustomView.model;

import java.io.Serializable;
import java.util.List;

/**
 * FilterView 的三组数据: 服务方式(category)、排序(sorts)、筛选(filters)
 */
public class FilterData implements Serializable {

    private List<FilterEntity> category;
    private List<FilterEntity> sorts;
    private List<FilterEntity> filters;

    public List<FilterEntity> getCategory() {
        return category;
    }

    public void setCategory(List<FilterEntity> category) {
        this.category = category;
    }

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public List<FilterEntity> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterEntity> filters) {
        this.filters = filters;
    }
}
