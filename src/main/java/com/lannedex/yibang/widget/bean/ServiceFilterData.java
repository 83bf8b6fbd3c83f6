/*
 * Holds the service-list filter choices, where both areas and service categories are two-level
 * lists of parents with their child options. It is Serializable so it can be passed in an Intent
 * or Bundle.
 */
package com.lannedex.yibang.widget.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务列表筛选数据: 区域 与 服务分类, 都是二级
 */
public class ServiceFilterData implements Serializable {

    private List<FilterTwoEntity> address;
    private List<FilterTwoEntity> serviceCategory;

    public List<FilterTwoEntity> getAddress() {
        return address;
    }

    public void setAddress(List<FilterTwoEntity> address) {
        this.address = address;
    }

    public List<FilterTwoEntity> getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(List<FilterTwoEntity> serviceCategory) {
        this.serviceCategory = serviceCategory;
    }
}
